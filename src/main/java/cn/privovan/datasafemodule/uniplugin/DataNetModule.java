package cn.privovan.datasafemodule.uniplugin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.privovan.datasafemodule.event.LoginChangeEvent;
import cn.privovan.datasafemodule.event.SwitchOrgEvent;
import cn.privovan.datasafemodule.presenter.DataNetModulePresenter;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.model.User;
import com.js.lib_common.tools.SharedPreferencesHelper;
import com.js.lib_common.util.AppGlobals;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The uni-app module between the JS side and the native state: JS hands the logged-in user over
 * here, registers the callback that gets the app's policy broadcasts (notifyCallback), stores the
 * user's answers, and starts the presenter calls that only JS starts.
 */
public class DataNetModule extends UniModule {
    public static final String TAG = "DataNetModule";
    private static DataNetModule instance;
    /**
     * Kept alive; gets every policy broadcast as {action, extras...} and network errors as
     * {code:-1, msg}.
     */
    public static UniJSCallback notifyCallback;
    /**
     * The file of the last need-approve broadcast; ShareToolModule.fileIdCompare reads and clears it.
     */
    public static String approveFilePath = "";

    private static final String[] POLICY_ACTIONS = {BroadcastPools.BROADCAST_NO_LOGIN,
            BroadcastPools.BROADCAST_FILE_NO_PERMISSION, BroadcastPools.BROADCAST_NO_LOC_PERMISSION,
            BroadcastPools.BROADCAST_NO_CN_PERMISSION, BroadcastPools.BROADCAST_IS_EMULATOR,
            BroadcastPools.BROADCAST_FILE_NEED_APPROVE, BroadcastPools.BROADCAST_SINGLE_LOGIN,
            BroadcastPools.BROADCAST_TOKEN_INVALID};

    private static final BroadcastReceiver policyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastPools.BROADCAST_FILE_NEED_APPROVE.equals(intent.getAction())) {
                approveFilePath = intent.getStringExtra("filePath");
            }
            JSONObject res = new JSONObject();
            res.put("action", intent.getAction());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    res.put(key, extras.get(key));
                }
            }
            XLog.tag(TAG).i("policy broadcast " + res);
            if (notifyCallback != null) {
                notifyCallback.invokeAndKeepAlive(res);
            }
        }
    };

    /**
     * Counts logins and logouts, so a stored user read back late does not undo a newer one.
     */
    private static int handOvers;
    private DataNetModulePresenter presenter;

    public DataNetModule() {
        instance = this;
        LocalBroadcastManager.getInstance(AppGlobals.getApplication()).unregisterReceiver(policyReceiver);
        for (String action : POLICY_ACTIONS) {
            BroadcastPools.registerBraodCast(policyReceiver, AppGlobals.getApplication(), action);
        }
    }

    /**
     * The instance the host created last, or null before it created one.
     */
    public static DataNetModule getInstance() {
        return instance;
    }

    public DataNetModulePresenter getPresenter() {
        if (presenter == null) {
            presenter = new DataNetModulePresenter(this, mUniSDKInstance.getContext());
        }
        return presenter;
    }

    /**
     * The presenter that ShareToolModule opens files and uploads with, so cancels and alarm logs
     * reach the same upload map and the same opened file.
     */
    private DataNetModulePresenter filePresenter() {
        return DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
    }

    /**
     * Reads the user stored by the last login back, so a user stays logged in across starts
     * (Appying calls it at start).
     */
    public static void restoreUser() {
        if (CommonData.user != null) {
            return;
        }
        int seen = handOvers;
        LiveData<List<User>> users = CacheDataBase.getDataBase().userDao().getAll();
        users.observeForever(new Observer<List<User>>() {
            @Override
            public void onChanged(List<User> list) {
                users.removeObserver(this);
                if (handOvers == seen && CommonData.user == null && list != null && !list.isEmpty()) {
                    CommonData.user = list.get(0);
                    EventBus.getDefault().post(new LoginChangeEvent());
                }
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setNotifyCallback(UniJSCallback callback) {
        notifyCallback = callback;
    }

    /**
     * The JS side's login: the user (token, userId, tenantId ...) becomes the native user and is
     * stored for the next start.
     */
    @UniJSMethod(uiThread = true)
    public void login(JSONObject param, UniJSCallback callback) {
        User user = param.toJavaObject(User.class);
        handOvers++;
        CommonData.user = user;
        CommonData.putUser(user);
        EventBus.getDefault().post(new LoginChangeEvent());
        if (callback != null) {
            JSONObject res = new JSONObject();
            res.put("code", 0);
            callback.invoke(res);
        }
    }

    @UniJSMethod(uiThread = true)
    public void loginOut(UniJSCallback callback) {
        handOvers++;
        CommonData.loginOut();
        EventBus.getDefault().post(new LoginChangeEvent());
        if (callback != null) {
            JSONObject res = new JSONObject();
            res.put("code", 0);
            callback.invoke(res);
        }
    }

    @UniJSMethod(uiThread = true)
    public void switchOrg(Integer tenantId, UniJSCallback callback) {
        EventBus.getDefault().post(new SwitchOrgEvent(tenantId, callback));
    }

    /**
     * The answer ShareToolModule.showFirstAppDisclaimer reads back.
     */
    @UniJSMethod(uiThread = true)
    public void setFirstOpen(int firstOpen) {
        new SharedPreferencesHelper(AppGlobals.getApplication(), "ying").put("firstOpen", firstOpen);
    }

    /**
     * 1 lets the next start initialise the push SDK (Appying).
     */
    @UniJSMethod(uiThread = true)
    public void setPhoneStatePermission(int phoneStatePermission) {
        new SharedPreferencesHelper(AppGlobals.getApplication(), "ying").put("phoneStatePermission", phoneStatePermission);
    }

    /**
     * Opens the file that another app handed to the host screen, if its Intent carries one.
     */
    @UniJSMethod(uiThread = true)
    public void handleSharedFile() {
        Activity activity = (Activity) mUniSDKInstance.getContext();
        Intent intent = activity.getIntent();
        if (intent != null && intent.getData() != null) {
            filePresenter().handleSharedFile(activity, intent);
        }
    }

    @UniJSMethod(uiThread = true)
    public void cancelUploadFile(String url) {
        filePresenter().cancelUploadFile(url);
    }

    @UniJSMethod(uiThread = true)
    public void cancelUploadCloudDiskFile(String shareFileId) {
        getPresenter().cancelUploadCloudDiskFile(shareFileId);
    }

    @UniJSMethod(uiThread = true)
    public void changeAllUpLoadCloudyDiskFileStatus(int status, UniJSCallback callback) {
        getPresenter().changeAllUpLoadCloudyDiskFileStatus(status, callback);
    }

    @UniJSMethod(uiThread = true)
    public void upAlarmLog(int status, int fileType, int behaviorType) {
        filePresenter().upAlarmLog(status, fileType, behaviorType);
    }

    /**
     * The AI attachment pick (DataNetModulePresenter.AI_FILE_REQUEST_CODE) is answered here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DataNetModulePresenter.AI_FILE_REQUEST_CODE) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }
}
