/*
 * Pairs the view and presenter contracts for a scan-and-bind flow. The presenter checks for a
 * device and binds by a shared code, and the view hears success, failure, or a request to
 * re-enable scanning.
 */
package com.js.lib_common.scan;

public interface ScanConfigDeviceContract {
    interface View extends BaseView{

        void onBindSuccess();

        void onBindFail();

        void reEnableScan();
    }

    interface Presenter extends BasePresenter{

        boolean isDeviceExist(String deviceType, String deviceName);

        void bindSharedDevice(String code);

    }
}
