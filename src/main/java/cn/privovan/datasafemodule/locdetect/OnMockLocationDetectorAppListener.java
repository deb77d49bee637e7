/*
 * Callback contract that reports one boolean result, or an exception through onError.
 */
package cn.privovan.datasafemodule.locdetect;

public interface OnMockLocationDetectorAppListener {

    void onResult(boolean isMock);

    void onError(Exception e);

}
