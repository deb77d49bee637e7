/*
 * Sets up the process-wide libraries when the app process starts, and tears some of them down in
 * onTerminate. onCreate first registers the ARouter route groups and starts ARouter, then sets up
 * Fresco, the host settings, the saved user and XLog. Only when SDK.isAgreePrivacy reports consent
 * does it install CrashHandler, maybe start the push module, set up MMKV, register with WeChat and
 * start Umeng. The network receiver is registered in every case. The static api and appJiguang
 * fields are filled here for other code to read.
 */
package cn.privovan.datasafe;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import cn.privovan.datasafemodule.Appyingmodule;
import cn.privovan.datasafemodule.receiver.NetworkReceiver;
import cn.privovan.datasafemodule.uniplugin.DataNetModule;
import cn.jiguang.demo.AppJiguang;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.js.lib_cache.config.CommonData;
import com.js.lib_common.config.BaseActConfig;
import com.js.lib_common.config.XLogConfig;
import com.js.lib_common.tools.LBFileTool;
import com.js.lib_common.tools.SharedPreferencesHelper;
import com.js.lib_common.util.AppGlobals;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import io.dcloud.application.DCloudApplication;
import io.dcloud.feature.internal.sdk.SDK;

public class Appying extends DCloudApplication {


    //微信开放SDK接口
    public static IWXAPI api;
    /**
     * Stays null unless the stored phoneStatePermission flag was 1 when onCreate ran with privacy
     * consent.
     */
    public static AppJiguang appJiguang;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before every other step, so routes are registered and ARouter is started before the
        // rest of onCreate.
        initRouter();
        Fresco.initialize(this);
        CommonData.appType = 0;
        CommonData.setCommonHost(0);
        BaseActConfig.setYINGBaseConfig();
        DataNetModule.restoreUser();
        XLog.init(XLogConfig.getXLogConfig());
        // 正确初始化友盟的代码位置
        if (SDK.isAgreePrivacy(getBaseContext())) {
            //重设崩溃捕获策略
            CrashHandler.getInstance().init(this);

            // Reads key phoneStatePermission from the preferences file "ying", which gives -1 when
            // the key was never stored; only the value 1 starts the push module, so -1 or 0 skip
            // it.
            int phoneStatePermission = (int) new SharedPreferencesHelper(this, "ying").getSharedPreference("phoneStatePermission", -1);
            if (phoneStatePermission == 1) {
                appJiguang = AppJiguang.getInstance();
                appJiguang.onCreate(this);  //jiguang初始化
            }
            // MMKV keeps its files in the mmkv subfolder of the LBFileTool directory.
            MMKV.initialize(LBFileTool.getLBFileDir() + "/mmkv");
            LBFileTool.getLBFileEncodedDir();
            regToWx();
            Glide.with(this);
            Appyingmodule.isFirstAgreePrivacy = false;
            Appyingmodule.initUmeng(this);
        }
        // 注册当网络状态发送变化的监听
        initNetworkReceiver();
    }


    private void initRouter() {
        // This build has no ARouter register plugin and no dex for ARouter to scan: the route groups
        // of the committed roots (and of ARouter's own) are added by name before it starts, as that
        // plugin does.
        for (String module : new String[]{"arouterapi", "yingmodule", "lib_common"}) {
            // Each module name completes a root class name: module yingmodule loads
            // ARouter$$Root$$yingmodule, whose loadInto fills groups with group names mapped to
            // group classes.
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    // Each group class is instantiated and handed to LogisticsCenter under its
                    // group name.
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                // A missing or failing root is logged, and the loop goes on to the next module.
                Log.e("Appying", "route root of " + module, e);
            }
        }
        // Runs after every root has been tried, so ARouter starts even when some roots failed.
        ARouter.init(this);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters the same singleton instance that initNetworkReceiver registered.
        unregisterReceiver(NetworkReceiver.getInstance());
        ARouter.getInstance().destroy();
        Appyingmodule.onKillProcess(this);
    }

    /**
     * 注册广播
     */
    private void initNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(NetworkReceiver.getInstance(), filter);
    }

    //微信注册方法
    public  void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        Appyingmodule.api = api = WXAPIFactory.createWXAPI(AppGlobals.getApplication(), "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

}
