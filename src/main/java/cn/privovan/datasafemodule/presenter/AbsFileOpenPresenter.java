/*
 * Drives opening a file in a viewer activity. checkFilePermission first calls getHeaderInfo, which
 * reads the file's header map and fills the shared fields lbPathString, fileId, fileName and
 * approveId; the other methods read those fields, so it must run first. When a fileId is found,
 * visitors are sent back; everyone else gets the file decoded off the main thread by openFile, an
 * optional alarm log, and an open-state record. When no fileId is found, the view loads the file
 * as a normal file instead. Both network posts follow one pattern: build a JSON body, send it
 * through Api.getYing(), register it with addLifeCircle, and ignore the outcome.
 */
package cn.privovan.datasafemodule.presenter;

import android.text.TextUtils;

import cn.privovan.datasafemodule.activity.AbsFileOpenActivity;
import cn.privovan.datasafemodule.tools.ShareFileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_cache.model.User;
import com.js.lib_common.base.BasePresenter;
import com.js.lib_common.lb.file.LBFile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class AbsFileOpenPresenter<V extends AbsFileOpenActivity> extends BasePresenter<V> {

    /**
     * Raw header text stored under key 1; getHeaderInfo parses its fileId.
     */
    private String permissionInfo = null;
    /**
     * Raw header text stored under key 2; getHeaderInfo parses fileName and approveId from it.
     */
    private String assetInfo = null;
    public String lbPathString = null;
    /**
     * An empty fileId means no header was found, and checkFilePermission then takes the
     * normal-file branch.
     */
    public String fileId = "";
    public String fileName;

    /**
     * Filled from the asset header, but checkFilePermission decides its branch on the view's own
     * approveId, not on this field.
     */
    public String approveId = "";


    public AbsFileOpenPresenter(V view) {
        super(view);
    }

    public void getDataAssetPermissions(String filePath) {
    }

    /**
     * upLog decides whether an alarm log is posted after opening; isLb only matters in the
     * normal-file branch, where false hands the path to setNormalShareFile before loadNormalFile.
     */
    public void checkFilePermission(String allPath, boolean isLb, boolean upLog) {
        getHeaderInfo(allPath);
        if (!TextUtils.isEmpty(fileId)) {
            if (CommonData.isVisitor()) {
                BroadcastPools.sendNoLogin(getView().get());
                getView().get().onBackPressed();
            } else {
                // With an approveId on the view, the approval view is set up before opening; after
                // that, both branches open and log in the same way.
                if (!TextUtils.isEmpty(getView().get().approveId)) {
                    getView().get().setApproveView(Boolean.TRUE, fileId, getView().get().approveId, lbPathString);
                    openFile(lbPathString, upLog);
                    if (upLog) {
                        upAlarmLog(0, 0, 0);
                    }
                } else {
                    openFile(lbPathString, upLog);
                    if (upLog) {
                        upAlarmLog(0, 0, 0);
                    }
                }
                // The backend records the first open, so the next open asks no more.
                updateFileOpenstate();
            }
        } else {
            // Reached when the header gave no fileId, including when allPath was empty and
            // getHeaderInfo returned early.
            if (!isLb) {
                getView().get().setNormalShareFile(allPath);
            }
            getView().get().loadNormalFile();
        }
    }

    /**
     * Example: header {1: "{\"fileId\":\"a1\"}", 2: "{\"fileName\":\"x.pdf\"}"} sets fileId "a1"
     * and fileName "x.pdf", and leaves approveId as "". An empty path returns before any field
     * changes.
     */
    public void getHeaderInfo(String allPath) {
        if (TextUtils.isEmpty(allPath)) {
            return;
        }
        lbPathString = allPath;
        HashMap<Byte, String> hashMap = LBFile.readLBFileMenbrance(allPath);
        XLog.tag("laibufile").i(hashMap.toString());
        if (!hashMap.isEmpty()) {
            for (Byte b : hashMap.keySet()) {
                // The key is compared as a number after unboxing, so 1 selects the permission
                // entry and 2 the asset entry; other keys are skipped.
                if (b == 1) {
                    permissionInfo = hashMap.get(b);
                } else if (b == 2) {
                    assetInfo = hashMap.get(b);
                }
            }
            if (!TextUtils.isEmpty(permissionInfo)) {
                fileId = JSON.parseObject(permissionInfo).getString("fileId");
            }
            if (!TextUtils.isEmpty(assetInfo)) {
                JSONObject jsonObject = JSON.parseObject(assetInfo);
                fileName = jsonObject.getString("fileName");
                // approveId is only overwritten when the key exists, so a header without it keeps
                // the earlier value.
                if (jsonObject.getString("approveId") != null) {
                    approveId = jsonObject.getString("approveId");
                }
            }
        }
    }

    /**
     * 上传报警行为
     */
    public void upAlarmLog(int status, int type, int behaviorType) {
        // Without a fileId there is no file to report against, so no request is sent.
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // putOpt skips null values, so a null user id or fileName simply leaves that key out of
        // the body.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.putOpt("fileId", fileId);
            User user = CommonData.user;
            if (user != null) {
                jsonObject.putOpt("loginId", user.userId);
                if (!TextUtils.isEmpty(CommonData.user.mobile)) {
                    jsonObject.putOpt("mobile", CommonData.user.mobile);
                }
                if (!TextUtils.isEmpty(CommonData.user.loginIp)) {
                    jsonObject.putOpt("loginIp", CommonData.user.loginIp);
                }

            }
            if (!TextUtils.isEmpty(fileName))
                jsonObject.putOpt("fileName", fileName);
            jsonObject.putOpt("status", status);
            jsonObject.putOpt("fileType", type);
            jsonObject.putOpt("behaviorType", behaviorType);

        } catch (Exception e) {
            // If a put fails, the request is still sent with the fields added before the failure.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        addLifeCircle(Api.getYing().upAlarmLog(body).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                // observeOn moves this callback to the main thread, and the result is only looked
                // at while the view is still present.
                if (getView().isPresent()) {
                    baseEntity.isSuccess();
                }
            }
            // A failed request is dropped.
        }).subscribe(baseEntity -> { }, throwable -> { }));


    }

    /**
     * Called by checkFilePermission right after openFile starts; since openFile works
     * asynchronously, this post can go out before the file is shown.
     */
    public void updateFileOpenstate() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.putOpt("fileId", fileId);
            jsonObject.putOpt("recordFilePath", lbPathString);
            jsonObject.putOpt("openStatus", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        addLifeCircle(Api.getYing().updateFileRecordStatus(body).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (getView().isPresent()) {
                    baseEntity.isSuccess();
                }
            }
            // A failed request is dropped.
        }).subscribe(baseEntity -> { }, throwable -> { }));


    }

    public void openFile(String lbPathString) {
        openFile(lbPathString, true);
    }

    public void openFile(String lbPathString, boolean upLog) {
        // An empty path returns at once. Otherwise defer runs checkEncodedFile on an io thread at
        // subscription time, and the path it returns is handled on the main thread.
        if (TextUtils.isEmpty(lbPathString)) {
            return;
        }

        //预览文件
        Observable.defer(() -> Observable.just(ShareFileUtils.checkEncodedFile(lbPathString))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String basePath) throws Exception {
                // An empty result from checkEncodedFile means nothing is loaded.
                if (TextUtils.isEmpty(basePath)) {
                    return;
                }
                // The view can be gone by the time the background work ends, so loading is skipped
                // then.
                if (getView().isPresent()) {
                    File sourceFile = new File(basePath);

                    getView().get().loadSourceFile(sourceFile);
                }
            }
        }).subscribe();
    }


}
