/*
 * Starts a scan from a caller's activity. The single shared instance stores the caller's callback
 * and asks for the camera permission when it is missing; otherwise it opens QRActivity for a
 * result. QRActivity reads the stored callback back once it has decoded a code.
 */
package cn.privovan.datasafemodule.zbar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import cn.bertsir.zbar.Qr.ScanResult;

import com.js.lib_common.tools.PermissionTools;

/**
 * 扫码入口：持有扫码结果回调并打开扫码页
 */
public class QrManager {
    /** 相机权限申请的请求码，授权后由调用方重新开始扫码 */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 5;
    /** 扫码页的请求码，结果（jsonStr）在调用方的 onActivityResult 中处理 */
    public static final int SCAN_REQUEST_CODE = 301;

    private static final QrManager INSTANCE = new QrManager();
    private OnScanResultCallback resultCallback;

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public OnScanResultCallback getResultCallback() {
        return resultCallback;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        // Stored before the permission check, so the callback is already in place when the caller
        // retries after the grant.
        resultCallback = callback;
        if (!PermissionTools.checkCameraPermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            return;
        }
        activity.startActivityForResult(new Intent(activity, QRActivity.class), SCAN_REQUEST_CODE);
    }
}
