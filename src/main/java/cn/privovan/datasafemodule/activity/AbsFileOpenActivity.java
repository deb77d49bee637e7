/*
 * Base screen for viewing a protected file. onCreate sets FLAG_SECURE on the window, silences the
 * voice-call stream, starts a screen-recording observer and registers two receivers, and onDestroy
 * releases the receivers, the observer and the audio settings. initIntentData resolves the launch
 * Uri into mInputFile and passes its path to the presenter's checkFilePermission. loadNormalFile
 * and loadSourceFile record in isEncodedFile whether a source file is on screen, and only then
 * does losing the network close the screen. A revocation broadcast matching the presenter's fileId
 * also forces it closed, and every exit through onBackPressed reports code 0 to
 * ShareToolModule.openFileCallback.
 */
package cn.privovan.datasafemodule.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.ScreenRecordMediaObserver;
import cn.privovan.datasafemodule.presenter.AbsFileOpenPresenter;
import cn.privovan.datasafemodule.uniplugin.ShareToolModule;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_common.base.BaseActivity;
import com.js.lib_common.dialog.DialogHelper;
import com.js.lib_common.dialog.IDialogSingleListener;
import com.js.lib_common.toolbar.BaseToolBar;
import com.js.lib_common.tools.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbsFileOpenActivity<P extends AbsFileOpenPresenter> extends BaseActivity<P> {
    public static final String TAG = "AbsFileOpenActivity";
    /**
     * mInputFile is the file whose path goes to the presenter. mTempFile is filled by
     * copyFileToTemp for content Uris. mSourceFile is set by subclasses in loadSourceFile and
     * removed by deleteSourceFile and onDestroy.
     */
    public File mInputFile;
    public File mTempFile = null;
    public File mSourceFile = null;
    public Handler handler = new Handler();
    /**
     * True only after loadSourceFile and false after loadNormalFile; the network receiver closes
     * the screen on network loss only while it is true.
     */
    public boolean isEncodedFile = false;
    /**
     * Limits the screen-record alarm to one upAlarmLog call per activity instance.
     */
    private boolean isUpLog = false;
    public String approveId;
    public boolean isPreview = false;

    private ScreenRecordMediaObserver observer;
    /**
     * The audio mode and call volume found at onCreate, given back at onDestroy.
     */
    private int mAudioMode;
    private int mCallVolume;

    // 正常情况
    public static final int TYPE_NORMAL = 0;
    // 没有权限预览
    public static final int TYPE_NO_PERMISSION = 1;
    // 截屏
    public static final int TYPE_SCREEN_SHOT = 2;
    // 录屏
    public static final int TYPE_SCREEN_RECORD = 3;

    public static final int TYPE_ABNORMAL_LOCATION = 4;

    /**
     * These are static, so they are shared by every open viewer and outlive each instance. Each
     * time field holds the getTime stamp of the last switch to that network state. LAST_TYPE
     * starts at -3, which matches none of the NETWORK_ codes, so the first Wi-Fi or mobile
     * broadcast is always stamped.
     */
    public static long WIFI_TIME;
    public static long MOBILE_TIME;
    public static long NONE_TIME;
    public static int LAST_TYPE = -3;
    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_NONE = -1;

    /**
     * Maps the active network to NETWORK_WIFI or NETWORK_MOBILE; a missing or unconnected network,
     * or any other transport such as ethernet, gives NETWORK_NONE.
     */
    public static int getNetWorkState(Context context) {
        int stateCode = NETWORK_NONE;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                stateCode = NETWORK_WIFI;
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                stateCode = NETWORK_MOBILE;
            }
        }
        return stateCode;
    }

    BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also admits the Wi-Fi state and network-state actions, but only the
            // connectivity action is handled here.
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                long time = getTime();
                int state = getNetWorkState(context);
                // Wi-Fi and mobile are stamped only when the type changes.
                if (state == NETWORK_WIFI && LAST_TYPE != NETWORK_WIFI) {
                    WIFI_TIME = time;
                    LAST_TYPE = state;
                    Log.e(TAG, "wifi：" + time);

                } else if (state == NETWORK_MOBILE && LAST_TYPE != NETWORK_MOBILE) {
                    MOBILE_TIME = time;
                    LAST_TYPE = state;
                    Log.e(TAG, "数据网络：" + time);

                } else if (state == NETWORK_NONE) {
                    NONE_TIME = time;
                    LAST_TYPE = state;
                    Log.e(TAG, "无网络：" + time);
                    if (isEncodedFile) {
                        ToastUtils.show(R.string.tip_network_unavailable);
                        onBackPressed();
                    }
                }

            }
        }
    };

    /**
     * Returns local time as the number formed by its yyyyMMddHHmmss digits, so a later moment
     * gives a larger value; each call builds a new SimpleDateFormat.
     */
    public long getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return Long.valueOf(sdf.format(new Date()));
    }


    private BroadcastReceiver mRevokeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog appears only when the broadcast's fileId and the presenter's fileId are
            // both non-empty and equal. It cannot be cancelled, so its single button, which calls
            // onBackPressed, is the only way out.
            switch (intent.getAction()) {
                case "com.file.permission.revocate":
                    Log.e("PushMessageService", "[onMessage] 我到了");
                    String fileId = intent.getStringExtra("fileId");
                    if (TextUtils.isEmpty(fileId)) {
                        return;
                    }
                    if (TextUtils.isEmpty(getPresenter().fileId)) {
                        return;
                    }
                    if (fileId.equals(getPresenter().fileId)) {
                        DialogHelper.createInstance(AbsFileOpenActivity.this)
                                .addContent(getString(R.string.str_no_permission))
                                .addCancelable(false)
                                .addBtnDescribe(getString(com.js.lib_common.R.string.sure), new IDialogSingleListener() {
                                    @Override
                                    public void onSingleBtnClick() {
                                        onBackPressed();
                                    }
                                })
                                .createCommonDialog();
                    }
                    break;
            }
        }
    };

    /**
     * This receiver is registered and released through LocalBroadcastManager, unlike mNetworkReceiver,
     * which uses the activity's own registerReceiver.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.file.permission.revocate");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRevokeReceiver, intentFilter);
    }

    private void registerReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity itself, which is why onDestroy calls the activity's
        // unregisterReceiver rather than LocalBroadcastManager for this one.
        registerReceiver(mNetworkReceiver, mFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Saved before the change below. The flag 0 in setStreamVolume shows no volume UI and
        // plays no sound while muting.
        mAudioMode = audio.getMode();
        mCallVolume = audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 0, 0);

        observer =  new ScreenRecordMediaObserver(this);
        observer.start();
        // The listener's boolean is ignored. The first report sends one TYPE_SCREEN_RECORD alarm,
        // and isUpLog suppresses any later ones.
        observer.setOnScreenStateListener(isScreenCapture -> {
            if (!isUpLog) {
                getPresenter().upAlarmLog(1, 0, TYPE_SCREEN_RECORD);
                isUpLog = true;
            }
        });

        if(getIntent() != null && getIntent().getStringExtra("approveId") != null){
            approveId = getIntent().getStringExtra("approveId");
        }
        // isPreview defaults to false and is read again in initIntentData.
        if (getIntent() != null) {
            isPreview = getIntent().getBooleanExtra("isPreview", false);
        }
        registerBroadcast();
        registerReceiver();
    }

    /**
     * needScan is passed unchanged to checkFilePermission. Content Uris go through copyFileToTemp,
     * which returns false in this class, so without an override they only log a failure. File Uris
     * use their path directly. Any other scheme, or no data, leaves mInputFile untouched and asks
     * the presenter nothing.
     */
    protected void initIntentData(boolean needScan) {
        if (getIntent() != null) {
            isPreview = getIntent().getBooleanExtra("isPreview", false);
        }
        if (getIntent().getData() != null) {
            if (getIntent().getData().getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                if (copyFileToTemp()) {
                    if (mTempFile != null) {
                        mInputFile = mTempFile;
                        getPresenter().checkFilePermission(mInputFile.getAbsolutePath(), isPreview, needScan);
                        return;
                    }
                }
                XLog.tag(TAG).i("couldn't create temporary file from " + getIntent().getData());
            } else if (getIntent().getData().getScheme().equals(ContentResolver.SCHEME_FILE)) {
                mInputFile = new File(getIntent().getData().getPath());
                getPresenter().checkFilePermission(mInputFile.getAbsolutePath(), isPreview, needScan);
                Log.d(TAG, "SCHEME_FILE: getPath(): " + getIntent().getData().getPath());
            }
        }
    }

    /**
     * Subclasses override this to copy incoming content into mTempFile;
     * returns whether the copy succeeded.
     */
    protected boolean copyFileToTemp() {
        return false;
    }

    public void deleteSourceFile() {
        // Deletes mSourceFile after one second. If onDestroy clears the handler first, the pending
        // run is dropped, but onDestroy deletes the file itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSourceFile != null && mSourceFile.exists()) {
                    mSourceFile.delete();
                }
            }
        }, 1000);
    }

    /**
     * The base versions only set isEncodedFile, so overrides must call super to keep the
     * network-loss check correct.
     */
    public void loadNormalFile() {
        isEncodedFile = false;
    }

    public void loadSourceFile(File sourceFile) {
        isEncodedFile = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The report comes after super handles the back press. Forced closes from both receivers
        // and from the approve button go through here, so they report the same code 0.
        notifyFileCallBack();
    }

    private void notifyFileCallBack() {
        if (ShareToolModule.openFileCallback != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            ShareToolModule.openFileCallback.invoke(jsonObject);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The source file is deleted before handler callbacks are cleared, so cancelling the
        // delayed deletion cannot leave the file behind.
        if (mSourceFile != null && mSourceFile.exists()) {
            mSourceFile.delete();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mRevokeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRevokeReceiver);
        }
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
        }
        if (observer != null) {
            observer.stop();
        }
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audio.setMode(mAudioMode);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mCallVolume, 0);

    }

    /**
     * Only a true hasApprove changes the toolbar. Its end button sends a need-approve broadcast
     * with the given ids and then leaves through onBackPressed; false leaves the toolbar as it is.
     */
    public void setApproveView(Boolean hasApprove, String fileId, String targetId, String targetName) {
        if (hasApprove) {
            if (baseToolBar == null) baseToolBar = (BaseToolBar) getToolBar();
            baseToolBar.setEndText(getString(R.string.txt_go_approve));
            baseToolBar.setEndListener(view -> {
                BroadcastPools.sendNeedApprove(AbsFileOpenActivity.this, fileId, targetId, targetName);
                onBackPressed();
            });
            baseToolBar.notifyToolBar();
        }
    }

    /**
     * Only makes sure baseToolBar is set; filePath is not used.
     */
    public void setNormalShareFile(String filePath) {
        if (baseToolBar == null) baseToolBar = (BaseToolBar) getToolBar();

    }

}
