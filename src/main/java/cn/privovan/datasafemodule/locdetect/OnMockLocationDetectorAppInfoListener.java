/*
 * Callback contract that receives either a mock-location result, with parallel lists of packages,
 * names and ApplicationInfo entries, or an exception through onError.
 */
package cn.privovan.datasafemodule.locdetect;

import android.content.pm.ApplicationInfo;

import java.util.List;

public interface OnMockLocationDetectorAppInfoListener {

    void onResult(boolean isMock, int mockAppCount, List<String> mockPackages,
                  List<String> mockNames, List<ApplicationInfo> applicationInfos);

    void onError(Exception e);

}
