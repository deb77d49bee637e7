/*
 * Callback interface; ScreenRecordMediaObserver calls it with true on a video media change.
 */
package cn.privovan.datasafemodule;

public interface OnScreenStateListener {
    void onScreenRecordStateChanged(boolean isScreenCapture);
}
