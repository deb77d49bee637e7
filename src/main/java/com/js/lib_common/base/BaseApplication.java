/*
 * Application base whose onCreate calls init, which sets up XLog from XLogConfig. A subclass that
 * overrides init must call super.init to keep logging.
 */
package com.js.lib_common.base;

import android.app.Application;

import com.elvishew.xlog.XLog;
import com.js.lib_common.config.XLogConfig;

public class BaseApplication extends Application {

    protected static String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    public void init(){
        //初始化日志
        XLog.init(XLogConfig.getXLogConfig());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

}
