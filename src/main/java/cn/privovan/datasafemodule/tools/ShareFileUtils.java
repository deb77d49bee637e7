/*
 * Static helpers for a UniApp native plugin. They convert files to and from the app's LB form,
 * open files in in-app viewers, launch system pickers and share sheets, make QR images, and manage
 * upload tasks kept in the cache database. decodeFile copies an encoded file into the inner LB
 * directory through LBFile.writeNormalFile. encodeFile writes an LB file into the external LB
 * directory through LBFile.writeLBFile. openFile picks a viewer activity by file extension. Each
 * *ByPermission method asks PermissionTools first and then runs its select method, either at once
 * or later from the granted callback. Upload task queries and resumes go through UploadFileDao and
 * FileUploadClient, and results reach the JS side as JSONObject.
 */
package cn.privovan.datasafemodule.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.activity.DocViewerActivity;
import cn.privovan.datasafemodule.activity.GifViewerActivity;
import cn.privovan.datasafemodule.activity.VideoPlayerAct;
import cn.privovan.datasafemodule.fileupload.FileUploadClient;

import com.alibaba.fastjson.JSONObject;
import com.drarivel.lib.doc.bean.FileType;
import com.drarivel.lib.doc.util.FileUtils;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.model.CloudyDiskWaitUploadFile;
import com.js.lib_cache.util.AppGlobals;
import com.js.lib_common.lb.file.LBFile;
import com.js.lib_common.tools.LBFileTool;
import com.js.lib_common.tools.PermissionTools;
import com.js.lib_common.tools.PhotoUtils;
import com.tbruyelle.rxpermissions2.Permission;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * UniApp原生插件-分享文件到文件选择器
 */
public class ShareFileUtils {

    /**
     * Log tag, used by checkLBFileSupport and by the tagged XLog call in resetTask.
     */
    public static final String TAG = "ShareFileUtils";

//编解码的方法
    public static String checkEncodedFile(String fullPath){
        // decodeFile returns null for an empty input or a missing source, so this method returns
        // null in those cases too; an empty result is also mapped to null.
        String path = decodeFile(fullPath);
        if (!TextUtils.isEmpty(path)){
           return  path;
        }
        return null;
    }
    /**
     * Any type code other than FileType.NOT_SUPPORT from getLBFileTypeForUrl counts as supported.
     */
    public static boolean checkLBFileSupport(String fullPath) {
        int fileType = FileUtils.INSTANCE.getLBFileTypeForUrl(fullPath);
        Log.e(TAG,"fileType = $fileType");
        return fileType != FileType.NOT_SUPPORT;

    }

    public static boolean checkSupport(String fullPath) {
        // Lowercasing lets mixed-case names match. Every type is tested with endsWith except pdf,
        // which uses contains: "Report.PDF.bin" becomes "report.pdf.bin" and passes, while
        // "Photo.JPG.bin" fails.
        fullPath = fullPath.toLowerCase();
        boolean isSupport = fullPath.endsWith(".doc") || fullPath.endsWith(".docx") || fullPath.endsWith(".xls") || fullPath.endsWith(".xlsx")
                || fullPath.endsWith(".ppt") || fullPath.endsWith(".pptx") || fullPath.contains(".pdf")

                || fullPath.endsWith(".jpg") || fullPath.endsWith(".jpeg") || fullPath.endsWith(".webp") || fullPath.endsWith(".png") || fullPath.endsWith(".bmp")

                || fullPath.endsWith(".mp4") || fullPath.endsWith(".mov") || fullPath.endsWith(".aac") || fullPath.endsWith(".m4a") || fullPath.endsWith(".mp3")

                || fullPath.endsWith(".gif") || fullPath.endsWith(".heic");

        return isSupport;
    }

    public static String decodeFile(String encodedFile) {
        // The inner LB directory is created with a single-level mkdir before the empty-input
        // check, so even a call with an empty path creates it. The output keeps the source file
        // name inside that directory, and the target path is returned once the copy call has run.
        File dir = LBFileTool.getLbFileInnerDir();
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (TextUtils.isEmpty(encodedFile)) return null;
        File file = new File(encodedFile);
        file.setReadable(true);
        String filePath = null;
        if (file.exists()) {
            String fileName = file.getName();
            filePath = dir.getAbsolutePath() + "/" + fileName;
            // Removes an "lb" that sits just before the extension. For example, "photolb.jpg"
            // becomes "photo.jpg", while "Album.pdf" and "blob" keep their names.
            int dot = fileName.lastIndexOf(".");
            if (dot >= 2 && fileName.startsWith("lb", dot - 2)) {
                String last = fileName.substring(dot);
                String start = fileName.substring(0, dot - 2);
                fileName = start + last;
                filePath = dir.getAbsolutePath() + "/" + fileName;
            }

            LBFile.writeNormalFile(encodedFile, filePath);
        }
        return filePath;
    }

    /**
     * The output goes into the external LB directory. Image, audio and video names get ".bin"
     * appended, while document names are kept. The test uses the lowercased path, but the name
     * keeps its case, so "a.JPG" becomes "a.JPG.bin". Returns null for an empty input or a missing
     * source.
     */
    public static String encodeFile(String normalFile, String permission, String asset) {
        if (TextUtils.isEmpty(normalFile)) return null;

        File dir = LBFileTool.getLbFileExternalDir();

        File file = new File(normalFile);
        String filePath = null;
        if (file.exists()) {
            String fileName = file.getName();
            String path = normalFile.toLowerCase();
            if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".webp") || path.endsWith(".png") || path.endsWith(".bmp")
                    || path.endsWith(".gif") || path.endsWith(".heic")
                    || path.endsWith(".mp4") || path.endsWith(".mov") || path.endsWith(".aac") || path.endsWith(".m4a") || path.endsWith(".mp3")) {
                fileName += ".bin";
            }
            filePath = dir.getAbsolutePath() + "/" + fileName;

            LBFile.writeLBFile(normalFile, filePath, permission, asset);
        }
        return filePath;
    }

    /**
     * True when the upload DAO holds a row for this share id.
     */
    public static boolean isTaskExist(String shareId) {
        UploadFileDao dao = CacheDataBase.getDataBase().uploadFileDao();
        CloudyDiskWaitUploadFile waitUploadFile = dao.queryByShareId(shareId);
        return waitUploadFile != null;
    }


    /**
     * Sends the tenant's upload tasks to JS as {"data": list, "code": 0}; the code is 0 on every
     * path.
     */
    public static void getUploadTaskList(Integer tenantId, UniJSCallback jsCallback) {
        XLog.i("getUploadTaskList tenantId = " + tenantId);

        UploadFileDao dao = CacheDataBase.getDataBase().uploadFileDao();
        dao.queryByTenant(tenantId);


        // Only statuses 0, 1, 2, 3 and 6 are listed, which leaves out 4 and 5, the statuses that
        // resetTask refuses.
        List<CloudyDiskWaitUploadFile> list = dao.queryByTenantStatus(tenantId, 0, 1, 2, 3, 6);

        XLog.v(list);
        JSONObject data = new JSONObject();
        data.put("data", list);
        data.put("code", 0);
        jsCallback.invoke(data);
    }

    /**
     * Same as the four-argument overload with isPreview set to false.
     */
    public static int openFile(Activity activity, String filePath, String modifyId) {
        return openFile(activity, filePath, modifyId, false);
    }

    /**
     * Returns -1 for an empty path or a missing file, and 0 for any existing file, even when no
     * viewer is started (an unlisted extension, or checkLBFileSupport returning false). The intent
     * carries the file Uri as its data and names an explicit component in this app's package.
     */
    public static int openFile(Activity activity, String filePath, String modifyId, boolean isPreview) {

        if (TextUtils.isEmpty(filePath)) return -1;
        File file = new File(filePath);

        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            String className = null;
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            String packageName = com.js.lib_common.util.AppGlobals.getApplication().getPackageName();
            String path = filePath.toLowerCase();

            // Documents and jpg/jpeg/webp/png/bmp images go to DocViewerActivity only when
            // checkLBFileSupport accepts the path; the media and gif/heic branches start without
            // that check.
            if (path.endsWith(".doc") || path.endsWith(".docx") || path.endsWith(".xls") || path.endsWith(".xlsx") || path.endsWith(".ppt") || path.endsWith(".pptx") || path.contains(".pdf")
                    || path.endsWith(".jpg")
                    || path.endsWith(".jpeg") || path.endsWith(".webp") || path.endsWith(".png") || path.endsWith(".bmp")) {
                if (ShareFileUtils.checkLBFileSupport(filePath)) {
                    className = DocViewerActivity.class.getName();
                    i.setComponent(new ComponentName(packageName, className));

                    i.putExtra("approveId", modifyId);
                    i.putExtra("isPreview", isPreview);

                    activity.startActivity(i);
                }
            } else if (path.endsWith(".mp4") || path.endsWith(".mov") || path.endsWith(".aac") || path.endsWith(".m4a") || path.endsWith(".mp3")) {
                // The media and gif/heic viewers also get localPath and title extras, which the
                // document viewer does not.
                className = VideoPlayerAct.class.getName();
                i.putExtra("localPath", filePath);//viewer
                i.putExtra("title", file.getName());//viewer
                i.putExtra("approveId", modifyId);
                i.putExtra("isPreview", isPreview);
                i.setComponent(new ComponentName(packageName, className));
                activity.startActivity(i);
            } else if (path.endsWith(".gif") || path.endsWith(".heic")) {
                className = GifViewerActivity.class.getName();
                i.putExtra("localPath", filePath);//viewer
                i.putExtra("title", file.getName());//viewer
                i.putExtra("approveId", modifyId);
                i.putExtra("isPreview", isPreview);
                i.setComponent(new ComponentName(packageName, className));
                activity.startActivity(i);
            }

            return 0;
        }

        return -1;

    }


    /**
     * When isMulti is set, the tip is replaced by the feedback-file permission string. If
     * checkSDOrFileManage returns false, this method stops, and the picker opens only if the
     * consumer later receives a granted permission.
     */
    public static void selectPictureByPermission(Activity activity, String tip, int requestCode, boolean isMulti) {
        Consumer<Permission> consumer = new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {

                if (permission.granted) {
                    selectPicture(activity, requestCode, isMulti);
                }
            }
        };
        if (!PermissionTools.checkSDOrFileManage(activity, isMulti ? activity.getString(R.string.str_permission_upload_feedback_file) : tip, consumer)) {
            return;
        }
        selectPicture(activity, requestCode, isMulti);
    }

    /**
     * Resumes one upload task and reports to jsCallback. A null jsCallback is allowed on the
     * refusal path.
     */
    public static void resetTask(String shareID, UniJSCallback jsCallback) {
        UploadFileDao dao = CacheDataBase.getDataBase().uploadFileDao();
        // An unknown share id returns null; it is refused like statuses 4 and 5.
        CloudyDiskWaitUploadFile waitUploadFile = dao.queryByShareId(shareID);

        int status = waitUploadFile == null ? -1 : waitUploadFile.getUploadStatus();
        // An unknown task and statuses 4 and 5 are refused, and jsCallback gets {"code":-1}.
        if (status == -1 || status == 4 || status == 5) {
            XLog.e(status + "状态不能续传");
            if (jsCallback != null) {
                JSONObject res = new JSONObject();
                res.put("code", -1);
                jsCallback.invoke(res);
            }
            return;
        }
        // A task in status 6 is set back to 0 and saved before it is handed to the upload client.
        if (status == 6) {
            waitUploadFile.setUploadStatus(0);
            waitUploadFile.update();
        }
        XLog.tag(TAG).e("续传任务 " + waitUploadFile.getDataAssetId());
        // Status 2 only attaches jsCallback to a task the client already has; every other accepted
        // status queues the task unless it is already present.
        if (status == 2) {
            FileUploadClient.getInstance().addUploadCallBack(waitUploadFile, jsCallback);
        } else {
            FileUploadClient.getInstance().addUploadTaskIfNoExist(waitUploadFile, jsCallback);
        }
    }


    /**
     * Opens the system document picker for any MIME type, starting at the primary external storage
     * root. Unlike selectFile, it has no multiple-selection option.
     */
    public static void selectAiSupportedFile(Activity activity, int requestCode) {
        XLog.d("selectAiSupportedFile");

        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * On Android R and later, both the immediate path and the granted callback also require
     * all-files access. Without it they return silently and open no picker.
     */
    public static void selectAiSupportedFileByPermission(Activity activity, int requestCode) {
        XLog.i("selectAiSupportedFileByPermission");
        Consumer<Permission> consumer = new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            return;
                        }
                    }
                    XLog.i("permission.granted");
                    selectAiSupportedFile(activity, requestCode);
                }
            }
        };
        if (!PermissionTools.checkSDOrFileManage(activity, activity.getString(R.string.str_permission_upload_cloudy_disk_file), consumer)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                return;
            }
        }
        selectAiSupportedFile(activity, requestCode);
    }

    public static void selectFile(Activity activity, int requestCode, boolean isMulti) {
        XLog.d("selectFile");

        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        if (isMulti) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }


    public static void selectFileByPermission(Activity activity, int requestCode, boolean isMulti) {
        XLog.i("selectFileByPermission");
        Consumer<Permission> consumer = new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            return;
                        }
                    }
                    XLog.i("permission.granted");
                    selectFile(activity, requestCode, isMulti);
                }
            }
        };
        // Single selection passes an empty tip to the permission check.
        String tip = isMulti ? activity.getString(R.string.str_permission_upload_cloudy_disk_file) : "";
        if (!PermissionTools.checkSDOrFileManage(activity, tip, consumer)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                return;
            }
        }
        selectFile(activity, requestCode, isMulti);
    }

    /**
     * On N and later the file is shared through FileProvider under the authority
     * "<package>.fileProvider", which must match the provider this app declares. Older versions
     * pass a raw file Uri. The chooser result comes back under request code 402, and a null or
     * missing file only shows a toast.
     */
    public static void sendFile(Activity activity, File file) {
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                Uri path = FileProvider.getUriForFile
                        (activity, com.js.lib_common.util.AppGlobals.getApplication().getPackageName() + ".fileProvider", file);

                intent.putExtra(Intent.EXTRA_STREAM, path);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            intent.putExtra("sms_body", "share");
            intent.putExtra(Intent.EXTRA_TEXT, "share");
            intent.putExtra(Intent.EXTRA_TITLE, file.getName());
            intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
            intent.setType("*/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(Intent.createChooser(intent, "分享文件"), 402);
        } else {
            Toast.makeText(com.js.lib_common.util.AppGlobals.getApplication(), "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares plain text through a chooser, with the invite title used as both subject and chooser
     * title. Empty or null content only shows a toast.
     */
    public static void sendTxt(Activity activity, String content) {
        if (!TextUtils.isEmpty(content)) {
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
            share_intent.setType("text/plain");//设置分享内容的类型
            String shareTitle = activity.getString(R.string.title_share_invite);
            share_intent.putExtra(Intent.EXTRA_TEXT, content);
            if (shareTitle != null)
                share_intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
            //创建分享的Dialog
            share_intent = Intent.createChooser(share_intent, activity.getString(R.string.title_share_invite));
            activity.startActivity(share_intent);

        } else {
            Toast.makeText(com.js.lib_common.util.AppGlobals.getApplication(), "分享内容不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_PICK limited to images and videos through EXTRA_MIME_TYPES, with multiple selection
     * only when isMulti is set.
     */
    public static void selectPicture(Activity activity, int requestCode, boolean isMulti) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*,video/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        if (isMulti) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 根据内容生成二维码图片并保存，返回图片路径
     */
    public static String saveBitmap2Pic(String url) {
        // Draws a 480x480 QR code and writes it as JPEG at quality 100 to QRImage/qrPic.jpg under
        // the external cache. The file name is fixed, so each call overwrites the previous image.
        Bitmap bitmap = PhotoUtils.createQRCode(url, 480, 480);
        File dir = new File(AppGlobals.getApplication().getExternalCacheDir(), "QRImage");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, "qrPic.jpg");

        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] arr = byteArrayOutputStream.toByteArray();
            try (FileOutputStream fileOut = new FileOutputStream(file)) {
                fileOut.write(arr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An empty path stands for a QR image that could not be made or written.
            return "";
        }
        return file.getAbsolutePath();
    }
}
