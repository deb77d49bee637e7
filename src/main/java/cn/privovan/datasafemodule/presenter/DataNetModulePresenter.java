/*
 * Opens protected files after a chain of checks, and runs several upload flows for a uni-app front
 * end. handleSharedFile and handleLocalFile choose the file, and checkHeaderInfo reads its header
 * into shared fields (fileId, fileName, mApproveId, fileVersion, newFile). handleFile then goes
 * through openFirstFile or straight to openFile, which tests version, region, emulator, login,
 * approval, server permission and an address rule, then opens the file or starts a one-shot
 * location fix; the listener set in initLocConfig makes the final call on that fix. Since the open
 * path reads those fields, checkHeaderInfo must run for a file before openFile does. Progress
 * uploads are tracked by URL in uploadFileMap, cloud-disk uploads go through FileUploadClient and
 * the upload DAO, and the AI upload keeps its callback in aiFileUploadCallback from
 * uploadAiTempFile until onActivityResult.
 */
package cn.privovan.datasafemodule.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.fileupload.FileUploadClient;
import cn.privovan.datasafemodule.location.LocationClient;
import cn.privovan.datasafemodule.locdetect.MockLocationDetector;
import cn.privovan.datasafemodule.tools.DetectEmulatorHelper;
import cn.privovan.datasafemodule.tools.ShareFileUtils;
import cn.privovan.datasafemodule.uniplugin.DataNetModule;
import cn.privovan.datasafemodule.uniplugin.ShareToolModule;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.BaseConsumer;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_cache.entity.EntityBack;
import com.js.lib_cache.entity.ying.DataPermissionInfo;
import com.js.lib_cache.entity.ying.FileVersionEntity;
import com.js.lib_cache.listener.ProgressListener;
import com.js.lib_cache.model.CloudyDiskWaitUploadFile;
import com.js.lib_cache.model.User;
import com.js.lib_cache.retrofit.ProgressRequestBody;
import com.js.lib_common.dialog.DialogHelper;
import com.js.lib_common.dialog.IDialogListener;
import com.js.lib_common.lb.file.LBFile;
import com.js.lib_common.tools.ChooseFileUtil;
import com.js.lib_common.tools.LBFileTool;
import com.js.lib_common.tools.ToastUtils;
import com.js.lib_common.util.AppGlobals;
import com.king.location.LocationOption;
import com.king.location.OnExceptionListener;
import com.king.location.OnLocationListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One presenter holds the state of the file being handled, so each new file overwrites the fields
 * below. Results reach the front end through UniJSCallback objects and BroadcastPools messages
 * rather than return values.
 */
public class DataNetModulePresenter {
    public static final String TAG = "DataNetModulePresenter";
    /**
     * Kept volatile so that the unlocked first test in getInstance sees a fully built instance
     * written by another thread.
     */
    public static volatile DataNetModulePresenter instance;
    private final Activity activity;
    private final LocationClient locationClient;
    private final Geocoder geocoder;
    private final MockLocationDetector mockLocationDetector;
    /**
     * Set by checkHeaderInfo to the path it last parsed, whether or not that file had a header.
     */
    public String lbPathString = null;

    /**
     * An empty value means the last parsed file had no permission entry. handleFile then takes the
     * plain-file branch, and openFile opens the file without any checks.
     */
    public String fileId = "";
    public String fileName;
    /**
     * Filled only from a successful getSharedDetail2 reply in openFirstFile. openFile parses it as
     * JSON with the keys provinces, citys and areas; when it is empty, no location check is made.
     */
    private String restrictAddress;
    /**
     * Expected as three dash-separated parts, the last being major.minor, for example "P-A-2.5";
     * openFile turns the last part into the number 25.
     */
    public String fileVersion;
    /**
     * Only the handleLocalFile overload that takes an asset id sets this, and openFile sends it to
     * getDataAssetPermissions1. Other entry points leave the value from an earlier call.
     */
    private String dataAssetId;
    /**
     * An empty value makes openFile skip the approval-status request and treat the file as not in
     * approval mode.
     */
    public String mApproveId = "";
    public JSONArray approveUserIds;

    /**
     * Source file chosen by the latest handle call; newFile starts equal to it and may later point
     * to a renamed copy.
     */
    public File mInputFile;
    public File newFile;
    /**
     * Key is the upload URL given to upLoadFile. An entry is removed when progress reaches 100 or
     * when cancelUploadFile disposes it.
     */
    public Map<String, Disposable> uploadFileMap = new HashMap<>();
    /**
     * Written by copyFileToTemp. It is read only after that method returns true.
     */
    private File mTempFile;


    public Handler handler=new Handler();
    //定位信息
    public String limitProvince;
    public String limitCity;
    public String limitDistrict;
    /**
     * Replaced only when restrictAddress is non-empty; otherwise the object from the previous
     * file, or the initial empty one, is read.
     */
    public JSONObject locJsonObj=new JSONObject();
    /**
     * Raw header entries for keys 1 and 2. checkHeaderInfo overwrites them only when the header
     * holds that key, so a header without a key reuses the value from the previous file.
     */
    private String permissionInfo =null;
    private String assetInfo=null;

    private DataNetModule dataNetModule;
    private Context context;
    private FileUploadClient fileUploadClient;
    /**
     * Set by uploadAiTempFile and answered once in onActivityResult or performAiFileUpload, after
     * which it is set to null.
     */
    private UniJSCallback aiFileUploadCallback; // 用于存储AI文件上传的回调
    public static final int AI_FILE_REQUEST_CODE = 1001; // AI文件请求码
    /**
     * The location client must exist before initLocConfig runs, because that method configures it
     * and installs the listeners that finish the open flow.
     */
    public DataNetModulePresenter(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.locationClient = new LocationClient(activity);
        this.geocoder = new Geocoder(activity);
        this.mockLocationDetector = MockLocationDetector.with(activity);
        this.fileUploadClient = FileUploadClient.getInstance();
        initLocConfig();
    }

    /**
     * 从AI上传接口返回结果中提取文件数据
     * 提取顺序：outerData.data.data
     * 如果提取成功，返回格式化后的JSON；如果提取失败，返回错误响应
     */
    private com.alibaba.fastjson.JSONObject extractFileData(com.alibaba.fastjson.JSONObject outerData) {
        try {
            com.alibaba.fastjson.JSONObject response = new com.alibaba.fastjson.JSONObject();

            // Both nested levels must be present and non-null. For example
            // {"data":{"data":{"id":"x"}}} becomes {"code":"0","data":{"id":"x"}}, while a null
            // outerData or a missing inner key falls through to the error reply below.
            if (outerData != null && outerData.containsKey("data")) {
                com.alibaba.fastjson.JSONObject middleData = outerData.getJSONObject("data");
                if (middleData != null && middleData.containsKey("data")) {
                    com.alibaba.fastjson.JSONObject innerData = middleData.getJSONObject("data");
                    if (innerData != null) {

                        // The code is the string "0" here, while the errors that
                        // performAiFileUpload builds itself use the integer -1.
                        response.put("code", "0");
                        response.put("data", innerData);

                        XLog.tag(TAG).i("成功提取并格式化文件数据");
                        return response;
                    }
                }
            }

            // 如果没有找到数据，返回错误响应
            response.put("code", "-1");
            response.put("msg", "数据格式异常");
            XLog.tag(TAG).w("无法提取文件数据，返回错误响应");
            return response;
        } catch (Exception e) {
            XLog.tag(TAG).e("提取文件数据失败: " + e.getMessage());
            com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
            errorResponse.put("code", "-1");
            errorResponse.put("msg", "数据处理异常: " + e.getMessage());
            return errorResponse;
        }
    }

    // 用于DataNetModule的构造方法
    public DataNetModulePresenter(DataNetModule dataNetModule, Context context) {
        this.dataNetModule = dataNetModule;
        this.context = context;
        this.activity = (Activity) context;
        this.fileUploadClient = FileUploadClient.getInstance();
        this.locationClient = new LocationClient(context);
        this.geocoder = new Geocoder(context);
        this.mockLocationDetector = MockLocationDetector.with(context);
        initLocConfig();
    }

    /**
     * A call with another activity than the held one builds a new instance, so a finished activity
     * is not kept and dialogs and opens use the current window.
     */
    public static DataNetModulePresenter getInstance(Activity activity) {
        // Instances are compared by reference. A different activity forces a rebuild, which also
        // resets every per-file field to its initial value.
        if (null == instance || instance.activity != activity) {
            synchronized (DataNetModulePresenter.class) {
                // Tested again under the lock so that two threads asking for the same activity
                // build only one presenter.
                if (null == instance || instance.activity != activity) {
                    instance = new DataNetModulePresenter(activity);
                }
            }
        }
        return instance;
    }


    public Observable<FileVersionEntity> compareVersion(String filePub, String fileArea, int fileVersionCode) {
        // Sends the file's publisher and area for comparison with the server. A putOpt failure is
        // only printed, and the body then lacks that key.
        JSONObject params = new JSONObject();
        try {
            params.putOpt("version1", filePub);
            params.putOpt("version2", fileArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        return Api.getYing().compareVersion(body)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<FileVersionEntity>() {
                    @Override
                    public void accept(FileVersionEntity entity) throws Exception {
                        // The reply is stamped with the values that were sent, so the later filter
                        // in openFile compares fileVersionCode parsed from the local header with
                        // CommonData.fileVersionCode.
                        entity.filePub = filePub;
                        entity.fileArea = fileArea;
                        entity.fileVersionCode = fileVersionCode;
                    }
                })
                .doOnError(throwable -> {
                    // Both branches send the same network notice, so every failure of this request
                    // reaches the front end as a network error. The error still goes downstream
                    // and ends the openFile chain.
                    if (throwable instanceof UnknownHostException) {
                        notNetCallbackTip();
                    }else {
                        notNetCallbackTip();
                    }
                });
    }

    private void go2Approve() {
        // Runs synchronously on the calling thread. The Hong Kong/Taiwan region check is made
        // before the approval open, and nothing happens when newFile is null.
        Observable.just(mApproveId)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String approveId) throws Exception {
                        if (CommonData.isHongKongTaiwan()) {
                            BroadcastPools.sendNoLocPermission(context,
                                    103,
                                    AppGlobals.getApplication()
                                            .getString(R.string.hint_area_not_hktaiw));
                        } else {
                            if (null != newFile) {
                                // The approval id is handed to ShareFileUtils.openFile together
                                // with the file path.
                                ShareFileUtils.openFile(activity, newFile.getAbsolutePath(), approveId);
                            }
                        }
                    }
                }).subscribe();
    }

    public Observable<BaseEntity> approveStatus(String approveId) {
        // The reply's data is read in openFile as a boolean. Unlike the other requests, only an
        // UnknownHostException sends the network notice here.
        return Api.getYing().approveStatus(approveId)
                .doOnError(throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        notNetCallbackTip();
                    }
                });
    }

    public Observable<EntityBack<DataPermissionInfo>> getDataAssetPermissions1(String assetId) {
        // Both error branches send the same network notice; the error then ends the openFile
        // chain.
        return Api.getYing().getDataAssetPermissions1(assetId)
                .doOnError(throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                notNetCallbackTip();
                            } else {
                                notNetCallbackTip();
                            }
                        }
                );
    }

    public void openFile(Activity activity) {
        // Delegates with fromOut false. fromOut only matters in openFile's branch for files with
        // no fileId.
        openFile(activity, false);
    }

    private void openFirstFile(){
        // Asks the server for the shared file's details before opening. It keeps restrictAddress
        // for the address filter in openFile and chooses between the first-open dialog and a
        // direct open.
        JSONObject params = new JSONObject();
        try {
            params.putOpt("fileId",this.fileId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        Api.getYing().getSharedDetail2(body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new BaseConsumer<BaseEntity>(){
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        super.accept(baseEntity);
                        // Only a successful reply with data updates restrictAddress. A failed or
                        // empty reply still opens, but with the restrictAddress left from an
                        // earlier file.
                        if(baseEntity.isSuccess()&&baseEntity.data!=null){
                            // JSON.toJSON turns the untyped data into a fastjson object so fields
                            // can be read by name; the cast assumes data is an object rather than
                            // an array or scalar.
                            com.alibaba.fastjson.JSONObject json = (com.alibaba.fastjson.JSONObject) JSON.toJSON(baseEntity.data);
                            restrictAddress=json.getString("restrictAddress");
                            Integer openStatus=json.getInteger("openStatus");

                            // Only openStatus 0 shows the dialog. Any other value, or none, goes
                            // straight to openFile.
                            if(openStatus!=null){
                                //0 表示首开
                                if (openStatus == 0) {
                                    showFirstOpenDialog(activity);
                                }else {
                                    openFile(activity);
                                }
                            }else {
                                openFile(activity);
                            }
                        }else{
                            openFile(activity);
                        }
                    }
                })
                .doOnError(throwable -> {
                    // Network failures stop here with a notice; openFile is not called.
                    if (throwable instanceof UnknownHostException) {
                        notNetCallbackTip();
                    }else {
                        notNetCallbackTip();
                    }
                })
                // The failure is answered in doOnError above.
                .subscribe(baseEntity -> { }, throwable -> { });

    }

    public void showFirstOpenDialog(Activity activity) {
        // Cancelling sends code 0 through ShareToolModule's openFileCallback with invoke, which
        // uses the callback once. Confirming starts the full openFile checks.
        DialogHelper.createInstance(activity).addContent(activity.getString(R.string.hint_first_open))
                .addBtnDescribe(activity.getString(R.string.cancel),activity.getString(R.string.sure), new IDialogListener() {
                    @Override
                    public void onLeftClick() {
                        if(ShareToolModule.openFileCallback!=null){
                            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                            jsonObject.put("code", 0);
                            ShareToolModule.openFileCallback.invoke(jsonObject);
                        }
                    }

                    @Override
                    public void onRightClick() {
                        openFile(activity);
                    }
                }).createCommonDialog();
    }

    public void openFile(Activity activity, boolean fromOut) {
        // Each filter below either passes the value on or reports a refusal by toast or broadcast
        // and ends the chain. The order is: plain file, version, region, emulator, login,
        // approval, server permission, address rule, location permission, and then a location fix.
        Observable.just(fileId)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // 非加密文件直接打开
                        if (TextUtils.isEmpty(s)) {
                            if (newFile != null) {
                                ShareFileUtils.openFile(activity, newFile.getAbsolutePath(), "", fromOut);
                            } else {
                                ToastUtils.show("分享文件不存在");
                            }
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Function<String, Observable<FileVersionEntity>>() {

                    @Override
                    public Observable<FileVersionEntity> apply(String s) throws Exception {
                        // Compatibility defaults to false, so a missing fileVersion, or one
                        // without exactly three dash parts, is refused by the next filter.
                        FileVersionEntity entity = new FileVersionEntity();
                        entity.versionCompatible = false;
                        if (!TextUtils.isEmpty(fileVersion)) {
                            String[] splits = fileVersion.split("-");
                            if (splits.length == 3) {
                                entity.filePub = splits[0];
                                entity.fileArea = splits[1];
                                String[] codes = splits[2].split("\\.");
                                if (codes.length == 2) {
                                    // The two numbers are joined as text before parsing. For
                                    // example, "2.5" gives 25 and "2.10" gives 210. A non-numeric
                                    // part throws NumberFormatException, which ends the chain in
                                    // the empty error handler.
                                    entity.fileVersionCode = Integer.parseInt(codes[0] + "" + codes[1]);
                                }
                                // When publisher and area match this app's, compatibility is
                                // decided locally. Otherwise the server's reply from
                                // compareVersion replaces the local entity.
                                if (!CommonData.filePub.equals(splits[0]) || !CommonData.fileArea.equals(splits[1])) {
                                    return compareVersion(splits[0], splits[1], entity.fileVersionCode);
                                } else {
                                    entity.versionCompatible = true;
                                }
                            }
                        }

                        return Observable.just(entity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<FileVersionEntity>() {
                    @Override
                    public boolean test(FileVersionEntity entity) throws Exception {
                        boolean compatible = entity.versionCompatible;
                        // An incompatible file is refused with a toast. A compatible file whose
                        // code exceeds the app's, for example 25 against 24, only gets a warning
                        // and goes on.
                        if (!compatible) {
                            ToastUtils.show("当前数保保版本较低，无法打开此文件，请升级到最新版本后再试");
                        } else {
                            if (CommonData.fileVersionCode < entity.fileVersionCode) {
                                ToastUtils.show("当前数保保版本较低，可能无法打开此文件，建议升级到最新版本");
                            }
                        }

                        return compatible;
                    }
                })
                .map(entity -> {
                    // The version entity is dropped and the pipeline carries fileId again for the
                    // following checks.
                    return fileId;
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Outside the CN setting the file is refused by broadcast before any
                        // further request is made.
                        if (!CommonData.isCN) {
                            BroadcastPools.sendNoCNPermission(context, AppGlobals.getApplication().getString(R.string.hint_area_not_hktaiw));
                            return false;
                        }
                        return true;
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // A positive emulator check ends the chain with a broadcast; see
                        // checkIsEmulator for how it is decided.
                        if (checkIsEmulator()) {
                            BroadcastPools.sendIsEmulator(context);
                            return false;
                        }
                        return true;
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Visitors get the not-logged-in broadcast and the file stays closed.
                        if (CommonData.isVisitor()) {
                            BroadcastPools.sendNoLogin(context);
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Function<String, Observable<BaseEntity>>() {
                    @Override
                    public Observable<BaseEntity> apply(String s) throws Exception {
                        // With no approval id, a local entity whose data is false stands for "not
                        // in approval mode", so no request is sent.
                        if (TextUtils.isEmpty(mApproveId)) {
                            BaseEntity entity = new BaseEntity();
                            entity.data = false;
                            return Observable.just(entity);
                        } else {
                            return approveStatus(mApproveId);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(BaseEntity baseEntity) throws Exception {
                        // Null data counts as no permission. True switches to go2Approve and ends
                        // this chain, and false continues to the permission request.
                        if (baseEntity == null || baseEntity.data == null) {
                            BroadcastPools.sendFileNoPermission(context, fileId);
                            return false;
                        } else {
                            boolean approve = (boolean) baseEntity.data;
                            if (approve) {
                                //审批模式
                                go2Approve();
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                })
                .map(new Function<BaseEntity, String>() {
                    @Override
                    public String apply(BaseEntity baseEntity) throws Exception {
                        return fileId;
                    }
                })
                .flatMap(new Function<String, Observable<EntityBack<DataPermissionInfo>>>() {
                    @Override
                    public Observable<EntityBack<DataPermissionInfo>> apply(String s) throws Exception {
                        // The emitted value is not used; the permission request is keyed by
                        // dataAssetId, not fileId.
                        return getDataAssetPermissions1(dataAssetId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<EntityBack<DataPermissionInfo>>() {
                    @Override
                    public boolean test(EntityBack<DataPermissionInfo> dataPermissionInfoEntityBack) throws Exception {
                        DataPermissionInfo permissionInfo = dataPermissionInfoEntityBack.data;
                        if (permissionInfo == null) {
                            BroadcastPools.sendFileNoPermission(context, fileId);
                            return false;
                        }
                        int type = permissionInfo.type;
                        int status = permissionInfo.status;
                        int viewsNum = permissionInfo.viewsNum;
                        // Access needs type 2, status 0 and a viewsNum that is positive or exactly
                        // -1. For example viewsNum 3 or -1 passes, while 0 or -2 sends the
                        // no-permission broadcast.
                        if (type == 2 && status == 0 && (viewsNum > 0 || viewsNum == -1)) {

                        } else {
                            BroadcastPools.sendFileNoPermission(context, fileId);
                            return false;
                        }
                        return true;
                    }
                })
                .filter(new Predicate<EntityBack<DataPermissionInfo>>() {

                    @Override
                    public boolean test(EntityBack<DataPermissionInfo> back) throws Exception {
                        String info="";
                        if(!TextUtils.isEmpty(restrictAddress)) {
                            info = restrictAddress;
                            // A restrictAddress that is not valid JSON throws here; the chain then
                            // ends in the empty error handler with the file unopened.
                            locJsonObj = new JSONObject(info);
                        }
                        try {
                            // A missing key throws JSONException at that read, so the fields after
                            // it are not read and keep their earlier values.
                            limitProvince = locJsonObj.getString("provinces");
                            limitCity = locJsonObj.getString("citys");
                            limitDistrict = locJsonObj.getString("areas");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Without an address rule, or with no province limit, the file opens here
                        // and the chain stops before any location work.
                        if (TextUtils.isEmpty(info) || TextUtils.isEmpty(limitProvince)) {
                            if (newFile != null) {
                                ShareFileUtils.openFile(activity, newFile.getAbsolutePath(),"");
                            }

                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Function<EntityBack<DataPermissionInfo>, Observable<Permission>>() {
                    @Override
                    public Observable<Permission> apply(EntityBack<DataPermissionInfo> back) throws Exception {
                        // requestEach emits one Permission result for fine location.
                        return requestLocationPermission(activity);
                    }
                })
                .filter(permission -> {
                    if (!permission.granted) {
                        // A denied permission sends code 101 with a hint, and no location request
                        // is started.
                        BroadcastPools.sendNoLocPermission(context, 101,
                                AppGlobals.getApplication()
                                        .getString(R.string.hint_location_permission_get));
                        return false;
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(permission -> {
                    // The fix arrives later in the OnLocationListener from initLocConfig, which
                    // decides whether newFile opens.
                    startLocation();
                })
                // A failed request is answered in its doOnError; an address rule that is no JSON
                // leaves the file closed.
                .subscribe(permission -> { }, throwable -> { });
    }

    private void initLocConfig() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // One coarse, low-power fix is requested without the last known location, so each
        // startLocation judges a fresh reading; the 5000 ms interval and 0 m distance go to the
        // location client.
        LocationOption option = locationClient.getLocationOption()
                /**
                 * 设置定位模式
                 *
                 * 精度策略，有高精度、低精度、无要求。
                 * Criteria.ACCURACY_FINE: 高精度
                 * Criteria.ACCURACY_COARSE: 低精度
                 * Criteria.NO_REQUIREMENT: 无要求
                 *
                 * @param accuracy 设置精度策略
                 */
                .setAccuracy(Criteria.ACCURACY_COARSE)
                /**
                 * 设置功耗策略。
                 *
                 * Criteria.POWER_LOW: 低功耗
                 * Criteria.POWER_HIGH: 高功耗
                 * Criteria.POWER_MEDIUM: 中等功耗
                 * Criteria.NO_REQUIREMENT: 无功耗要求
                 *
                 * @param policy 设置功耗策略
                 */
                .setPowerRequirement(Criteria.POWER_LOW)
                /**
                 * 设置获取最小间隔时间，单位为毫秒
                 *
                 * @param minTime 最小间隔时间
                 */
                .setMinTime(5000)
                /**
                 * 设置获取最小距离
                 *
                 * @param minDistance 最小距离(米)
                 */
                .setMinDistance(0)
                /**
                 * 设置是否仅定位一次
                 *
                 * @param onceLocation true：定位一次
                 */
                .setOnceLocation(true)
                /**
                 * 不使用缓存的上一次已知定位信息
                 */
                .setLastKnownLocation(false);
        locationClient.setLocationOption(option);

        locationClient.setOnLocationListener(new OnLocationListener() {
            // Decides the final step of openFile. It geocodes the fix, rejects mock locations,
            // matches the limit fields, and then opens newFile or sends a code 102 or 103
            // broadcast.
            @Override
            public void onLocationChanged(@NonNull Location location) {
                Log.d(TAG, "onLocationChanged(location = ${location})");
                StringBuilder message = new StringBuilder();
                List<Address> addresses = null;
                try {
                    // Up to 10 addresses are asked for, but only the first is used. An IOException
                    // leaves the list null, so province, city and district stay "" and any
                    // non-empty limit then fails to match.
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The message is built only for the log line below.
                message.append("Time: \t").append(format.format(new Date(location.getTime()))).append("\n");

                message.append("Provider: \t").append(location.getProvider()).append("\n");

                message.append("Longitude: \t").append(location.getLongitude()).append("\n");

                message.append("Latitude: \t").append(location.getLatitude()).append("\n");

                String adminArea = "";
                String city="";
                String district="";
                if (addresses != null && !addresses.isEmpty()) {
                    adminArea = addresses.get(0).getAdminArea();
                    city= addresses.get(0).getLocality();
                    district= addresses.get(0).getSubLocality();
                    message.append("Address: \t").append(addresses.get(0).getAddressLine(0)).append("\n");

                    message.append("Province: \t").append(addresses.get(0).getAdminArea()).append("\n");

                    message.append("City: \t").append(addresses.get(0).getLocality()).append("\n");

                    message.append("District: \t").append(addresses.get(0).getSubLocality()).append("\n");
                }
                boolean isMockLocation = mockLocationDetector.isMockLocation(location);
                // From Android 12 (API 31) the platform's own mock flag replaces the detector's
                // result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    isMockLocation = location.isMock();
                }

                message.append("isMockLoc: \t").append(isMockLocation).append("\n");
                XLog.tag(TAG).i(message.toString());
                if (isMockLocation) {
                    // A mock location sends code 102 and the file stays closed.
                    BroadcastPools.sendNoLocPermission(context, 102,
                            AppGlobals.getApplication()
                                    .getString(R.string.hint_isMockLoc));
                } else {
                    // Each non-empty limit must equal the geocoded value exactly. For example, a
                    // limit of 广东省/深圳市 with no district matches an address in 广东省 and 深圳市 whatever
                    // its district. A province limit naming Macau, Hong Kong or Taiwan never
                    // matches.
                    boolean locationMatch = true;
                    if (!TextUtils.isEmpty(limitProvince)) {
                        locationMatch = limitProvince.equals(adminArea);
                        if (limitProvince.contains("澳门")) {
                            locationMatch = false;
                        }
                        if (limitProvince.contains("香港")) {
                            locationMatch = false;
                        }
                        if (limitProvince.contains("台湾")) {
                            locationMatch = false;
                        }
                    }
                    if(!TextUtils.isEmpty(limitCity)){
                        boolean cityMatch=limitCity.equals(city);
                        if(!cityMatch)
                            locationMatch=false;
                    }
                    if(!TextUtils.isEmpty(limitDistrict)){
                        boolean districtMatch=limitDistrict.equals(district);
                        if(!districtMatch)
                            locationMatch=false;
                    }

                    // The Hong Kong/Taiwan region setting is checked before the match result, so
                    // it refuses with code 103 even when the location matches.
                    if (CommonData.isHongKongTaiwan()) {
                        BroadcastPools.sendNoLocPermission(context, 103,
                                AppGlobals.getApplication()
                                        .getString(R.string.hint_area_not_hktaiw));
                    } else {
                        if (locationMatch) {
                            if (null != newFile) {
                                ShareFileUtils.openFile(activity, newFile.getAbsolutePath(),"");
                            }
                        } else {
                            String hintMsg="";
                            // The region hint is used when the limit or the geocoded province
                            // names Macau, Hong Kong or Taiwan; otherwise the general out-of-range
                            // message is sent.
                            if (limitProvince.contains("澳门") ||
                                    limitProvince.contains("香港") ||
                                    limitProvince.contains("台湾") ||
                                    adminArea.contains("澳门") ||
                                    adminArea.contains("香港") ||
                                    adminArea.contains("台湾")) {
                                hintMsg=AppGlobals.getApplication()
                                        .getString(R.string.hint_area_not_hktaiw);
                            } else {
                                hintMsg="该文件有地理位置使用限制，请移动到相应范围内再尝试打开。";
                            }
                            BroadcastPools.sendNoLocPermission(context, 103,hintMsg);
                        }
                    }
                }
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
                super.onProviderDisabled(provider);
                Log.d(TAG, "onProviderDisabled(provider = ${provider})");
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
                super.onProviderEnabled(provider);
                Log.d(TAG, "onProviderEnabled(provider = ${provider})");
            }
        });
        locationClient.setOnExceptionListener(new OnExceptionListener() {
            @Override
            public void onException(int errCode, @NonNull Exception e) {
                Log.w(TAG, "onException(errorCode = ${errorCode}, e = ${e})");
            }
        });
    }

    private void startLocation() {
        // A running request is stopped first so the one-shot option applies to a new request.
        if (locationClient.isStarted()) {
            locationClient.stopLocation();
        }
        locationClient.startLocation();
    }

    public Observable<Permission> requestLocationPermission(Activity activity) {
        // Uses the given activity to show the system permission prompt.
        return new RxPermissions(activity)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 通过回调通知前端网络异常
     */
    public void notNetCallbackTip(){
        // Skipped when no notify callback is registered. invokeAndKeepAlive leaves the callback
        // usable, so repeated network failures each reach the front end.
        if(DataNetModule.notifyCallback!=null){
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("code", -1);
            jsonObject.put("msg", "网络异常");
            DataNetModule.notifyCallback.invokeAndKeepAlive(jsonObject);
        }
    }

    /**
     * 接收从文件管理应用传来的文件
     *
     * @param intent
     */
    public void handleSharedFile(Activity activity, Intent intent) {

        // Content URIs are copied into the app's directory and file URIs are used in place. Any
        // other scheme, or a failed copy, leaves mInputFile set by an earlier call.
        if (intent.getData().getScheme().equals("content")) {

            if (copyFileToTemp(intent) && mTempFile != null) {
                mInputFile = mTempFile;
            } else {
                XLog.tag("DataNetModulePresenter").i("couldn't create temporary file from " + intent.getData());
            }
        } else if (intent.getData().getScheme().equals("file")) {
            mInputFile = new File(intent.getData().getPath());
            XLog.tag("DataNetModulePresenter").i("SCHEME_FILE: getPath():" + intent.getData().getPath());
        }
        newFile = mInputFile;
        // needRename true lets checkHeaderInfo rename a shared protected file into the app's
        // directory.
        handleFile(mInputFile, true, false);
    }

    public void handleLocalFile(String path, String dataAssetId) {
        File file = new File(path);
        mInputFile = file;
        newFile = mInputFile;
        // The asset id must be stored before handleFile, because the openFile chain it starts
        // reads dataAssetId.
        this.dataAssetId = dataAssetId;
        handleFile(file, false, false);
    }

    public void handleLocalFile(String path, boolean fromOut) {
        File file = new File(path);
        mInputFile = file;
        newFile = mInputFile;
        // This overload does not touch dataAssetId, so a later permission request uses whatever an
        // earlier call stored.
        handleFile(file, false, fromOut);
    }

    private void handleFile(File file, boolean needRename, boolean fromOut) {
        // checkHeaderInfo must run first, because the branch below depends on the fileId it fills.
        // A missing file only shows a toast.
        if (null != file && file.exists()) {
            checkHeaderInfo(file.getAbsolutePath(), needRename);
            // Protected files go through openFirstFile to fetch server details; files with no
            // header go to openFile, whose first filter opens them directly.
            if (!TextUtils.isEmpty(fileId)) {
                openFirstFile();
            } else {
                openFile(activity, fromOut);
            }

        } else {
            ToastUtils.show("文件不存在!");
        }

    }

    /**
     * Copy the file returned from the file manager to the temporary directory
     *
     * @param intent Intent object from the file manager
     * @return true if copy successful, false if something is wrong
     */
    public boolean copyFileToTemp(Intent intent) {

        String filePath = intent.getData().getPath();
        // A path containing this folder segment is treated as a file already inside the app's
        // storage. mTempFile points at the same name in the LB or encoded directory, and true is
        // returned without copying or checking that the file exists.
        if (!TextUtils.isEmpty(filePath) && filePath.contains("/数保保/")) {
            mTempFile = new File(LBFileTool.getLBFileDir(), baseNameOf(intent.getData().getLastPathSegment()));
            if (filePath.contains("/数保保/加密文件/")) {
                mTempFile = new File(LBFileTool.getLBFileEncodedDir(), baseNameOf(intent.getData().getLastPathSegment()));
            }
            return true;
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        ContentResolver contentResolver = AppGlobals.getApplication().getContentResolver();
        try {
            AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(intent.getData(), "r");
            // A null descriptor means the provider could not open the URI for reading, so no
            // temporary file is made.
            if (assetFileDescriptor == null) {
                android.util.Log.e(TAG, "couldn't create assetfiledescriptor from " + intent.getDataString());
                return false;
            }
            inChannel = assetFileDescriptor.createInputStream().getChannel();

            List<String> paths = intent.getData().getPathSegments();
            // A random UUID is the name when the URI has no path segments.
            String path = UUID.randomUUID().toString();
            if (!paths.isEmpty()) {
                path = baseNameOf(paths.get(paths.size() - 1));
                // 不支持的文件名按MIME类型补充扩展名
                if (!ShareFileUtils.checkSupport(path)) {
                    String type = intent.getType();
                    String[] split = type.split("/");
                    if (split.length > 0) {
                        path += "." + split[split.length - 1];
                    }
                }
            }
            mTempFile = new File(LBFileTool.getLBFileDir(), path);
            outChannel = new FileOutputStream(mTempFile).getChannel();

            long written = 0;
            // transferFrom may copy fewer bytes than asked, so the loop keeps going from the
            // running total until the whole input is written.
            while (written < inChannel.size())
                written += outChannel.transferFrom(inChannel, written, inChannel.size());
            // Closing the input channel again in finally has no further effect.
            inChannel.close();
            android.util.Log.e(TAG, "Success copying " + written + " bytes");
        } catch (IOException e) {
            return false;
        } finally {
            // A return inside finally replaces the try block's result, so a close failure makes
            // the method return false even after a full copy.
            try {
                if (outChannel != null)
                    outChannel.close();
                if (inChannel != null)
                    inChannel.close();
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    private static String baseNameOf(String segment) {
        // File.getName drops any directory part. For example "a/b/report.pdf" becomes
        // "report.pdf", while null, empty, "." or ".." fall back to a random UUID, so the result
        // never names a parent directory.
        String name = segment == null ? "" : new File(segment).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return UUID.randomUUID().toString();
        }
        return name;
    }

    /**
     * 解析首部信息
     *
     * @param lbPath
     * @return
     */
    public String checkHeaderInfo(String lbPath, boolean isSaveEncodedFileNewName) {
        // Per-file fields are cleared before parsing, so a file without a header leaves fileId
        // empty and is opened as a plain file.
        if (TextUtils.isEmpty(lbPath)) {return "";}
        fileId = "";
        fileName = "";
        mApproveId = "";
        approveUserIds = null;
        fileVersion = "";
        this.lbPathString = lbPath;
        // Header entries are keyed by byte. Key 1 holds JSON with fileId, and key 2 holds JSON
        // with fileName, approveId, userViewer and fileVersion.
        HashMap<Byte, String> stringHashMap = LBFile.readLBFileMenbrance(lbPath);

        XLog.tag("DataNetModulePresenter").i(stringHashMap.toString());
        if (!stringHashMap.isEmpty()) {
            Set<Byte> bytes = stringHashMap.keySet();

            for (Byte aByte : bytes) {
                if (aByte == 1) {
                    permissionInfo =stringHashMap.get(aByte);
                }else if(aByte==2){
                    assetInfo=  stringHashMap.get(aByte);
                }
            }
            if(!TextUtils.isEmpty(permissionInfo)){
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(permissionInfo);
                fileId =  jsonObject.getString("fileId");
            }
            if(!TextUtils.isEmpty(assetInfo)){
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(assetInfo);
                fileName = jsonObject.getString("fileName");
                mApproveId = jsonObject.getString("approveId");
                approveUserIds =jsonObject.getJSONArray("userViewer");
                fileVersion =jsonObject.getString("fileVersion");
            }


        }
        // A rename happens only for shared files that carry a fileId and are not already under the
        // encoded folder.
        if (isSaveEncodedFileNewName && !TextUtils.isEmpty(fileId) && !lbPath.contains("/数保保/加密文件")) {
            setEncodedFileRenameTo(new File(lbPath));
        }
        return fileId;
    }

    public void setEncodedFileRenameTo(File temp) {
        // Without a fileName from the header, only a toast is shown and newFile keeps the source
        // path.
        if (!TextUtils.isEmpty(fileName)) {
            File newFile = diffFileName(temp, fileName);
            if (newFile != null) {
                // newFile is set to the target before renameTo runs, so it names the target
                // whether or not the rename succeeds. A null result (counter -1) keeps the
                // previous newFile.
                this.newFile = newFile;
            }
            if (temp.renameTo(this.newFile)) {
                XLog.i("rename file success");
            } else {
                XLog.i("rename file failed");
            }
        } else {
            ToastUtils.show("文件不识别");
        }
    }

    public File diffFileName(File file, String fileName) {
        if (file.exists()) {
            // A per-name counter kept in MMKV numbers the copies. For "report.pdf" the first call
            // gives "report(1).pdf" and stores 1, and the next gives "report(2).pdf". A stored -1
            // returns null.
            int num = MMKV.defaultMMKV().getInt(fileName, 0);
            File newFile = null;
            if (num != -1) {
                num++;
            } else {
                return null;
            }
            // The counter goes before the last dot, so the name must contain a dot; otherwise
            // substring throws.
            String tempName = fileName.substring(0, fileName.lastIndexOf(".")) + "(" + num + ")" + fileName.substring(fileName.lastIndexOf("."));
            String fileDir = LBFileTool.getLBFileDir();
            // Files with a fileId go to the encoded directory, and others go to the plain LB
            // directory.
            if (!TextUtils.isEmpty(fileId)) {
                fileDir = LBFileTool.getLBFileEncodedDir();
            }
            newFile = new File(fileDir, tempName);
            MMKV.defaultMMKV().putInt(fileName, num);
            return newFile;
        }
        // A file that does not exist is returned unchanged.
        return file;
    }

    public void upLoadFile(String filePath, String url, UniJSCallback uniJSCallback) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        XLog.tag("DataNetModulePresenter").i("upLoadFile:" + file.getName());
        if (filePath.startsWith("file:///")) {
            file = new File(URI.create(filePath));
        }
        if (file.exists()) {


            file.setReadable(true);
            final String filename = file.getName();
            long fileLength = file.length();
            final int[] lastIntPer = {0};
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, new ProgressListener() {
                @Override
                public void onProgress(long progress) {
                    // Progress is turned into a truncated percentage and reported only at
                    // multiples of 20 that differ from the last value. For a 1000-byte file, 200
                    // bytes reports 20, 250 reports nothing, and 1000 reports 100 with a final
                    // invoke and removes the map entry.
                    int progressInt = (int) ((progress) / ((double) fileLength) * 100);
                    if (progressInt % 20 == 0) {
                        if (progressInt != lastIntPer[0]) {
                            if (progressInt == 100) {
                                uniJSCallback.invoke(progressInt);
                                XLog.tag("DataNetModulePresenter").i(filename + " 100 progress " + progressInt);
                                if (uploadFileMap.get(url) != null) {
                                    uploadFileMap.remove(url);
                                }
                            } else {
                                XLog.tag("DataNetModulePresenter").i(filename + " progress " + progressInt);
                                uniJSCallback.invokeAndKeepAlive(progressInt);
                            }
                        }
                    }

                    // The last value is recorded on every callback, so a repeated 20 is suppressed
                    // but 20 after 25 would be reported again.
                    lastIntPer[0] = progressInt;
                }
            }, MediaType.parse("application/octet-stream"));
            Disposable disposable = Api.getYing().uploadFile(url, progressRequestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(object -> {
                    })
                    .doOnError(throwable -> {
                        // Only an unknown host sends the network notice; the progress callback is
                        // not told about failures.
                        if (throwable instanceof UnknownHostException) {
                            notNetCallbackTip();
                        }
                    })
                    // The failure is handled in doOnError above.
                    .subscribe(object -> { }, throwable -> { });
            // Uploads with an empty URL are not tracked, so cancelUploadFile cannot stop them.
            if (!TextUtils.isEmpty(url))
                uploadFileMap.put(url, disposable);
        } else {
            XLog.tag("DataNetModulePresenter").i("文件不存在");
        }

    }


    public void cancelUploadFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        XLog.tag("DataNetModulePresenter").i("cancelUploadFile:" + filePath);
        // The key is the URL that was passed to upLoadFile, whatever the parameter is called.
        Disposable disposable = uploadFileMap.get(filePath);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            uploadFileMap.remove(filePath);
        }
    }


    public void upLoadCloudyDiskFile(String shareFileId, UniJSCallback uniJSCallback) {
        XLog.tag("FileUploadClient").i("upLoadCloudyDiskFile:" + shareFileId);
        try {
            if (fileUploadClient != null) {
                // The queued row is looked up by share id. With no row, nothing is uploaded and
                // the callback is never called; any exception is rethrown unchecked.
                CloudyDiskWaitUploadFile cloudyDiskWaitUploadFile = CacheDataBase.getDataBase().uploadFileDao().queryByShareId(shareFileId);
                if (cloudyDiskWaitUploadFile != null) {
                    fileUploadClient.upLoadFile(cloudyDiskWaitUploadFile, uniJSCallback);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void cancelUploadCloudDiskFile(String shareFileId) {
        CloudyDiskWaitUploadFile task = CacheDataBase.getDataBase().uploadFileDao().queryByShareId(shareFileId);
        if (fileUploadClient != null && task != null) {
            // FileUploadClient cancels by the row's file URL rather than the share id.
            fileUploadClient.cancelUploadFile(task.getFileUrl());
        }
    }

    public void changeAllUpLoadCloudyDiskFileStatus(int status, UniJSCallback uniJSCallback) {
        UploadFileDao uploadFileDao = CacheDataBase.getDataBase().uploadFileDao();
        // Every row's status changes before the queue is refreshed, so the refresh sees the new
        // statuses. Code 0 is then sent with invoke, using the callback once.
        uploadFileDao.updateAllStatus(status);
        fileUploadClient.refreshUploadQueue(uniJSCallback);
        if (uniJSCallback != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                uniJSCallback.invoke(jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void changeMultipleUpLoadCloudyDiskFileStatus(JSONArray shareFileIds, int status, UniJSCallback uniJSCallback) {
        UploadFileDao uploadFileDao = CacheDataBase.getDataBase().uploadFileDao();
        List<String> shareFileIdList = new ArrayList<>();
        // The fastjson array is copied into a list of strings for the DAO's id-based update.
        for (int i = 0; i < shareFileIds.size(); i++) {
            shareFileIdList.add(shareFileIds.getString(i));
        }

        uploadFileDao.queryAll();
        uploadFileDao.updateUploadStatusByFileIds(shareFileIdList, status);
        uploadFileDao.queryAll();
        // The refresh runs after the update so the queue picks up the changed rows.
        fileUploadClient.refreshUploadQueue(uniJSCallback);
        if (uniJSCallback != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                uniJSCallback.invoke(jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void changeAllUpLoadCloudyDiskFileStatus(List<Integer> status, int newStatus, UniJSCallback uniJSCallback) {
        UploadFileDao uploadFileDao = CacheDataBase.getDataBase().uploadFileDao();
        // Passes the new status and the status list to the DAO, and logs the current tenant's rows
        // before and after the update.
        XLog.v(uploadFileDao.queryByTenant(CommonData.user.getTenantId()));
        uploadFileDao.updateAllStatus(newStatus, status);
        XLog.v(uploadFileDao.queryByTenant(CommonData.user.getTenantId()));
        fileUploadClient.refreshUploadQueue(uniJSCallback);
        if (uniJSCallback != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                uniJSCallback.invoke(jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }


    public boolean checkIsEmulator() {
        // The CPU check runs first and a positive result returns at once; the second detector's
        // result is logged only when both are negative.
        boolean isIntelOrAmdCpu = DetectEmulatorHelper.checkIsNotRealPhone();
        XLog.tag("DataNetModulePresenter").i("isIntelOrAmdCpu:" + isIntelOrAmdCpu);
        if (isIntelOrAmdCpu) {
            return true;
        }

        boolean isEmulator = DetectEmulatorHelper.detectEmulator();

        if (isEmulator) {
            return true;
        }
        XLog.tag("DataNetModulePresenter").i("detectEmulator:" + isEmulator);
        return false;
    }

    public void upAlarmLog(int status, int fileType, int behaviorType) {
        // Nothing is sent unless the last parsed header gave a fileId.
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.putOpt("fileId", fileId);

            User user = CommonData.user;
            // User fields are added only when a user is set, and mobile and login IP only when
            // non-empty.
            if (user != null) {
                params.putOpt("loginId", user.userId);
                if (!TextUtils.isEmpty(CommonData.user.mobile))
                    params.putOpt("mobile", CommonData.user.mobile);
                if (!TextUtils.isEmpty(CommonData.user.loginIp))
                    params.putOpt("loginIp", CommonData.user.loginIp);
            }
            if (!TextUtils.isEmpty(fileName))
                params.putOpt("fileName", fileName);
            params.putOpt("status", status);
            params.putOpt("fileType", fileType);
            params.putOpt("behaviorType", behaviorType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        // The reply is not acted on and a failed request is dropped, so logging never blocks the
        // caller.
        Api.getYing().upAlarmLog(body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        baseEntity.isSuccess();
                    }
                })
                // A failed log request is dropped.
                .subscribe(baseEntity -> { }, throwable -> { });
    }

    /**
     * 选择本地文件并通过接口上传
     * @param uniJSCallback unijs回调对象，用于通知前端异步操作
     */
    public void uploadAiTempFile(UniJSCallback uniJSCallback) {
        XLog.tag(TAG).i("uploadAiTempFile: 启动AI文件选择器");

        // 保存回调引用，以便在onActivityResult中使用
        this.aiFileUploadCallback = uniJSCallback;

        // 调用文件选择工具，启动AI文件选择Activity
        ShareFileUtils.selectAiSupportedFileByPermission(activity, AI_FILE_REQUEST_CODE);
    }

    /**
     * 判断文件类型是否支持AI对话
     * 支持的文件类型：txt、md/markdown、pdf、html、xlsx/xls、docx、csv、jpg/jpeg/png/gif/webp
     * 
     * @param filePath 文件路径
     * @return 是否支持的文件类型
     */
    private boolean isAiSupportedFileType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        
        // 获取文件扩展名
        String extension = "";
        // The extension is taken from the last dot in the whole path and lowercased. For example
        // "/sdcard/a.PDF" gives "pdf", while "notes." or "/dir.v2/file" give no supported
        // extension.
        int lastDotIndex = filePath.lastIndexOf('.');
        if (lastDotIndex > 0 && lastDotIndex < filePath.length() - 1) {
            extension = filePath.substring(lastDotIndex + 1).toLowerCase();
        }
        
        // 支持的文件类型映射
        String[] supportedTypes = {
            "txt",                          // 文本文件
            "md", "markdown",              // Markdown文件
            "pdf",                         // PDF文件
            "html",                        // HTML文件
            "xlsx", "xls",                 // Excel文件
            "docx",                        // Word文件
            "csv",                         // CSV文件
            "jpg", "jpeg", "png", "gif", "webp"  // 图片文件
        };
        
        // 检查扩展名是否在支持列表中
        for (String supportedType : supportedTypes) {
            if (supportedType.equals(extension)) {
                return true;
            }
        }
        
        XLog.tag(TAG).e("不支持的文件类型: " + extension);
        return false;
    }

    /**
     * 判断文件大小是否在限制范围内
     * 限制大小：15MB
     * 
     * @param filePath 文件路径
     * @return 文件大小是否在限制范围内
     */
    private boolean isFileSizeWithinLimit(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        
        File file = new File(filePath);
        // 处理file:///格式的路径
        if (filePath.startsWith("file:///")) {
            file = new File(URI.create(filePath));
        }
        
        if (!file.exists()) {
            return false;
        }
        
        // The limit is inclusive: 15 * 1024 * 1024 = 15,728,640 bytes passes and one byte more
        // fails. A missing file also fails.
        long fileSize = file.length();
        // 15MB = 15 * 1024 * 1024 字节
        long maxSize = 15 * 1024 * 1024;
        
        // The MB figure in the log uses integer division, so 15.9 MB is logged as 15.
        XLog.tag(TAG).i("文件大小检查: " + file.getName() + " 大小: " + fileSize + " bytes (" + (fileSize/1024/1024) + " MB)");
        
        return fileSize <= maxSize;
    }

    /**
     * 执行AI文件上传操作
     * @param filePath 文件路径
     * @param uniJSCallback unijs回调对象，用于通知前端异步操作
     */
    private void performAiFileUpload(String filePath, UniJSCallback uniJSCallback) {
        // The checks run in order: path, type, size and existence. Each failure sends code -1 with
        // its message through invoke, so the callback is used once.
        if (TextUtils.isEmpty(filePath)) {
            XLog.tag(TAG).e("文件路径为空");
            if (uniJSCallback != null) {
                try {
                    com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                    errorResponse.put("code", -1);
                    errorResponse.put("msg", "文件路径为空");
                    uniJSCallback.invoke(errorResponse);
                } catch (Exception e) {
                    XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                }
            }
            return;
        }

        // 检查文件类型是否支持
        if (!isAiSupportedFileType(filePath)) {
            XLog.tag(TAG).e("不支持的文件类型: " + filePath);
            // 在主线程显示Toast提示
            activity.runOnUiThread(() -> {
                Toast toast = Toast.makeText(activity, "不支持的文件类型", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            });
            if (uniJSCallback != null) {
                try {
                    com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                    errorResponse.put("code", -1);
                    errorResponse.put("msg", "不支持的文件类型");
                    uniJSCallback.invoke(errorResponse);
                } catch (Exception e) {
                    XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                }
            }
            return;
        }

        // 检查文件大小是否在限制范围内
        if (!isFileSizeWithinLimit(filePath)) {
            XLog.tag(TAG).e("文件大小超出限制: " + filePath);
            // 在主线程显示Toast提示
            activity.runOnUiThread(() -> {
                Toast toast = Toast.makeText(activity, "文件大小超出限制，请选择小于15MB的文件", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            });
            if (uniJSCallback != null) {
                try {
                    com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                    errorResponse.put("code", -1);
                    errorResponse.put("msg", "文件大小超出限制，请选择小于15MB的文件");
                    uniJSCallback.invoke(errorResponse);
                } catch (Exception e) {
                    XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                }
            }
            return;
        }

        File file = new File(filePath);
        XLog.tag(TAG).i("performAiFileUpload:" + file.getName());

        // 处理file:///格式的路径
        if (filePath.startsWith("file:///")) {
            file = new File(URI.create(filePath));
        }

        if (file.exists()) {
            file.setReadable(true);

            String fileName = file.getName();

            // 创建MultipartBody.Part，使用标准的文件上传格式
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileName, requestFile);

            // 调用上传接口
            Api.getYing().uploadAiSessionFile(filePart)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (response != null) {
                        XLog.tag(TAG).i("文件上传成功: " + fileName);

                        // 将返回的实体转换为 fastjson 的 JSONObject
                        com.alibaba.fastjson.JSONObject jsonResponse = (com.alibaba.fastjson.JSONObject) JSON.toJSON(response);

                        XLog.tag(TAG).i("完整返回参数: " + jsonResponse.toJSONString());

                        // 从返回结果中提取文件相关数据
                        com.alibaba.fastjson.JSONObject responseData = extractFileData(jsonResponse);

                        XLog.tag(TAG).i("返回给前端的参数: " + responseData.toJSONString());

                        // 通过回调通知JavaScript
                        if (uniJSCallback != null) {
                            try {
                                uniJSCallback.invoke(responseData);
                                XLog.tag(TAG).i("成功回调前端");
                            } catch (Exception e) {
                                XLog.tag(TAG).e("回调前端失败: " + e.getMessage());
                            } finally {
                                // 清空回调引用
                                if (uniJSCallback == aiFileUploadCallback) {
                                    aiFileUploadCallback = null;
                                }
                            }
                        } else {
                            XLog.tag(TAG).e("uniJSCallback为空，无法回调前端");
                        }
                    } else {
                        XLog.tag(TAG).e("上传返回数据为空");
                        // 通过回调通知错误
                        if (uniJSCallback != null) {
                            try {
                                com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                                errorResponse.put("code", -1);
                                errorResponse.put("msg", "上传返回数据为空");
                                uniJSCallback.invoke(errorResponse);
                            } catch (Exception e) {
                                XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                            }
                        }
                    }
                })
                .doOnError(throwable -> {
                    XLog.tag(TAG).e("文件上传失败: " + throwable.getMessage());
                    // An unknown host also sends the network notice before the upload error goes
                    // to the callback.
                    if (throwable instanceof UnknownHostException) {
                        notNetCallbackTip();
                    }

                    // 通过回调通知错误
                    if (uniJSCallback != null) {
                        try {
                            com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                            errorResponse.put("code", -1);
                            errorResponse.put("msg", "文件上传失败: " + throwable.getMessage());
                            uniJSCallback.invoke(errorResponse);

                            XLog.tag(TAG).i("错误回调前端: " + errorResponse.toJSONString());
                        } catch (Exception e) {
                            XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                        } finally {
                            // 清空回调引用
                            if (uniJSCallback == aiFileUploadCallback) {
                                aiFileUploadCallback = null;
                            }
                        }
                    } else {
                        XLog.tag(TAG).e("uniJSCallback为空，无法回调错误信息");
                    }
                })
                // The failure is answered in doOnError above.
                .subscribe(response -> { }, throwable -> { });
        } else {
            XLog.tag(TAG).e("文件不存在: " + filePath);
            // 通过回调通知文件不存在
            if (uniJSCallback != null) {
                try {
                    com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                    errorResponse.put("code", -1);
                    errorResponse.put("msg", "文件不存在");
                    uniJSCallback.invoke(errorResponse);
                } catch (Exception e) {
                    XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                }
            }
        }
    }

    /**
     * 处理文件选择结果（由外部调用）
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的Intent数据
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        XLog.tag(TAG).i("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        XLog.tag(TAG).i("aiFileUploadCallback是否为空: " + (aiFileUploadCallback == null));

        // Only AI_FILE_REQUEST_CODE is handled. A result code other than OK or CANCELED for that
        // request leaves the stored callback waiting.
        if (resultCode == Activity.RESULT_OK && requestCode == AI_FILE_REQUEST_CODE) {
            // 检查data是否为null
            if (data == null) {
                XLog.tag(TAG).e("用户未选择任何文件");
                // 用户未选择文件时，确保释放回调引用
                if (aiFileUploadCallback != null) {
                    try {
                        com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                        errorResponse.put("code", -1);
                        errorResponse.put("msg", "用户未选择任何文件");
                        aiFileUploadCallback.invoke(errorResponse);
                        XLog.tag(TAG).i("已回调前端: 用户未选择任何文件");
                    } catch (Exception e) {
                        XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                    } finally {
                        // 确保回调引用被清空，避免重复调用
                        aiFileUploadCallback = null;
                    }
                }
                return;
            }

            Uri uri = data.getData();
            XLog.tag(TAG).i("获取到的URI: " + (uri != null ? uri.toString() : "null"));

            if (uri != null) {
                // ChooseFileUtil turns the picked URI into a file path. An empty result is
                // reported below as an error.
                String filePath = ChooseFileUtil.getPath(activity, uri);
                XLog.tag(TAG).i("选择的文件路径: " + filePath);

                if (!TextUtils.isEmpty(filePath)) {
                    // 检查文件大小是否在限制范围内
                    if (!isFileSizeWithinLimit(filePath)) {
                        XLog.tag(TAG).e("文件大小超出限制: " + filePath);
                        // 在主线程显示Toast提示
                        activity.runOnUiThread(() -> {
                            Toast toast = Toast.makeText(activity, "文件大小超出限制，请选择小于15MB的文件", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        });
                        // 通知JavaScript文件大小超出限制
                        if (aiFileUploadCallback != null) {
                            try {
                                com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                                errorResponse.put("code", -1);
                                errorResponse.put("msg", "文件大小超出限制，请选择小于15MB的文件");
                                aiFileUploadCallback.invoke(errorResponse);
                                XLog.tag(TAG).i("已回调前端: 文件大小超出限制");
                            } catch (Exception e) {
                                XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                            } finally {
                                aiFileUploadCallback = null;
                            }
                        }
                        return;
                    }
                    // 执行AI文件上传
                    performAiFileUpload(filePath, aiFileUploadCallback);
                } else {
                    XLog.tag(TAG).e("无法获取文件路径");
                    // 无法获取文件路径时，也需要通知前端
                    if (aiFileUploadCallback != null) {
                        try {
                            com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                            errorResponse.put("code", -1);
                            errorResponse.put("msg", "无法获取文件路径");
                            aiFileUploadCallback.invoke(errorResponse);
                            XLog.tag(TAG).i("已回调前端: 无法获取文件路径");
                        } catch (Exception e) {
                            XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                        } finally {
                            // 确保回调引用被清空
                            aiFileUploadCallback = null;
                        }
                    }
                }
            } else {
                XLog.tag(TAG).e("文件URI为空");
                // 文件URI为空时，也需要通知前端
                if (aiFileUploadCallback != null) {
                    try {
                        com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                        errorResponse.put("code", -1);
                        errorResponse.put("msg", "文件URI为空");
                        aiFileUploadCallback.invoke(errorResponse);
                        XLog.tag(TAG).i("已回调前端: 文件URI为空");
                    } catch (Exception e) {
                        XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                    } finally {
                        // 确保回调引用被清空
                        aiFileUploadCallback = null;
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == AI_FILE_REQUEST_CODE) {
            // A cancelled picker still answers the front end with code -1 and clears the stored
            // callback.
            XLog.tag(TAG).i("用户取消了文件选择");
            // 用户取消文件选择时，也需要通知前端
            if (aiFileUploadCallback != null) {
                try {
                    com.alibaba.fastjson.JSONObject errorResponse = new com.alibaba.fastjson.JSONObject();
                    errorResponse.put("code", -1);
                    errorResponse.put("msg", "用户取消了文件选择");
                    aiFileUploadCallback.invoke(errorResponse);
                    XLog.tag(TAG).i("已回调前端: 用户取消了文件选择");
                } catch (Exception e) {
                    XLog.tag(TAG).e("回调错误处理失败: " + e.getMessage());
                } finally {
                    // 确保回调引用被清空
                    aiFileUploadCallback = null;
                }
            }
        }
    }

}
