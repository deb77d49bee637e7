/*
 * Android service that downloads URLs into files using resumable range requests and reports state
 * through local broadcasts. Static helpers start it with an intent carrying an id, a URL and a
 * target path ending in .tmp. onStartCommand broadcasts success at once if the final file already
 * exists; otherwise it starts a download unless a live one for that URL is tracked. Each download
 * requests bytes from the current .tmp length onward, appends them, throttles progress broadcasts,
 * and then renames the file to its final path. Running downloads are kept by URL in a shared map,
 * so a cancel intent can dispose them.
 */
package com.js.lib_cache.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.elvishew.xlog.XLog;
import com.js.lib_cache.api.DownloadApi;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.config.DownloadInterceptor;
import com.js.lib_cache.retrofit.JSONObjectConverterFactory;
import com.js.lib_cache.retrofit.JacksonConverterFactory;
import com.js.lib_cache.retrofit.StringConverterFactory;
import com.js.lib_cache.tools.FileUtils;
import com.js.lib_cache.tools.JacksonUtils;
import com.js.lib_common.tools.Md5Utils;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import okhttp3.OkHttpClient;

/**
 * 下载服务
 */
public class DownloadService extends Service implements DownloadProgressListener {

    private static final String TAG = "DownloadService";

    /**
     * These status values go under KEY_STATUS in every BROADCAST_DOWNLOAD intent.
     */
    public static final int STATE_DOWNLOADING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL = 2;

    public static final String KEY_STATUS = "status";
    public static final String KEY_CURRENT_LENGTH = "current_length";
    public static final String KEY_TOTAL_LENGTH = "total_length";
    public static final String KEY_URL = "url";
    public static final String KEY_FILE_PATH = "file_path";
    public static final String KEY_ID = "id";
    public static final String KEY_PROGRESS = "progress";
    /**
     * Appended to every target path. getSuccessPath recovers the final path by cutting at the last
     * '.'.
     */
    private static final String SUFFIX_TEM = ".tmp";
    private static final String ACTION_DOWNLOAD = "com.trident.common.service.DownloadService.downLoad";
    private static final String ACTION_CANCEL = "com.trident.common.service.DownloadService.cancel";

    /**
     * One timestamp shared by all downloads, so concurrent downloads share a single 100 ms
     * progress window.
     */
    private long mLastNotifyTime;
    private Retrofit mRetrofit;
    /**
     * Holds weak references, so an entry can outlive its Disposable. Lookups treat a cleared
     * reference as no running download.
     */
    private Map<String, WeakReference<Disposable>> mDisposablesMap;

    /**
     * The url is not used: every call returns the same fixed path.
     */
    public static String getFileUniappWgtPath(String url) {
        return FileUtils.getCacheInnerDir() + "/__UNI__PLACEHOLDER.wgt";
    }

    /**
     * The url is not used here either: every call returns one fixed document path.
     */
    public static String getFileDocPath(String url) {
        return FileUtils.getLBFileDir() + "/公函模板.doc";
    }

    public static String getFilePath(String url) {
        // The suffix is taken from the last path segment, without query or fragment.
        String name = url.replaceAll("[?#].*", "");
        int index = name.lastIndexOf(".");
        String suffix;
        if (index == -1 || index < name.lastIndexOf('/')) {
            suffix = ".jpg";
        } else {
            suffix = name.substring(index);
        }

        // The hash covers the full URL including its query, so URLs that differ only in the query
        // map to different files.
        return PathConfigHelper.getFilePath(PathConfigHelper.INDEX_DOWNLOAD, Md5Utils.md5(url) + suffix);
    }

    public static void actionDownload(Context context, int id, String url) {
        actionDownload(context, id, url, getFilePath(url));
    }

    public static void actionDocDownload(Context context, int id, String url) {
        actionDownload(context, id, url, getFileDocPath(url));
    }

    public static void actionUniappWgtDownload(Context context, int id, String url) {
        actionDownload(context, id, url, getFileUniappWgtPath(url));
    }

    public static void actionDownload(Context context, String url) {
        // The id -1 marks a download started without a caller-supplied id.
        actionDownload(context, -1, url);
    }

    public static void actionDownload(Context context, int id, String url, String filePath) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_URL, url);
        // For example, ".../abc.png" becomes ".../abc.png.tmp". onStartCommand relies on this
        // suffix being present to derive the final path.
        intent.putExtra(KEY_FILE_PATH, filePath + SUFFIX_TEM);
        context.startService(intent);
    }

    public static void actionCancel(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_CANCEL);
        intent.putExtra(KEY_URL, url);
        context.startService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initRetrofit();
        // Downloads end on io threads while commands run on the main thread, so access is locked.
        mDisposablesMap = Collections.synchronizedMap(new ArrayMap<>());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (TextUtils.equals(action, ACTION_DOWNLOAD)) {
                // Defaults to 0 if the intent carries no id.
                int id = intent.getIntExtra(KEY_ID, 0);
                String url = intent.getStringExtra(KEY_URL);
                String filePath = intent.getStringExtra(KEY_FILE_PATH);
                // Stripping ".tmp" from "x.png.tmp" gives "x.png", the file that exists once a
                // download has completed.
                File file = new File(getSuccessPath(filePath));
                if (file.exists()) {
                    // The file was already downloaded, so success is reported without any network
                    // access.
                    broadDownloadSuccess(id, url, file.getPath());
                } else {
                    File tmpFile = new File(filePath);
                    // A second request for a URL with a live download is ignored. Its progress and
                    // result broadcasts carry the first request's id.
                    WeakReference<Disposable> weakReference = mDisposablesMap.get(url);
                    if (weakReference != null) {
                        Disposable disposable = weakReference.get();
                        // A cleared or disposed entry means no download is running, so a new one
                        // starts and resumes from the bytes already in the .tmp file.
                        if (disposable == null || disposable.isDisposed()) {
                            download(id, url, tmpFile);
                        }
                    } else {
                        download(id, url, tmpFile);
                    }
                }
            } else if (TextUtils.equals(action, ACTION_CANCEL)) {
                // Cancelling sends no broadcast and leaves the .tmp file in place, so a later
                // download of the same URL resumes from it.
                String url = intent.getStringExtra(KEY_URL);
                WeakReference<Disposable> weakReference = mDisposablesMap.get(url);
                if (weakReference != null) {
                    Disposable disposable = weakReference.get();
                    if (disposable != null) {
                        if (!disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                }
            }
        }
        // The service is not restarted after being killed. Partial .tmp files remain for the next
        // request.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void download(final int id, final String url, final File file) {
        XLog.tag(TAG).d("file path is %s", file.toString());
        DownloadApi apiService = mRetrofit.create(DownloadApi.class);
        // The range value starts at the .tmp file's current length. The Retrofit adapter runs the
        // call, and these callbacks, on the io scheduler.
        Disposable disposable = apiService.download(getRangeInfo(file), url)
                .subscribe(responseBody -> {
                    XLog.tag(TAG).d("write file path is %s", file.toString());
                    // A RuntimeException thrown by writeFile inside this callback is routed by
                    // RxJava to the error handler below, which broadcasts failure.
                    writeFile(file, responseBody.byteStream(), id, url, responseBody.contentLength());
                    mDisposablesMap.remove(url);
                }, throwable -> {
                    mDisposablesMap.remove(url);
                    // A 416 response means the requested range starts at or past the end, which is
                    // taken as already complete: the .tmp file is renamed as writeFile does. The
                    // status code is checked, as servers word (or, over HTTP/2, omit) its reason.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 416) {
                        File newFile = new File(getSuccessPath(file.getPath()));
                        // If the rename fails, success is still broadcast, but with the .tmp path.
                        broadDownloadSuccess(id, url, file.renameTo(newFile) ? newFile.getPath() : file.getPath());
                    } else {
                        broadDownloadFail(id, url);
                        XLog.tag(TAG).e("download error", throwable);
                    }
                }, () -> {
                    mDisposablesMap.remove(url);
                });
        // The entry is stored only after subscribe returns. A download that has already finished
        // can leave a disposed entry here, which onStartCommand treats as absent.
        mDisposablesMap.put(url, new WeakReference<>(disposable));
    }

    private String getRangeInfo(File file) {
        long fileLength = 0;
        if (file.exists()) {
            fileLength = file.length();
        }
        // For example, a 2,048-byte .tmp file gives "bytes=2048-", and a missing file gives
        // "bytes=0-".
        return "bytes=" + fileLength + "-";
    }

    private String getSuccessPath(String path) {
        // The path must contain a '.'; every path built by actionDownload does. For example,
        // "/d/abc.png.tmp" becomes "/d/abc.png".
        return path.substring(0, path.lastIndexOf('.'));
    }

    @Override
    public void update(String url, int id, long bytesRead, long contentLength) {
        broadDownloading(id, url, bytesRead, contentLength);
    }

    private Intent getBroadIntent(int id, String url, int status) {
        Intent intent = new Intent(BroadcastPools.BROADCAST_DOWNLOAD);
        intent.putExtra(KEY_STATUS, status);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    private void broadDownloading(int id, String url, long bytesRead, long contentLength) {
        Intent intent = getBroadIntent(id, url, STATE_DOWNLOADING);
        // Integer percent: 2,560 of 10,240 bytes gives 25.
        long progress = 100 * bytesRead / contentLength;
        XLog.tag(TAG).d("bytes is read %s,content length is %s,progress is %s", bytesRead, contentLength, progress);
        intent.putExtra(KEY_CURRENT_LENGTH, bytesRead);
        intent.putExtra(KEY_TOTAL_LENGTH, contentLength);
        intent.putExtra(KEY_PROGRESS, progress);
        // LocalBroadcastManager delivers only to receivers in this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    private void broadDownloadSuccess(int id, String url, String filePath) {
        Intent intent = getBroadIntent(id, url, STATE_SUCCESS);
        intent.putExtra(KEY_FILE_PATH, filePath);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadDownloadFail(int id, String url) {
        Intent intent = getBroadIntent(id, url, STATE_FAIL);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private boolean writeFile(File file, InputStream stream, int id, String url, long contentLength) {
        OutputStream os = null;
        try {
            FileUtils.makeDirs(file.getAbsolutePath());
            // Opened in append mode, so the resumed response bytes follow those already saved.
            os = new FileOutputStream(file, true);
            byte buf[] = new byte[1024];
            int len;
            long bytesRead = file.length();
            // When the server honours the range, contentLength is only the remaining part. For
            // example, a 2,048-byte .tmp file plus an 8,192-byte response gives 10,240, and
            // progress starts at 2,048.
            long totalBytes = bytesRead + contentLength;
            while ((len = stream.read(buf)) != -1) {
                os.write(buf, 0, len);
                bytesRead += len;
                // Throttling can skip the final 100% update. The success broadcast that follows
                // marks completion.
                if (canUpdateProgress()) {
                    update(url, id, bytesRead, totalBytes);
                }
            }
            os.flush();
            String path = file.getPath();
            File newFile = new File(getSuccessPath(path));
            // The rename turns the .tmp file into the final path that onStartCommand checks on
            // later requests.
            boolean rename = file.renameTo(newFile);
            broadDownloadSuccess(id, url, rename ? newFile.getPath() : file.getPath());
            return true;
        } catch (FileNotFoundException e) {
            // Rethrown unchecked so the subscription's error handler broadcasts a failure.
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {
            // A cancelled download's read fails as well. Its disposed subscription takes no error
            // (RxJava would raise it as undeliverable), so the download just stops.
            WeakReference<Disposable> reference = mDisposablesMap.get(url);
            Disposable disposable = reference != null ? reference.get() : null;
            if (disposable != null && disposable.isDisposed()) {
                return false;
            }
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (os != null) {
                try {
                    // Flushes again before closing, ignoring errors, so buffered bytes reach the
                    // .tmp file even on failure and count toward the next resume.
                    os.flush();
                } catch (IOException e) {
                }
            }
            FileUtils.close(os);
            FileUtils.close(stream);
        }
    }

    private boolean canUpdateProgress() {
        long cur = System.currentTimeMillis();
        // Allows at most one progress broadcast per 100 ms across the whole service.
        if (cur - mLastNotifyTime > 100) {
            mLastNotifyTime = cur;
            return true;
        }
        return false;
    }

    private void initRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(new DownloadInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build();
        // Order matters here. The String and JSONObject factories return null for other types, and
        // Jackson accepts every type, so Jackson must be added last.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(CommonData.HOST)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(JSONObjectConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(JacksonUtils.mapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)
                .build();
    }
}
