/*
 * Reads a file's header map through LBFile.readLBFileMenbrance and returns parts of it. getFileId
 * yields the fileId from the key-1 entry, getAssetInfo the parsed key-2 entry, and getHeaderInfo
 * both parsed entries as a two-element array. The three readers use only local variables, so they
 * can be called in any order. getInstance hands out one shared presenter per activity and replaces
 * it when a different activity asks.
 */
package cn.privovan.datasafemodule.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.privovan.datasafemodule.uniplugin.ShareToolModule;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.js.lib_common.lb.file.LBFile;

import java.util.HashMap;

public class ShareToolModulePresenter {

    /**
     * Holds the presenter for the activity most recently passed to getInstance.
     */
    public static ShareToolModulePresenter instance;
    private Context context;
    private Activity activity;
    private ShareToolModule shareToolModule;

    public static final String TAG = "ShareToolModulePresenter";

    /**
     * Casts context to Activity, so a context that is not an Activity throws ClassCastException
     * here.
     */
    public ShareToolModulePresenter(ShareToolModule shareToolModule, Context context) {
        this.shareToolModule = shareToolModule;
        this.context = context;
        this.activity = (Activity) context;
    }


    /**
     * A call with another activity than the held one builds a new instance, so a finished activity
     * is not kept.
     */
    public static ShareToolModulePresenter getInstance(Activity activity) {
        // The check is repeated inside the lock so that two threads racing past the first check do
        // not both build a presenter.
        if (instance == null || instance.activity != activity) {
            synchronized (ShareToolModulePresenter.class) {
                if (instance == null || instance.activity != activity) {
                    instance = new ShareToolModulePresenter(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Only activity is set here; shareToolModule and context stay null for instances built this
     * way.
     */
    public ShareToolModulePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null for an empty path, and "" when there is no non-empty key-1 entry. Otherwise it
     * returns the parsed fileId, which is null if the JSON has no such key.
     */
    public String getFileId(String allPath) {
        String fileId = "";
        String permissionInfo = "";
        JSONObject permissionJson = null;

        if (TextUtils.isEmpty(allPath)) {
            return null;
        }

        HashMap<Byte, String> hashMap = LBFile.readLBFileMenbrance(allPath);
        XLog.tag("laibufile").i(hashMap.toString());
        if (!hashMap.isEmpty()) {
            for (Byte b : hashMap.keySet()) {
                if (b == 1) {
                    permissionInfo = hashMap.get(b);
                }
            }
            if (!TextUtils.isEmpty(permissionInfo)) {
                permissionJson = JSON.parseObject(permissionInfo);
                fileId = permissionJson.getString("fileId");
            }
        }


        return fileId;
    }

    /**
     * Returns null for an empty path and also when there is no non-empty key-2 entry.
     */
    public JSONObject getAssetInfo(String allPath) {
        String permissionInfo = "";
        String assetInfo = "";
        JSONObject assetJson = null;

        if (TextUtils.isEmpty(allPath)) {
            return null;
        }

        HashMap<Byte, String> hashMap = LBFile.readLBFileMenbrance(allPath);
        XLog.tag("laibufile").i(hashMap.toString());
        if (!hashMap.isEmpty()) {
            for (Byte b : hashMap.keySet()) {
                if (b == 1) {
                    permissionInfo = hashMap.get(b);
                } else if (b == 2) {
                    assetInfo = hashMap.get(b);
                }
            }
            if (!TextUtils.isEmpty(assetInfo)) {
                assetJson = JSON.parseObject(assetInfo);
            }
        }


        return assetJson;
    }

    // 解析协议头信息
    public JSONObject[] getHeaderInfo(String allPath) {
        // Returns null for an empty path; otherwise the result always has two slots, either of
        // which can be null, e.g. a header with only key 1 gives [permissionJson, null].
        String permissionInfo = "";
        String assetInfo = "";
        JSONObject permissionJson = null;
        JSONObject assetJson = null;

        if (TextUtils.isEmpty(allPath)) {
            return null;
        }

        HashMap<Byte, String> hashMap = LBFile.readLBFileMenbrance(allPath);
        XLog.tag("laibufile").i(hashMap.toString());
        if (!hashMap.isEmpty()) {
            for (Byte b : hashMap.keySet()) {
                if (b == 1) {
                    permissionInfo = hashMap.get(b);
                } else if (b == 2) {
                    assetInfo = hashMap.get(b);
                }
            }
            if (!TextUtils.isEmpty(permissionInfo)) {
                permissionJson = JSON.parseObject(permissionInfo);
            }
            if (!TextUtils.isEmpty(assetInfo)) {
                assetJson = JSON.parseObject(assetInfo);
            }

        }

        // Slot 0 holds the permission entry and slot 1 the asset entry, matching keys 1 and 2.
        JSONObject[] objects = new JSONObject[2];
        objects[0] = permissionJson;
        objects[1] = assetJson;

        return objects;
    }

}
