package cn.jiguang.demo;

import android.app.Application;

import com.elvishew.xlog.XLog;

/**
 * The push service's start. The push SDK is a device service that is not part of this build, so
 * starting it only logs.
 */
public class AppJiguang {

    private static AppJiguang instance;

    public static synchronized AppJiguang getInstance() {
        if (instance == null) {
            instance = new AppJiguang();
        }
        return instance;
    }

    public void onCreate(Application application) {
        XLog.i("push: init (no push SDK in this build)");
    }
}
