package cn.privovan.datasafemodule;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The module's process-wide state: the WeChat API that the app registers at start, and the
 * analytics hooks. The analytics SDK is not part of this build, so its hooks only log.
 */
public class Appyingmodule {

    public static IWXAPI api;

    /** True until the start has run the SDK set-up that follows the privacy agreement. */
    public static boolean isFirstAgreePrivacy = true;

    public static void initUmeng(Context context) {
        XLog.i("analytics: init (no analytics SDK in this build)");
    }

    public static void onKillProcess(Context context) {
        XLog.i("analytics: kill process (no analytics SDK in this build)");
    }
}
