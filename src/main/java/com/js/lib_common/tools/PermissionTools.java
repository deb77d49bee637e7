/*
 * Checks runtime permissions. When one is missing, it shows the tip as a long toast and requests
 * the permission through RxPermissions, passing each result to a callback. The boolean return says
 * whether the permission was already held, except in the camera overload with a callback, which
 * inverts it. On Android 11 and later, checkSDOrFileManage instead opens the app's
 * all-files-access settings screen. That answer arrives in onActivityResult under
 * REQUEST_CODE_MANAGE_FILES, never in the callback.
 */
package com.js.lib_common.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 运行时权限检查
 */
public class PermissionTools {
    /** 所有文件访问权限设置页的请求码，结果在 onActivityResult 中处理 */
    public static final int REQUEST_CODE_MANAGE_FILES = 125;

    /**
     * requestEach delivers one Permission per requested permission, carrying its name and whether
     * it was granted.
     */
    public interface PermissionCallback {
        void onCallback(Permission permission);
    }

    /**
     * @return true 已有相机权限
     */
    public static boolean checkCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return true 未有权限，已发起申请，结果经 callback 返回；false 已有相机权限
     */
    public static boolean checkCameraPermission(Activity activity, String rationale, PermissionCallback callback) {
        // Negated: true here means a request was started, the opposite of checkSDWritePermission.
        return !check(activity, rationale, callback, Manifest.permission.CAMERA);
    }

    /**
     * @return true 已有写存储权限；false 已发起申请，结果经 callback 返回
     */
    public static boolean checkSDWritePermission(Activity activity, String tip, PermissionCallback callback) {
        return check(activity, tip, callback, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkSDOrFileManage(Activity activity, String tip, PermissionCallback callback) {
        // The cast selects the Consumer overload, so the lambda does not resolve back to this
        // method. A null callback just causes the result to be dropped.
        return checkSDOrFileManage(activity, tip, (Consumer<Permission>) permission -> {
            if (callback != null) {
                callback.onCallback(permission);
            }
        });
    }

    /**
     * Android 11 及以上要求所有文件访问权限，未授予时打开设置页（请求码 125）；以下版本申请存储权限。
     *
     * @return true 已有权限；false 已发起申请
     */
    public static boolean checkSDOrFileManage(Activity activity, String tip, Consumer<Permission> consumer) {
        // R is Android 11, where this app must hold all-files access instead of
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return true;
            }
            showTip(activity, tip);
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The package: data opens the settings screen for this app rather than the full list.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // The host activity has to handle code 125 in onActivityResult and check
            // isExternalStorageManager again; the consumer is not called on this path.
            activity.startActivityForResult(intent, REQUEST_CODE_MANAGE_FILES);
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        showTip(activity, tip);
        // The consumer must not be null, since RxJava rejects a null consumer in subscribe; the
        // PermissionCallback overload always passes a wrapper.
        new RxPermissions(activity).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(consumer);
        return false;
    }

    /**
     * Shared by the camera and write-storage checks: true if already granted, otherwise it shows
     * the tip, starts the request and returns false.
     */
    private static boolean check(Activity activity, String tip, PermissionCallback callback, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        showTip(activity, tip);
        new RxPermissions(activity).requestEach(permission).subscribe(p -> {
            if (callback != null) {
                callback.onCallback(p);
            }
        });
        return false;
    }

    private static void showTip(Activity activity, String tip) {
        // A null or empty tip shows no toast.
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(activity, tip, Toast.LENGTH_LONG).show();
        }
    }
}
