/*
 * Bridges uni-app JavaScript calls to native Android features: picking files and pictures,
 * scanning and generating user QR codes, checking camera and storage permissions, opening
 * documents, and controlling cloud-disk uploads through DataNetModulePresenter. Picker methods
 * save the JS callback and a storageTypeFrom marker in static fields before launching, and
 * onActivityResult later reads both to decide which callback gets which result. Secure sharing
 * runs as a queue: shareFile and the resume and reupload methods persist or reset a
 * CloudyDiskWaitUploadFile and enqueue it, and tryEncodeNextFile starts one item at a time,
 * guarded by curEncodeTask. doEncode encrypts that item on an IO thread, and updateFileShare
 * registers it with the server before handing it to the uploader. Most replies are JSON objects
 * whose code is 0 for success and -1 for failure.
 */
package cn.privovan.datasafemodule.uniplugin;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.privovan.datasafemodule.Appyingmodule;
import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.activity.DocViewerActivity;
import cn.privovan.datasafemodule.event.UpdateHomeFileEvent;
import cn.privovan.datasafemodule.fileupload.FileUploadClient;
import cn.privovan.datasafemodule.presenter.DataNetModulePresenter;
import cn.privovan.datasafemodule.presenter.ShareToolModulePresenter;
import cn.privovan.datasafemodule.receiver.NetworkReceiver;
import cn.privovan.datasafemodule.tools.ShareFileUtils;
import cn.privovan.datasafemodule.zbar.QrManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarivel.lib.doc.bean.DocEngine;
import com.drarivel.lib.doc.bean.FileType;
import com.elvishew.xlog.XLog;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.BaseConsumer;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.config.Constants;
import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_cache.model.CloudyDiskWaitUploadFile;
import com.js.lib_common.dialog.DialogHelper;
import com.js.lib_common.tools.ChooseFileUtil;
import com.js.lib_common.tools.PermissionTools;
import com.js.lib_common.tools.PhotoUtils;
import com.js.lib_common.tools.SharedPreferencesHelper;
import com.js.lib_common.tools.ToastUtils;
import com.js.lib_common.util.AppGlobals;
import com.tbruyelle.rxpermissions2.Permission;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ShareToolModule extends UniModule {
    /**
     * Singleton handle filled by getInstance; the public constructor also allows other instances,
     * so instance fields such as qrPicPath belong to whichever object received the call.
     */
    public static ShareToolModule instance;
    public static final String TAG = "ShareToolModule";
    /**
     * Receives the scanned user record; set by go2Scan and read both by the scan callback in
     * startScan and by the SCAN_REQUEST_CODE branch of onActivityResult.
     */
    public static UniJSCallback mScanCallback;
    public static final int SCAN_REQUEST_CODE = 301;
    private ShareToolModulePresenter mSharePresenter;
    private DataNetModulePresenter mPresenter;
    /**
     * Path of the last QR image made by createQRCode on this instance; saveQRPic falls back to it
     * when its own argument is empty.
     */
    public String qrPicPath = null;
    /**
     * Gallery result target, set by selectPicture and selectPictureMultiple and read in the
     * PHOTO_REQUEST_GALLERY branch of onActivityResult.
     */
    public static UniJSCallback mPicPathCallback;
    /**
     * File picker result target for selectFile, selectFileMultiple and selectCloudyDiskFile,
     * invoked from the FILE_REQUEST_ALL branch of onActivityResult.
     */
    public static UniJSCallback mFilePathCallback;
    public static final int FILE_REQUEST_ALL = 0xca;


    /**
     * Marks which pending request the next activity result belongs to, using
     * Constants.CHOOSE_FILE_TYPE_* values; 0 means none, and a FILE_REQUEST_ALL result arriving
     * while it is 0 is ignored. Most handled branches reset it to 0.
     */
    public static int storageTypeFrom = 0;


    public static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * Reply target for openFile and openPreviewFile when the manage-files branch of
     * onActivityResult finds no path to open.
     */
    public static UniJSCallback openFileCallback;
    /**
     * Saved by openFile and openPreviewFile so the manage-files branch of onActivityResult can
     * still open the file after the settings screen returns.
     */
    private static String openPathString;
    private static String dataAssetId;
    /**
     * Output path of the most recent encodeFile call in doEncode.
     */
    private static String lbFilePath;
    /**
     * Makes the cancelled result for request 402 log only once; doEncode clears it after each
     * successful encode, so the next cancel is logged again.
     */
    private static boolean resultHandled = false;
    /**
     * Every share id that shareFile has accepted, used as a set with key equal to value. No code
     * in this class removes entries, so a repeated id stays ignored for the life of the class.
     */
    private static Map<String, String> mapShareId =  new HashMap<>();

    /**
     * Items waiting for encryption and server registration; filled through
     * addEncodeQueueNoDuplicate and drained one at a time by tryEncodeNextFile.
     */
    private static BlockingQueue<CloudyDiskWaitUploadFile> encodeQueue = new LinkedBlockingQueue<>();

    /**
     * Share id to JS callback. doEncode drops an item whose id has no entry, and updateFileShare
     * removes the entry once the server accepts the share.
     */
    public static Map<String, UniJSCallback> shareCallbackMap = new HashMap<>();
    /**
     * Non-null from the moment tryEncodeNextFile polls an item until its encode or registration
     * finishes. tryEncodeNextFile starts nothing while it is set, so a finishing path has to clear
     * it before the queue can move.
     */
    private static CloudyDiskWaitUploadFile curEncodeTask = null;
    /**
     * Parameters of the latest shareFile call, after fileId, approveId, viewsNum and
     * expirationTime were written into them.
     */
    public static JSONObject shareJsonParam = null;

    /**
     * Lazily creates one shared module with double-checked locking on the class object.
     */
    public static ShareToolModule getInstance() {
        if (instance == null) {
            synchronized (ShareToolModule.class) {
                if (instance == null) {
                    instance = new ShareToolModule();
                }
            }
        }
        return instance;
    }

    /**
     * Only logs; the queue, callbacks and markers are static fields, so every instance sees the
     * same ones.
     */
    public ShareToolModule() {
        XLog.d("ShareToolModule init");
    }

    /**
     * Skips an item whose uid is already waiting in the queue, so repeated resume or share calls
     * for one file do not queue it twice. The item currently being encoded has already been polled
     * and is not part of this check.
     */
    private void addEncodeQueueNoDuplicate(CloudyDiskWaitUploadFile item) {
        for (CloudyDiskWaitUploadFile task : encodeQueue) {
            if (task.getUid().equals(item.getUid())) {
                return;
            }
        }
        encodeQueue.add(item);
    }

    /**
     * Clears the in-flight marker without touching the queue, so the next tryEncodeNextFile call
     * can start a new item even though the abandoned item's Rx chain is still subscribed.
     */
    public static void cancelEncodeTaskForNetErr() {
        curEncodeTask = null;

    }

    /**
     * Reads the "ids" array from param, turns each entry into a string and loads the matching
     * upload rows by uid; param must contain "ids".
     */
    private static List<CloudyDiskWaitUploadFile> getCloudyDiskWaitUploadFilesByIds(JSONObject param) {
        JSONArray ids = param.getJSONArray("ids");
        UploadFileDao dao = CacheDataBase.getDataBase().uploadFileDao();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            list.add(ids.getString(i));
        }
        return dao.queryByUIds(list);
    }

    /**
     * Returns false and records the id the first time it is seen, and true on every later call.
     * For example, a first shareFile("a") proceeds, and a second shareFile("a") returns at once
     * with no reply.
     */
    private boolean hasDuplicateShareId(String shareId) {
        if (mapShareId.containsKey(shareId)) {
            return true;
        }
        mapShareId.put(shareId, shareId);
        return false;
    }

    /**
     * Encrypts one queued item and then hands it to updateFileShare. The item is reloaded from the
     * database by share id, so the row inserted by shareFile or saved by the resume methods
     * supplies the file path and the permission and asset JSON.
     */
    private void doEncode(String shareId) {
        XLog.i("doEncode " + shareId);
        CloudyDiskWaitUploadFile task = CloudyDiskWaitUploadFile.getByShareId(shareId);

        // Without a registered callback the item is dropped and the queue moves on. The resume
        // methods enqueue files without adding a callback, so their items end here unless an
        // earlier share call left a callback in the map.
        if (shareCallbackMap.containsKey(shareId)) {
            UniJSCallback shareCallback = shareCallbackMap.get(shareId);
            Observable.defer(new Callable<ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> call() throws Exception {

                            // Runs on an IO thread because of subscribeOn. encodeFile takes the
                            // source path and the permission and asset JSON built by shareFile,
                            // and returns the path of the encrypted output.
                            String lbFilePath = ShareFileUtils.encodeFile(task.getFilePath(), task.getPermissionInfo(), task.getAssetInfo());
                            ShareToolModule.lbFilePath = lbFilePath;
                            XLog.i("doEncode lbFilePath " + lbFilePath);
                            return Observable.just(lbFilePath);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // An empty path or a missing output file is handled like an exception:
                            // reply -1 while keeping the callback alive, clear the marker and try
                            // the next item.
                            if (TextUtils.isEmpty(s) || !new File(s).exists()) {

                                XLog.i("doEncode lbFilePath is null");
                                if (shareCallback != null) {
                                    JSONObject res = new JSONObject();
                                    res.put("code", -1);
                                    shareCallback.invokeAndKeepAlive(res);
                                }
                                // 文件加密出错
                                curEncodeTask = null;
                                tryEncodeNextFile();
                            } else {
                                // paramStr holds the original share parameters; the encrypted path
                                // is added as lbFilePath and also replaces the task's in-memory
                                // filePath, so updateFileShare measures and stores the encrypted
                                // file.
                                JSONObject jo = JSON.parseObject(task.getParamStr());
                                if (!TextUtils.isEmpty(s)) {
                                    jo.put("lbFilePath", s);
                                }
                                task.setFilePath(s);
                                updateFileShare(task, jo, shareCallback);
                                resultHandled = false;
                            }
                        }
                    }).subscribe(s -> { }, throwable -> {
                        if (shareCallback != null) {
                            JSONObject res = new JSONObject();
                            res.put("code", -1);
                            shareCallback.invokeAndKeepAlive(res);
                        }
                        // 文件加密出错
                        curEncodeTask = null;
                        tryEncodeNextFile();
                    });
        } else {
            XLog.i("doEncode shareCallbackMap not contain shareId " +  shareId);
            curEncodeTask = null;
            tryEncodeNextFile();
        }

    }

    /**
     * Starts the head of the queue only when nothing is in flight. The finishing paths of doEncode
     * and most paths of updateFileShare call back here to keep the chain going.
     */
    private void tryEncodeNextFile() {
        if (!encodeQueue.isEmpty() && curEncodeTask == null) {
            curEncodeTask = encodeQueue.poll();
            doEncode(curEncodeTask.getUid());
        }
    }
    @UniJSMethod(uiThread = true)
    public void go2Scan(UniJSCallback callback) {
        // Stored before scanning because both result routes read the static callback, not a
        // parameter.
        mScanCallback = callback;
        startScan();
    }

    @UniJSMethod(uiThread = true)
    public void pauseAllFileUpload(UniJSCallback callback) {
        XLog.i("pauseAllFileUpload");
        mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        List<Integer> fromStatus = new ArrayList<>();
        // Rows in status 0 or 1 move to status 2. cancelAllFileUpload uses the same source
        // statuses with target 5, and resumeAllFileUpload moves 2 and 3 back to 0.
        fromStatus.add(0);
        fromStatus.add(1);
        mPresenter.changeAllUpLoadCloudyDiskFileStatus(fromStatus, 2, callback);
    }

    @UniJSMethod(uiThread = true)
    public void pauseMultipleFileUpload(JSONObject param, UniJSCallback callback) {
        // Same target status 2 as pauseAllFileUpload, limited to the ids given.
        JSONArray ids = param.getJSONArray("ids");
        mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        mPresenter.changeMultipleUpLoadCloudyDiskFileStatus(ids, 2, callback);
    }

    @UniJSMethod(uiThread = true)
    public void cancelAllFileUpload(UniJSCallback callback) {
        XLog.i("cancelAllFileUpload");
        mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        List<Integer> fromStatus = new ArrayList<>();
        fromStatus.add(0);
        fromStatus.add(1);
        mPresenter.changeAllUpLoadCloudyDiskFileStatus(fromStatus, 5, callback);


    }

    @UniJSMethod(uiThread = true)
    public void cancelMultipleFileUpload(JSONObject param, UniJSCallback callback) {
        // Target status 5 for the given ids, as cancelAllFileUpload does for all eligible rows.
        JSONArray ids = param.getJSONArray("ids");
        mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        mPresenter.changeMultipleUpLoadCloudyDiskFileStatus(ids, 5, callback);
    }

    @UniJSMethod(uiThread = true)
    public void resumeAllFileUpload(UniJSCallback callback) {
        XLog.i("resumeAllFileUpload");
        // When offline the call returns at once, so the JS side gets no callback at all.
        if (!NetworkReceiver.isNetworkConnected) {
            return;
        }
        mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        List<Integer> fromStatus = new ArrayList<>();
        fromStatus.add(2);
        fromStatus.add(3);
        mPresenter.changeAllUpLoadCloudyDiskFileStatus(fromStatus, 0, callback);

        // After the status change, rows now in status 0 that still lack a dataAssetId were never
        // registered with the server, so they go back through the encode queue instead of straight
        // to upload.
        List<CloudyDiskWaitUploadFile> resumeFileList = CacheDataBase.getDataBase().uploadFileDao().queryByStatus(0);
        for (CloudyDiskWaitUploadFile file: resumeFileList) {
            if (file.getDataAssetId() == null) {
                addEncodeQueueNoDuplicate(file);
            }
        }
        tryEncodeNextFile();
        if (null != callback) {
            try {
                org.json.JSONObject res = new org.json.JSONObject();
                res.put("code", 0);
                callback.invoke(res);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @UniJSMethod(uiThread = true)
    public void resumeMultipleFileUpload(JSONObject param, UniJSCallback callback) {
        if (!NetworkReceiver.isNetworkConnected) {
            return;
        }
        JSONArray ids = param.getJSONArray("ids");

        // 首先查出所有文件
        List<CloudyDiskWaitUploadFile> resumeFileList = getCloudyDiskWaitUploadFilesByIds(param);
        // Each row is reset to status 0 and saved. Rows without a dataAssetId are also queued for
        // encoding, and rows that have one are left to refreshUploadQueue.
        for (CloudyDiskWaitUploadFile file: resumeFileList) {
            file.setUploadStatus(0);
            file.update();
            if (file.getDataAssetId() == null) {
                addEncodeQueueNoDuplicate(file);
                tryEncodeNextFile();
            }
        }
        // The callback is passed to refreshUploadQueue and is then also invoked here with code 0.
        FileUploadClient.getInstance().refreshUploadQueue(callback);
        if (null != callback) {
            try {
                org.json.JSONObject res = new org.json.JSONObject();
                res.put("code", 0);
                callback.invoke(res);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Opens the scanner. A result's text must be JSON with a userId, which is looked up on the
     * server and returned to mScanCallback. Text that is not JSON, or JSON without userId, makes
     * org.json throw a JSONException that is only printed. The invalid-code toast shows only for
     * an empty userId, and request errors are swallowed with no reply.
     */
    private void startScan() {
        QrManager.getInstance().startScan(
                (Activity) mUniSDKInstance.getContext(), new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(ScanResult result) {
                        Log.e(TAG, "onScanSuccess: " + result);
                        if (null != result && !TextUtils.isEmpty(result.getContent())) {
                            // 扫描结果处理
                            try {
                                org.json.JSONObject object = new org.json.JSONObject(result.getContent());
                                String userId = object.getString("userId");
                                if (!TextUtils.isEmpty(userId)) {
                                    RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json"));
                                    Api.getYing().userSearchByUserId(body)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnNext(new BaseConsumer<BaseEntity>() {
                                                @Override
                                                public void accept(BaseEntity userBaseEntity) throws Exception {
                                                    super.accept(userBaseEntity);
                                                    if (null != userBaseEntity) {


                                                        // The response entity is serialized with Jackson and
                                                        // parsed back with fastjson, so the callback
                                                        // receives a fastjson JSONObject.
                                                        ObjectMapper objectMapper = new ObjectMapper();
                                                        String jsonString = objectMapper.writeValueAsString(userBaseEntity);
                                                        if (!TextUtils.isEmpty(jsonString)) {
                                                            JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                                                            if (mScanCallback != null) {
                                                                mScanCallback.invoke(jsonObject);
                                                            }
                                                        }
                                                    }
                                                }
                                            })
                                            .subscribe(userBaseEntity -> { }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                }
                                            });
                                } else {
                                    ToastUtils.show("无效二维码");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Sends the registration check for phoneNum and discards both the response and any error;
     * nothing else is requested.
     */
    public void checkRegistAndSendSms(String phoneNum) {
        Api.getYing().checkPhoneHadRegister(phoneNum)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                    }
                })
                .subscribe(baseEntity -> { }, throwable -> { });
    }

    /**
     * A file for which the presenter already returns asset info is refused with -1 before the
     * extension check, the same rule shareFile applies through assetFileName. Otherwise the
     * lower-cased path goes to checkSupportFileType, so "A.PDF" gets 0 and "a.txt" gets -1.
     */
    @UniJSMethod(uiThread = true)
    public void checkShareFileType(String filePath, final UniJSCallback callback) {
        mSharePresenter = ShareToolModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        JSONObject assetInfo = mSharePresenter.getAssetInfo(filePath);
        if (assetInfo != null) {
            if (callback != null) {
                JSONObject res = new JSONObject();
                res.put("code", -1);
                callback.invoke(res);
            }
            return;
        }
        if (checkSupportFileType(filePath.toLowerCase())) {
            if (callback != null) {
                JSONObject res = new JSONObject();
                res.put("code", 0);
                callback.invoke(res);
            }
        } else {
            if (callback != null) {
                JSONObject res = new JSONObject();
                res.put("code", -1);
                callback.invoke(res);
            }
        }
    }


    @UniJSMethod(uiThread = true)
    public void handleFileUpload(JSONObject param, UniJSCallback callback) throws IOException {
        // Both values come straight from param; a missing key yields null, which is passed on
        // unchanged to upLoadFile.
        String filePath = param.getString("filePath");
        String uploadUrl = param.getString("uploadUrl");
        mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        mPresenter.upLoadFile(filePath, uploadUrl, callback);
    }

    @UniJSMethod(uiThread = true)
    public void handleAiFileUpload(UniJSCallback callback) throws IOException {
        XLog.tag("ShareToolModule").i("handleAiFileUpload被调用");
        
        // 尝试获取DataNetModule的presenter实例
        DataNetModule dataNetModule = DataNetModule.getInstance();
        XLog.tag("ShareToolModule").i("DataNetModule实例是否为空: " + (dataNetModule == null));
        
        if (dataNetModule != null && dataNetModule.getPresenter() != null) {
            XLog.tag("ShareToolModule").i("使用DataNetModule的presenter实例");
            dataNetModule.getPresenter().uploadAiTempFile(callback);
        } else {
            XLog.tag("ShareToolModule").i("DataNetModule的presenter不存在，使用getInstance方式");
            // 如果DataNetModule不存在，使用DataNetModulePresenter的getInstance方法
            mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
            mPresenter.uploadAiTempFile(callback);
        }
    }

    @UniJSMethod(uiThread = true)
    public void hideKeyboard() {
        // Hides the soft keyboard only when the input method is active and a focused view with a
        // window token exists; otherwise nothing happens.
        Activity activity = (Activity) mUniSDKInstance.getContext();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        /*隐藏软键盘*/
        if (imm != null && imm.isActive()) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null || currentFocus.getWindowToken() == null) return;
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XLog.i("onActivityResult requestCode:" +  requestCode + " resultCode:" + resultCode + " ");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILE_REQUEST_ALL) {
                if (storageTypeFrom == 0) {
                    return;
                }
                if (null == data) {
                    return;
                }
                // ClipData is present when several files were picked. Empty or unresolvable paths
                // are dropped, and nothing is sent if none remain.
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        String filePath = ChooseFileUtil.getPath(mUniSDKInstance.getContext(), uri);
                        if (!TextUtils.isEmpty(filePath)) {
                            array.add(filePath);
                        }
                    }
                    if (null != mFilePathCallback && !array.isEmpty()) {
                        JSONObject res = new JSONObject();
                        res.put("code", 0);
                        res.put("data", array);
                        XLog.i("mFilePathCallback:" + res.toJSONString());
                        mFilePathCallback.invoke(res);
                    }
                } else {
                    Uri uri = data.getData();
                    String path = ChooseFileUtil.getPath(mUniSDKInstance.getContext(), uri);
                    // HAVE_PERMISSION is set by the manage-files branch below after it relaunches
                    // the picker, so a pick started either way still gets the array shape. The
                    // path is added here even if empty, unlike in the multi-pick loop.
                    if (storageTypeFrom == Constants.CHOOSE_FILE_TYPE_UPLOAD_ATTACHMENT || storageTypeFrom == Constants.CHOOSE_FILE_TYPE_UPLOAD_ATTACHMENT_HAVE_PERMISSION) {
                        JSONArray array = new JSONArray();
                        array.add(path);
                        if (null != mFilePathCallback && !array.isEmpty()) {
                            JSONObject res = new JSONObject();
                            res.put("code", 0);
                            res.put("data", array);
                            XLog.i("mFilePathCallback:" + res.toJSONString());
                            mFilePathCallback.invoke(res);
                        }
                    } else {
                        if (mUniSDKInstance != null && mFilePathCallback != null && !TextUtils.isEmpty(path)) {
                            JSONObject res = new JSONObject();
                            res.put("code", 0);
                            res.put("data", path);
                            XLog.i("mFilePathCallback:" + res.toJSONString());
                            mFilePathCallback.invoke(res);
                        }
                    }
                }
                // Reset only after a RESULT_OK file pick; a cancelled pick leaves the marker as it
                // was.
                storageTypeFrom = 0;
            } else if (requestCode == PHOTO_REQUEST_GALLERY) {
                // Resolves the path with UriUtil rather than ChooseFileUtil, and neither reads nor
                // resets storageTypeFrom.
                if (null != data && data.getData() != null) {
                    Uri uri = data.getData();
                    if (mUniSDKInstance != null) {
                        String path = com.js.lib_common.tools.UriUtil.getPath(mUniSDKInstance.getContext(), uri);
                        if (mPicPathCallback != null && !TextUtils.isEmpty(path)) {
                            JSONObject res = new JSONObject();
                            res.put("code", 0);
                            res.put("data", path);
                            mPicPathCallback.invoke(res);
                        }
                    }
                }
            } else if (requestCode == SCAN_REQUEST_CODE) {
                // The scan activity returns its user record as a JSON string extra, parsed with
                // fastjson before the reply.
                String jsonStr = data.getStringExtra("jsonStr");
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONObject jsonObject = (JSONObject) JSON.parse(jsonStr);
                    if (mScanCallback != null) {
                        mScanCallback.invoke(jsonObject);
                    }
                }
            } else if (requestCode == 402) {
                XLog.i("文件分享 successs");
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 402) {
                if (resultHandled) return;
                XLog.tag("onActivityResult").i("文件分享 RESULT_CANCELED");
                resultHandled = true;
            } else if (requestCode == PermissionTools.REQUEST_CODE_MANAGE_FILES) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        if (storageTypeFrom == Constants.CHOOSE_FILE_TYPE_OPEN) {
                            if (!TextUtils.isEmpty(openPathString)) {
                                mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
                                // openPathString and dataAssetId were saved by openFile or
                                // openPreviewFile before the settings screen opened.
                                mPresenter.handleLocalFile(openPathString, dataAssetId);
                            } else {
                                if (openFileCallback != null) {
                                    JSONObject res = new JSONObject();
                                    res.put("code", -1);
                                    openFileCallback.invoke(res);
                                }
                            }
                            storageTypeFrom = 0;
                        } else if (storageTypeFrom == Constants.CHOOSE_FILE_TYPE_OPEN_IMAGE) {
                            // Relaunches the image and video picker; its result comes back through
                            // the PHOTO_REQUEST_GALLERY branch.
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*,video/*");
                            String[] boundTypes = new String[]{"image/*", "video/*"};
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, boundTypes);
                            ((Activity) mUniSDKInstance.getContext()).startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                            storageTypeFrom = 0;

                        }  else if (storageTypeFrom == Constants.CHOOSE_FILE_TYPE_UPLOAD_ATTACHMENT) {
                            ShareFileUtils.selectFile((Activity) mUniSDKInstance.getContext(), FILE_REQUEST_ALL, true);
                            // Not reset to 0: the new marker lets the coming FILE_REQUEST_ALL
                            // result use the array reply.
                            storageTypeFrom = Constants.CHOOSE_FILE_TYPE_UPLOAD_ATTACHMENT_HAVE_PERMISSION;
                        } else {
                            XLog.i("onActivityResult Storage 我获得权限了 storageTypeFrom =" + storageTypeFrom + " from ShareToolModule");
                        }
                    }
                }
            }
        }

    }

    /**
     * The camera permission request restarts the scan once the first permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array is ignored, which Android delivers when a request is
        // interrupted.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case QrManager.CAMERA_PERMISSION_REQUEST_CODE:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startScan();
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }
    }

    /**
     * Replies with the integer stored under "firstOpen" in the "ying" preferences as the code, or
     * -1 when nothing was stored; the cast assumes the stored value is an Integer.
     */
    @UniJSMethod(uiThread = true)
    public void showFirstAppDisclaimer(UniJSCallback callback) {
        SharedPreferencesHelper spHelper = new SharedPreferencesHelper(AppGlobals.getApplication(), "ying");
        Integer firstOpen = (Integer) spHelper.getSharedPreference("firstOpen", -1);
        JSONObject result = new JSONObject();
        result.put("code", firstOpen);
        if (callback != null) {
            callback.invoke(result);
        }
    }

    /**
     * idx selects the rationale text: 1 through 5 each map to a string, and any other value keeps
     * the idx 1 text.
     */
    @UniJSMethod(uiThread = true)
    public void checkCameraPermission(int idx, final UniJSCallback callback) {
        final JSONObject jsonObject = new JSONObject();
        String rationaleStr = AppGlobals.getApplication().getString(R.string.str_permission_upload_header);

        switch (idx) {
            case 1:
                rationaleStr = AppGlobals.getApplication().getString(R.string.str_permission_upload_header);
                break;
            case 2:
                rationaleStr = AppGlobals.getApplication().getString(com.js.lib_common.R.string.str_permission_upload_feedback_pic);
                break;
            case 3:
                rationaleStr = AppGlobals.getApplication().getString(com.js.lib_common.R.string.str_permission_upload_auth_official);
                break;
            case 4:
                rationaleStr = AppGlobals.getApplication().getString(com.js.lib_common.R.string.str_permission_upload_auth_doc);
                break;
            case 5:
                rationaleStr = AppGlobals.getApplication().getString(com.js.lib_common.R.string.str_permission_upload_cloudy_disk);
                break;
        }
        if (idx != 1) { // 设置头像
            // For any idx but 1, PermissionTools handles the request with the chosen text. Code 0
            // is sent at once when the check returns false, or later from the callback on a grant;
            // a denial gets no reply.
            if (PermissionTools.checkCameraPermission((Activity) mUniSDKInstance.getContext(), rationaleStr, new PermissionTools.PermissionCallback() {
                @Override
                public void onCallback(Permission permission) {
                    if (permission.granted) {
                        jsonObject.put("code", 0);
                        callback.invoke(jsonObject);
                    }
                }
            })) {
                return;
            } else {
                jsonObject.put("code", 0);
                callback.invoke(jsonObject);
            }
        } else {
            // idx 1 replies 0 when the camera is already granted. Otherwise the dialog shows only
            // when the system would not show its own rationale, and its button replies 0 without
            // requesting the permission.
            if (PermissionTools.checkCameraPermission((Activity) mUniSDKInstance.getContext())) {
                jsonObject.put("code", 0);
                callback.invoke(jsonObject);
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mUniSDKInstance.getContext(), Manifest.permission.CAMERA)) {
                    DialogHelper.createInstance(mUniSDKInstance.getContext())
                            .addContent(rationaleStr)
                            .addBtnDescribe(AppGlobals.getApplication().getString(R.string.btn_permission_sure), () -> {
                                jsonObject.put("code", 0);
                                callback.invoke(jsonObject);
                            }).createCommonDialog();
                }
            }

        }
    }

    /**
     * Accepts office documents and common image, video and audio extensions. Callers pass the path
     * lower-cased because the test is case-sensitive. PDF is matched with contains rather than
     * endsWith, so "x.pdf.bak" passes while "x.doc.bak" does not.
     */
    private static boolean checkSupportFileType(String filePath) {
        return filePath.endsWith(".doc")
                || filePath.endsWith(".docx")
                || filePath.endsWith(".xls")
                || filePath.endsWith(".xlsx")
                || filePath.endsWith(".ppt")
                || filePath.endsWith(".pptx")
                || filePath.contains(".pdf")
                || filePath.endsWith(".jpg")
                || filePath.endsWith(".jpeg")
                || filePath.endsWith(".webp")
                || filePath.endsWith(".png")
                || filePath.endsWith(".bmp")
                || filePath.endsWith(".heic")
                || filePath.endsWith(".mp4")
                || filePath.endsWith(".mov")
                || filePath.endsWith(".aac")
                || filePath.endsWith(".m4a")
                || filePath.endsWith(".mp3")
                || filePath.endsWith(".gif");
    }


    /**
     * Each select method saves its callback and a storageTypeFrom marker before launching, because
     * the result arrives later in onActivityResult; if two calls overlap, the later one replaces
     * both.
     */
    @UniJSMethod(uiThread = true)
    public void selectFileMultiple(UniJSCallback callback) {
        XLog.i("selectFileMultiple");
        mFilePathCallback = callback;
        storageTypeFrom = Constants.CHOOSE_FILE_TYPE_UPLOAD_ATTACHMENT;
        ShareFileUtils.selectFileByPermission((Activity) mUniSDKInstance.getContext(), FILE_REQUEST_ALL, true);

    }

    /**
     * Single pick whose marker is not an upload-attachment type, so the reply data is a plain path
     * string.
     */
    @UniJSMethod(uiThread = true)
    public void selectFile(UniJSCallback callback) {
        mFilePathCallback = callback;
        storageTypeFrom = Constants.CHOOSE_FILE_TYPE_SELECT;
        ShareFileUtils.selectFileByPermission((Activity) mUniSDKInstance.getContext(), FILE_REQUEST_ALL, false);

    }

    /**
     * Same single-pick flow as selectFile, under the share marker; the reply data is a plain path
     * string.
     */
    @UniJSMethod(uiThread = true)
    public void selectCloudyDiskFile(UniJSCallback callback) {
        mFilePathCallback = callback;
        storageTypeFrom = Constants.CHOOSE_FILE_TYPE_SHARE;
        ShareFileUtils.selectFileByPermission((Activity) mUniSDKInstance.getContext(), FILE_REQUEST_ALL, false);
    }

    /**
     * The gallery result returns through PHOTO_REQUEST_GALLERY. The OPEN_IMAGE marker matters only
     * if the manage-files settings screen was shown first, in which case that branch relaunches
     * the picker.
     */
    @UniJSMethod(uiThread = true)
    public void selectPicture(UniJSCallback callback) {
        mPicPathCallback = callback;
        storageTypeFrom = Constants.CHOOSE_FILE_TYPE_OPEN_IMAGE;
        ShareFileUtils.selectPictureByPermission((Activity) mUniSDKInstance.getContext(), null, PHOTO_REQUEST_GALLERY, false);

    }

    /**
     * Same marker and request code as selectPicture; the gallery branch of onActivityResult reads
     * the single Uri from getData().
     */
    @UniJSMethod(uiThread = true)
    public void selectPictureMultiple(UniJSCallback callback) {
        mPicPathCallback = callback;
        storageTypeFrom = Constants.CHOOSE_FILE_TYPE_OPEN_IMAGE;
        ShareFileUtils.selectPictureByPermission((Activity) mUniSDKInstance.getContext(), null, PHOTO_REQUEST_GALLERY, true);

    }

    /**
     * Like resumeMultipleFileUpload, but it also resets uploadSize to 0 and sends no reply of its
     * own; the callback only reaches refreshUploadQueue. Offline calls return with no reply.
     */
    @UniJSMethod(uiThread = true)
    public void reUploadCloudyDiskFile(JSONObject jsonObject, UniJSCallback callback) {
        XLog.tag("ShareToolModule").i("reUploadCloudyDiskFile " + jsonObject.toString());
        if (!NetworkReceiver.isNetworkConnected) {
            return;
        }

        List<CloudyDiskWaitUploadFile> reUploadFiles = getCloudyDiskWaitUploadFilesByIds(jsonObject);
        for (CloudyDiskWaitUploadFile item : reUploadFiles) {

            item.setUploadStatus(0);
            item.setUploadSize(0L);
            item.update();
            if (item.getDataAssetId() == null) {
                addEncodeQueueNoDuplicate(item);
                tryEncodeNextFile();
            }
        }
        FileUploadClient.getInstance().refreshUploadQueue(callback);
    }


    @UniJSMethod(uiThread = true)
    public void oneClickInvite(String content, UniJSCallback callback) {
        // Hands content to ShareFileUtils.sendTxt; the callback is not used.
        ShareFileUtils.sendTxt((Activity) mUniSDKInstance.getContext(), content);
    }

    @UniJSMethod(uiThread = true)
    public void createQRCode(UniJSCallback callback) {
        if (null != CommonData.user) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", CommonData.user.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The QR text is {"userId": ...}, the same shape that startScan() expects when scanning.
            // Nothing happens when no user is logged in.
            Observable.defer(
                            new Callable<ObservableSource<String>>() {
                                @Override
                                public ObservableSource<String> call() throws Exception {
                                    String text = jsonObject.toString();
                                    // Runs on an IO thread; the returned image path becomes the
                                    // reply's data.
                                    return Observable.just(ShareFileUtils.saveBitmap2Pic(text));
                                }
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String qrPicPath) throws Exception {
                            if (null != callback) {
                                // The path is stored only when a callback was given, and an empty
                                // path yields no reply.
                                ShareToolModule.this.qrPicPath = qrPicPath;
                                if (!TextUtils.isEmpty(qrPicPath)) {
                                    JSONObject result = new JSONObject();
                                    result.put("code", 0);
                                    result.put("data", qrPicPath);
                                    callback.invoke(result);
                                }
                            }
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Saves the given image, or this instance's last QR image when the argument is empty, and
     * replies 0 in every case, even when nothing was saved.
     */
    @UniJSMethod(uiThread = true)
    public void saveQRPic(String qrPicPath, UniJSCallback callback) {
        if (!TextUtils.isEmpty(qrPicPath)) {
            PhotoUtils.saveImageInternal((Activity) mUniSDKInstance.getContext(), qrPicPath);
        } else {
            if (!TextUtils.isEmpty(this.qrPicPath)) {
                PhotoUtils.saveImageInternal((Activity) mUniSDKInstance.getContext(), this.qrPicPath);
            }
        }
        if (callback != null){
            JSONObject result = new JSONObject();
            result.put("code", 0);
            callback.invoke(result);
        }
    }



    /**
     * Replies with a fixed version string in data and code 0.
     */
    @UniJSMethod(uiThread = true)
    public void getVersion(UniJSCallback callback) {
        if (null != callback) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", "1.1.5");
            jsonObject.put("code", 0);
            callback.invoke(jsonObject);
        }

    }

    @UniJSMethod(uiThread = true)
    public void updateHomeFileList() {
        // Posts an UpdateHomeFileEvent on the default EventBus with no payload.
        EventBus.getDefault().post(new UpdateHomeFileEvent());
    }

    /**
     * Opens filePath in DocViewerActivity as a PDF with the internal engine and a fixed title.
     */
    @UniJSMethod(uiThread = true)
    public void showPdf(String filePath) {
        DocViewerActivity.Companion.launchDocViewer((Activity) mUniSDKInstance.getContext(),
                1,
                filePath, FileType.PDF, DocEngine.INTERNAL.getValue() ,
                "帮助");
    }

    /**
     * Like showPdf, but the caller supplies the document type code and the viewer title.
     */
    @UniJSMethod(uiThread = true)
    public void showDocFile(String fileName, int docType, String filePath) {
        DocViewerActivity.Companion.launchDocViewer((Activity) mUniSDKInstance.getContext(),
                1,
                filePath, docType, DocEngine.INTERNAL.getValue() ,
                fileName);
    }


    /**
     * When checkSDOrFileManage returns false, the file opens later, either from this callback or
     * from the manage-files branch of onActivityResult. That is why the path and the type are saved
     * first. An empty path replies -1.
     */
    @UniJSMethod(uiThread = true)
    public void openPreviewFile(String path, final UniJSCallback callback) {
        openFileCallback = callback;
        openPathString = path;
        storageTypeFrom = Constants.CHOOSE_FILE_TYPE_OPEN;
        if (!PermissionTools.checkSDOrFileManage((Activity) mUniSDKInstance.getContext(), null, new PermissionTools.PermissionCallback() {
            @Override
            public void onCallback(Permission permission) {
                if (permission.granted) {
                    if (!TextUtils.isEmpty(path)) {
                        mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
                        // This path passes true to handleLocalFile, while openFile passes
                        // dataAssetId.
                        mPresenter.handleLocalFile(path, true);
                    } else {
                        JSONObject res = new JSONObject();
                        res.put("code", -1);
                        callback.invoke(res);
                    }
                }
            }
        })) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
            mPresenter.handleLocalFile(path, true);
        } else {
            JSONObject res = new JSONObject();
            res.put("code", -1);
            callback.invoke(res);
        }
    }

    /**
     * Same flow as openPreviewFile, but also keeps dataAssetId in a static for the manage-files
     * branch. An empty path replies -1.
     */
    @UniJSMethod(uiThread = true)
    public void openFile(JSONObject param, final UniJSCallback callback) {
        XLog.i("openFile ");
        openFileCallback = callback;
        String path = param.getString("filePath");
        dataAssetId = param.getString("dataAssetId");
        openPathString = path;
        storageTypeFrom = Constants.CHOOSE_FILE_TYPE_OPEN;
        if (!PermissionTools.checkSDOrFileManage((Activity) mUniSDKInstance.getContext(), null, new PermissionTools.PermissionCallback() {
            @Override
            public void onCallback(Permission permission) {
                if (permission.granted) {
                        if (!TextUtils.isEmpty(path)) {
                            mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
                            mPresenter.handleLocalFile(path, dataAssetId);
                        } else {
                            JSONObject res = new JSONObject();
                            res.put("code", -1);
                            callback.invoke(res);
                        }

                }
            }
        })) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
            mPresenter.handleLocalFile(path, dataAssetId);
        } else {
            JSONObject res = new JSONObject();
            res.put("code", -1);
            callback.invoke(res);
        }
    }

    /**
     * Navigates by ARouter path with idx as the "index" extra; the callback is not used.
     */
    @UniJSMethod(uiThread = true)
    public void showExamplePic(int idx, UniJSCallback callback) {
        ARouter.getInstance().build("/yingmodule/laibu_example_pic")
                .withInt("index", idx)
                .navigation();
    }

    /**
     * Checks whether a local file matches the fileId given by JS. On a match the reply has code 0
     * with the name, size and path, and approveFilePath is cleared so the override applies only
     * once. A mismatch replies 100, and an empty path sends no reply.
     */
    @UniJSMethod(uiThread = true)
    public void fileIdCompare(JSONObject param, UniJSCallback callback) {
        String fileId = param.getString("fileId");
        String filePath = param.getString("filePath");
        // 重开的逻辑，检查之前我们是否设置过approveFilePath
        if (!TextUtils.isEmpty(DataNetModule.approveFilePath)) {
            filePath = DataNetModule.approveFilePath;
        }
        mSharePresenter = ShareToolModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        if (!TextUtils.isEmpty(filePath)) {
            String localFileId = mSharePresenter.getFileId(filePath);
            JSONObject result = new JSONObject();
            if (localFileId.equals(fileId)) {
                JSONObject fileInfo = new JSONObject();
                File f = new File(filePath);
                fileInfo.put("fileName", f.getName());
                fileInfo.put("fileSize", f.length());
                fileInfo.put("filePath", filePath);
                result.put("code", 0);
                result.put("data", fileInfo);
                DataNetModule.approveFilePath = "";
            } else {
                result.put("code", 100);
            }
            callback.invoke(result);
        }
    }

    @UniJSMethod(uiThread = true)
    public void getUploadTaskList(Integer tenantId, UniJSCallback callback) {
        // Passes the tenant id and the callback on to ShareFileUtils.getUploadTaskList.
        ShareFileUtils.getUploadTaskList(tenantId, callback);
    }

    /**
     * Restarts sharing for an existing task id. A task without a dataAssetId was never registered,
     * so it goes back through the encode queue with a fresh callback; status 6, which
     * updateFileShare sets for another tenant's task, is reset to 0 first. A registered task goes
     * to ShareFileUtils.resetTask instead, and an unknown id only shows a toast.
     */
    @UniJSMethod(uiThread = true)
    public void shareFileShort(String id, UniJSCallback callback) {
        XLog.i("shareFileShort " + id);
        CloudyDiskWaitUploadFile task = CloudyDiskWaitUploadFile.getByShareId(id);
        if (task != null) {
            if (task.getDataAssetId() == null) {
                shareCallbackMap.put(id, callback);
                addEncodeQueueNoDuplicate(task);
                if (task.getUploadStatus() == 6) {
                    task.setUploadStatus(0);
                    task.update();
                }
                tryEncodeNextFile();
            } else {
                ShareFileUtils.resetTask(id, callback);
            }

        } else {
            ToastUtils.show("上传任务不存在");
        }
    }
    /**
     * Failure reply for shareFile: code -1, the message under msg and the share id under data.id.
     */
    private static void shareErrCallback(String id, String content, final UniJSCallback callback) {
        if (null != callback) {
            JSONObject res = new JSONObject();
            res.put("code", -1);
            Map<String, String> data = new HashMap<>();
            res.put("msg", content);
            data.put("id", id);
            res.put("data", data);
            callback.invoke(res);
        }
    }

    /**
     * Validates a share request, builds its permission and asset JSON, persists a task and queues
     * it for encryption. An id seen before returns with no reply. An empty or missing file, a file
     * that already carries asset info, or an unsupported extension replies -1 with a message.
     * CommonData.user must be set, because its tenant id is stored on the task.
     */
    @UniJSMethod(uiThread = true)
    public void shareFile(String id, String filePath, JSONObject param, final UniJSCallback callback) {
        XLog.tag("ShareToolModule").i("shareFile " + id + " " + param.toJSONString());
        if (hasDuplicateShareId(id)) {
            XLog.tag("ShareToolModule").i("shareFile " + id + "重复");
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            shareErrCallback(id, "路径为空，请选择文件", callback);
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            shareErrCallback(id, "分享文件不存在", callback);
            return;
        }
        // doEncode and updateFileShare look the callback up here by share id.
        shareCallbackMap.put(id, callback);
        mSharePresenter = ShareToolModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
        JSONObject assetJo = mSharePresenter.getAssetInfo(filePath);
        String assetFileName = "";
        if (assetJo != null) {
            assetFileName = assetJo.getString("fileName");
        }

        JSONObject permissionObject = new JSONObject();
        JSONObject assetObject = new JSONObject();
        // A missing viewsNum means unlimited: each permission user gets count Integer.MAX_VALUE,
        // while the stored param records -1. A viewsNum of 3 gives count 3 and keeps 3.
        Integer viewNums = param.getInteger("viewsNum");
        Integer curViewNums = viewNums;
        if (viewNums == null) {
            viewNums = Integer.MAX_VALUE;
            curViewNums = -1;
        }
        JSONArray users = new JSONArray();

        // 被分享人的信息
        if (param.getJSONArray("useList") != null) {
            JSONArray permissionUsers = new JSONArray();
            for (int i = 0; i < param.getJSONArray("useList").size(); i++) {
                JSONObject user = (JSONObject) param.getJSONArray("useList").get(i);
                JSONObject permissionUser = new JSONObject();
                permissionUser.put("userId", user.getInteger("userId"));
                permissionUser.put("count", viewNums);

                // A non-zero expirationTime adds a window from now until that time. It is written
                // both to the permission entry and back into the caller's user object, so paramStr
                // carries it too.
                if (param.containsKey("expirationTime")) {
                    long expirationTime = param.getLongValue("expirationTime");
                    if (expirationTime != 0) {
                        long systemTime = System.currentTimeMillis();
                        permissionUser.put("startTime", systemTime);
                        permissionUser.put("endTime", expirationTime);
                        user.put("startTime", systemTime);
                        user.put("endTime", expirationTime);
                    }
                }
                permissionUsers.add(permissionUser);
                // users collects the ids that become userViewer and userEditer unless
                // approveUserId overrides them.
                users.add(user.getInteger("userId"));
            }
            permissionObject.put("userList", permissionUsers);
        }

        // This check runs after the user loop, so the caller's useList entries may already carry
        // startTime and endTime when it rejects the share.
        if (!TextUtils.isEmpty(assetFileName) ) {
            shareErrCallback(id, "该文件不支持安全分享", callback);
            return;
        }

        if (!checkSupportFileType(filePath.toLowerCase())){
            ToastUtils.show("文件格式不支持");
            shareErrCallback(id, "文件格式不支持", callback);
            return;
        }

        // A fresh fileId for each share; it goes into param, the permission JSON and the asset
        // JSON, so all three name the same file.
        String fileId = UUID.randomUUID().toString();
        param.put("fileId", fileId);

        try {
            // 分享时permission权限等级
            permissionObject.put("permissionLevel", 1);

            long expirationTime = 0;
            if (param.containsKey("expirationTime")) {
                expirationTime = param.getLongValue("expirationTime");
            }

            param.put("viewsNum", curViewNums);

            if (expirationTime != 0) {
                param.put("expirationTime", expirationTime);
                assetObject.put("expirationTime", expirationTime);
            }
            permissionObject.put("fileId", fileId);

            JSONArray userOwnerArray = new JSONArray();
            if (param.getJSONArray("ownerList") != null) {
                if (!param.getJSONArray("ownerList").isEmpty()) {
                    for (int i = 0; i < param.getJSONArray("ownerList").size(); i++) {
                        JSONObject owner = (JSONObject) param.getJSONArray("ownerList").get(i);
                        int userId = owner.getInteger("userId");
                        userOwnerArray.add(userId);
                    }
                }
            }

            // Owners fill both userOnwer and userManager with the same array; an absent or empty
            // ownerList leaves both empty.
            assetObject.put("userOnwer", userOwnerArray);
            assetObject.put("userManager", userOwnerArray);
            assetObject.put("userViewer", users);
            assetObject.put("userEditer", users);

            assetObject.put("fileId", fileId);
            assetObject.put("fileName", file.getName());
            assetObject.put("restrictAddress", param.getJSONObject("restrictAddress"));


            // 获取手动审批的参数
            JSONArray approveUserId = param.getJSONArray("approveUserId");
            // A new approveId is written to both param and the asset JSON whether or not approvers
            // are given. A non-empty approveUserId replaces the viewer and editor lists with the
            // approvers.
            String approveId = UUID.randomUUID().toString();
            param.put("approveId", approveId);
            assetObject.put("approveId", approveId);

            // 覆盖权限
            if (approveUserId != null && !approveUserId.isEmpty()) {
                assetObject.put("userViewer", approveUserId);
                assetObject.put("userEditer", approveUserId);
            }
            assetObject.put("fileVersion", CommonData.fileVersion);

            XLog.tag("FileEncoding").i("permissionInfo:" + permissionObject.toString());
            XLog.tag("FileEncoding").i("assetInfo:" + assetObject.toString());

        } catch (Exception e) {
            // Any failure while building the JSON is only printed, and the share continues with
            // whatever fields were already set.
            e.printStackTrace();
        }

        // 201 marks the request as accepted and queued; invokeAndKeepAlive keeps the callback
        // usable for the -1 replies from encoding and registration and for FileUploadClient.
        if (callback != null) {
            JSONObject res = new JSONObject();
            res.put("code", 201);
            callback.invokeAndKeepAlive(res);
        }
        shareJsonParam = param;

        // paramStr is the finished param, which doEncode later parses and sends to updateFileShare
        // with lbFilePath added.
        CloudyDiskWaitUploadFile task = new CloudyDiskWaitUploadFile();
        task.setUid(id);
        task.setFilePath(filePath);
        task.setPermissionInfo(permissionObject.toString());
        task.setAssetInfo(assetObject.toString());
        task.setParamStr(param.toJSONString());

        // 上传的参数
        task.setFileName(param.getString("fileName"));
        // fileName and fileType come from param.fileName, not from the picked file; the type is
        // the text after the last dot.
        task.setFileType(getFileExtension(param.getString("fileName")));
        task.setFileUrl(param.getString("uploadUrl"));
        task.setParentId(param.getString("parentId"));
        task.setObjectName(param.getString("objectName"));
        task.setBucketName(param.getString("bucketName"));
        task.setDiskType(param.getString("diskType"));
        task.setTenantId(CommonData.user.getTenantId());
        task.setUploadStatus(0);
        task.setTotalSize(file.length());
        FileUploadClient.getInstance().addUploadCallBack(task, callback);
        // The row is inserted before queuing because doEncode reloads it by share id.
        task.insertSelf();
        addEncodeQueueNoDuplicate(task);
        tryEncodeNextFile();
    }

    /**
     * Registers the encrypted file with the server. On success, the response's data becomes the
     * task's dataAssetId and is stored with the file's size and path. A task from the logged-in
     * user's tenant then starts uploading with the share callback, while one from another tenant
     * is parked in status 6 for shareFileShort.
     */
    public void updateFileShare(CloudyDiskWaitUploadFile curTask, JSONObject param, UniJSCallback shareCallback) {
        if (param == null) return;
        XLog.i("doEncode updateFileShare");
        RequestBody body = RequestBody.create(param.toString(), MediaType.parse("application/json"));

        Api.getYing().updateFileShare(body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        // A failed response replies -1, as a network error does, and advances the
                        // queue.
                        if (!entity.isSuccess()){
                            XLog.tag("ShareToolModule").i("doEncode updateFileShare fail");
                            if (shareCallback != null) {
                                JSONObject res = new JSONObject();
                                res.put("code", -1);
                                shareCallback.invokeAndKeepAlive(res);
                            }
                            curEncodeTask = null;
                            tryEncodeNextFile();
                            return;
                        }

                        if (shareCallbackMap.containsKey(curTask.getUid())) {
                            UniJSCallback realShareCallback = shareCallbackMap.get(curTask.getUid());
                            if (realShareCallback != null) {
                                // The entity is converted to fastjson to read its data field,
                                // which is added to param as dataAssetId together with the share
                                // id.
                                JSONObject jsonObject = (JSONObject) JSON.toJSON(entity);
                                param.put("dataAssetId", jsonObject.get("data"));
                                param.put("id", curTask.getUid());

                                File file = new File(curTask.getFilePath());
                                curTask.updateAssetInfo(jsonObject.get("data").toString(), 0L, file.length(), curTask.getFilePath());
                                curEncodeTask = null;
                                if (curTask.getTenantId() == CommonData.user.getTenantId()) {
                                    mPresenter = DataNetModulePresenter.getInstance((Activity) mUniSDKInstance.getContext());
                                    mPresenter.upLoadCloudyDiskFile(curTask.getUid(), realShareCallback);
                                } else {
                                    curTask.updateStatus(6);
                                }
                                tryEncodeNextFile();
                            } else {
                                XLog.tag("ShareToolModule").i("updateFileShare fail shareCallback is null");
                                curEncodeTask = null;
                                tryEncodeNextFile();
                            }
                            // Removed after the success handling, so a later shareFileShort has to
                            // register a new callback.
                            shareCallbackMap.remove(curTask.getUid());
                        }
                    }
                })
                .subscribe(s -> { }, throwable -> {
                    // A transport error replies -1 and clears curEncodeTask without calling
                    // tryEncodeNextFile, so the next item starts on the next call that does.
                    XLog.i("doEncode updateFileShare fail do on error");
                    if (shareCallback != null) {
                        JSONObject res = new JSONObject();
                        res.put("code", -1);
                        shareCallback.invokeAndKeepAlive(res);
                    }
                    curEncodeTask = null;

                });

    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", "README" gives "", and ".env"
     * gives "env"; fileName must not be null.
     */
    private static String getFileExtension(String fileName) {
        // 找到最后一个'.'的位置
        int lastDotIndex = fileName.lastIndexOf(".");

        // 如果没有找到'.'，返回空字符串
        if (lastDotIndex == -1) {
            return "";
        } else {
            // 获取扩展名
            return fileName.substring(lastDotIndex + 1);
        }
    }

    @UniJSMethod(uiThread = true)
    public void wechatInstall(UniJSCallback callback) {
        JSONObject res = new JSONObject();
        // Code 0 when isWXAppInstalled() on Appyingmodule.api returns true, otherwise -1.
        if (Appyingmodule.api.isWXAppInstalled()) {
            res.put("code", 0);
        } else {
            res.put("code", -1);
        }
        callback.invoke(res);
    }

    @UniJSMethod(uiThread = true)
    public void reShareFile(String filePath, UniJSCallback callback) {
        // Passes the file at filePath to ShareFileUtils.sendFile; the callback is not used.
        ShareFileUtils.sendFile((Activity) mUniSDKInstance.getContext(), new File(filePath));
    }

    public void deleteLbFile(String filePath) {
        // Deletes the file only when the path is non-empty and the file exists; empty paths and
        // missing files are ignored.
        if (!TextUtils.isEmpty(filePath)) {
            File lbFile = new File(filePath);
            if (lbFile.exists()) {
                lbFile.delete();
                XLog.tag("onActivityResult").i("file:" + lbFile.getName() + " lbFile.delete successs" );
            }
        }
    }
}
