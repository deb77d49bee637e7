/*
 * Singleton upload scheduler that keeps waiting tasks in uploadQueue and runs at most
 * MAX_PARALLEL_UPLOADS of them through Api.getYing().uploadFile. It reports progress to script
 * callbacks keyed by task uid. Tasks enter through addUploadTask, addUploadTaskIfNoExist,
 * upLoadFile or refreshUploadQueue. startNextUploadIfPossible polls the queue while a slot is
 * free, and execUploadTask stores each request's Disposable in activeUploads and, by upload url,
 * in uploadFileMap. Completion, error and 100% progress prune disposed entries and call
 * startNextUploadIfPossible again, so the queue keeps draining. Task status is persisted through
 * the cache database: 1 on start, 3 on failure, 4 at 100%, 5 on cancel; refreshUploadQueue stops
 * rows at 2 or 6 and requeues rows at 0.
 */
package cn.privovan.datasafemodule.fileupload;

import android.text.TextUtils;

import cn.privovan.datasafemodule.event.UploadNumEvent;
import cn.privovan.datasafemodule.uniplugin.DataNetModule;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.model.CloudyDiskWaitUploadFile;
import com.js.lib_cache.retrofit.ProgressRequestContinueBody;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class FileUploadClient {
    public static final String TAG = "FileUploadClient";
    /**
     * This is the ceiling on activeUploads.size(), checked in startNextUploadIfPossible; a task
     * whose file is missing or unreadable adds no disposable and so takes no slot.
     */
    public static final int MAX_PARALLEL_UPLOADS = 5;
    // 等待上传的文件队列
    private final BlockingQueue<CloudyDiskWaitUploadFile> uploadQueue = new LinkedBlockingQueue<>();

    // 当前正在上传的任务集合
    private final List<Disposable> activeUploads = new ArrayList<>();

    //当前的上传文件HashMap
    public Map<String, Disposable> uploadFileMap = new HashMap<>();
    /**
     * Keyed by task uid, not url. Each put replaces the earlier callback for that uid, and this
     * class only puts and reads entries.
     */
    Map<String, UniJSCallback> uploadCallbackMap = new HashMap<>();
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    public static volatile FileUploadClient instance;

    /**
     * Builds a task from the script JSON and inserts it into the upload table before returning it.
     * The tenant comes from CommonData.user, so a user must be set.
     */
    private static CloudyDiskWaitUploadFile createNewTask(JSONObject data) {
        String filePath = data.getString("lbFilePath");
        // fileName must be non-null, because getFileExtension calls lastIndexOf on it.
        String fileType = getFileExtension(data.getString("fileName"));
        String fileUrl = data.getString("uploadUrl");
        String uid = data.getString("id");
        String dataAssetId = data.getString("dataAssetId");
        String parentId = data.getString("parentId");
        String objectName = data.getString("objectName");
        String bucketName = data.getString("bucketName");
        String diskType = data.getString("diskType");
        CloudyDiskWaitUploadFile currentTask = new CloudyDiskWaitUploadFile();
        currentTask.setTenantId(CommonData.user.getTenantId());
        currentTask.setFileUrl(fileUrl);
        currentTask.setFilePath(filePath);
        currentTask.setFileType(fileType);
        currentTask.setUid(uid);
        currentTask.setDataAssetId(dataAssetId);
        File file = new File(filePath);
        currentTask.setFileName(file.getName());
        currentTask.setUploadSize(0);
        // File.length() gives 0 for a path that does not exist, so a missing file is stored with
        // totalSize 0.
        currentTask.setTotalSize(file.length());
        // With status 0, the task can later be queued by upLoadFile.
        currentTask.setUploadStatus(0);
        currentTask.setParentId(parentId);
        currentTask.setObjectName(objectName);
        currentTask.setBucketName(bucketName);
        currentTask.setDiskType(diskType);
        CacheDataBase.getDataBase().uploadFileDao().insert(currentTask);
        return currentTask;
    }

    private FileUploadClient() {
    }

    public static FileUploadClient getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from creating two clients.
        if (instance == null) {
            synchronized (FileUploadClient.class) {
                if (instance == null) {
                    instance = new FileUploadClient();
                }
            }
        }
        return instance;
    }


//在execUploadTask中执行具体的上传逻辑。
    private synchronized void execUploadTask(CloudyDiskWaitUploadFile currentTask) {
        XLog.tag(TAG).i(currentTask.getDataAssetId() + "开始上传");
        String filePath = currentTask.getFilePath();
        String fileUrl = currentTask.getFileUrl();
        File file = new File(currentTask.getFilePath());
        XLog.tag(TAG).i("upLoadFile:" + file.getName());
        if (filePath.startsWith("file:///")) {
            file = new File(URI.create(filePath));
        }
        if (file.exists()) {
            // When read permission cannot be set, the task is marked 3 and returns before any
            // disposable is added, so startNextUploadIfPossible goes on to the next task.
            if (!file.setReadable(true)) {
                XLog.tag(TAG).i("上传失败：文件不可读");
                currentTask.updateStatus(3);
                return;
            }
            // Stored as a double so the progress division is not integer division: 512 written of
            // 2048 gives 0.25 * 100 = 25.
            double fileLength = file.length();
            // A one-element array lets the lambda update the last reported percent. Starting at -1
            // means even a first value of 0 is reported.
            final int[] percent = {-1};
            // The stored uploadSize is the resume offset passed to the request body. An offset at
            // or past totalSize is reset to 0, so a finished or stale offset restarts the file
            // instead of sending nothing.
            if (currentTask.getUploadSize() >= currentTask.getTotalSize()) {
                currentTask.updateUploadSize(0);
            }
            ProgressRequestContinueBody progressRequestBody = new ProgressRequestContinueBody(file, (writtenBytes) -> {
                //上传过程中触发
                if(currentTask.getUploadStatus() == 4){
                    return;
                }
                int progress = (int) (writtenBytes / fileLength * 100);
                // Callbacks fire only when the integer percent changes, so there are at most about
                // 101 of them per upload, whatever the chunk size.
                if (progress != percent[0]) {
                    percent[0] = progress;
                    JSONObject callBackJson = new JSONObject();
                    JSONObject data = new JSONObject();
                    // Each reported step persists writtenBytes as the resume offset.
                    currentTask.updateUploadSize(writtenBytes);
                    UniJSCallback uploadCallback = null;
                    String currentTaskUid = currentTask.getUid();
                    data.put("id", currentTaskUid);
                    data.put("progress", progress);
                    data.put("dataAssetId", currentTask.getDataAssetId());
                    callBackJson.put("code", "0");
                    callBackJson.put("data", data);
                    if (uploadCallbackMap.containsKey(currentTaskUid)) {
                        uploadCallback = uploadCallbackMap.get(currentTaskUid);

                    }else {
                        XLog.tag(TAG).i("uploadCallbackMap not containsKey:"+currentTaskUid );
                    }

                    // Reaching 100% is treated as finished before the server answers: the task
                    // gets status 4, the count event is posted, and the queue is advanced.
                    if (progress == 100) {
                        if (uploadCallback != null) {
                            uploadCallback.invokeAndKeepAlive(callBackJson);
                        }
                        XLog.tag(TAG).i(currentTask.getDataAssetId() + ":" + currentTask.getFileName() + " 100 progress ");
                        XLog.i(currentTask.getDataAssetId() + ":" + currentTask.getFileName() + " 100 progress ");
                        currentTask.updateStatus(4);
                        EventBus.getDefault().post(new UploadNumEvent());
                        // This listener runs on the network thread; the lists are changed on the
                        // main thread, as everywhere else.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            // This pruning keeps only non-null, not-yet-disposed disposables; a
                            // stream that has not yet ended keeps its entry.
                            Iterator<Disposable> iterator = activeUploads.iterator();
                            while (iterator.hasNext()) {
                                Disposable up = iterator.next();
                                if (up != null && !up.isDisposed()) {
                                    continue;
                                }
                                iterator.remove();
                            }
                            XLog.tag(TAG).i("上传完一个 activeUploads size:" + activeUploads.size() + " uploadQueue size:" + uploadQueue.size());
                            startNextUploadIfPossible();
                        });
                    } else {
                        XLog.tag(TAG).i(currentTask.getDataAssetId() + ":" + currentTask.getFileName() + " progress " + progress);
                        if (uploadCallback != null) {
                            uploadCallback.invokeAndKeepAlive(callBackJson);
                        }else {
                            XLog.tag(TAG).i("uploadCallback is null" );
                        }
                    }
                }
            }, MediaType.parse("application/octet-stream"), currentTask.getUploadSize());
            // observeOn moves the response, error and completion handlers onto the main thread,
            // where the shared collections are changed.
            Disposable disposable = Api.getYing().uploadFile(fileUrl, progressRequestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(responseBodyResponse -> {
                        XLog.tag(TAG).i("doOnNext:" + currentTask.getDataAssetId());
                    })
                    .doOnError(throwable -> {
                        XLog.tag(TAG).i("doOnError:" + currentTask.getDataAssetId() + " " + throwable.getMessage());
                        // An UnknownHostException also sends the network notice through
                        // notNetCallbackTip before the task is failed.
                        if(throwable instanceof UnknownHostException){
                            notNetCallbackTip();
                        }
                        // Marked failed, and its url entry and slot are freed, so a retry queues
                        // it again.
                        currentTask.updateStatus(3);
                        // The disposable that uploadFileMap.remove returns is the one taken out of
                        // activeUploads. If the url had no entry, remove(null) frees no slot.
                        activeUploads.remove(uploadFileMap.remove(fileUrl));
                        startNextUploadIfPossible();
                    })
                    .doOnDispose(() -> {
                        // This handler fires when disposeUpload or refreshUploadQueue disposes the
                        // stream. It only prunes and does not start the next task; the callers do
                        // that.
                        XLog.tag(TAG).i("doOnDispose:" + currentTask.getDataAssetId());
                        Iterator<Disposable> iterator = activeUploads.iterator();
                        while (iterator.hasNext()) {
                            Disposable up = iterator.next();
                            if (up != null && !up.isDisposed()) {
                                continue;
                            }
                            iterator.remove();
                        }
                        XLog.tag(TAG).i("activeUploads size:" + activeUploads.size() + " uploadQueue size:" + uploadQueue.size());
                    })
                    .doOnComplete(() -> {
                        XLog.tag(TAG).i("doOnComplete:" + currentTask.getDataAssetId());
                        Iterator<Disposable> iterator = activeUploads.iterator();
                        while (iterator.hasNext()) {
                            Disposable up = iterator.next();
                            if (up != null && !up.isDisposed()) {
                                continue;
                            }
                            iterator.remove();
                        }


                        // Dropping the url entry lets addUploadTaskIfNoExist treat the url as no
                        // longer running.
                        if (uploadFileMap.get(fileUrl) != null) {
                            uploadFileMap.remove(fileUrl);
                        }
                        startNextUploadIfPossible();
                    })
                    // The failure is handled in doOnError above.
                    .subscribe(responseBodyResponse -> { }, throwable -> { });
            // 记录当前正在上传的文件Disposable
            if (!TextUtils.isEmpty(fileUrl)) {
                uploadFileMap.put(fileUrl, disposable);
            }
            activeUploads.add(disposable);

        } else {
            XLog.tag(TAG).i("文件不存在");
            // A missing file takes no slot: the task is marked 3 and nothing is subscribed.
            currentTask.updateStatus(3);
        }
    }

    /**
     * Sends code "-2" to the uid's callback, if one is set, and disposes the running upload for
     * fileUrl.
     */
    private void sendFailCallBack(String uid,String fileUrl) {
        XLog.tag(TAG).i("sendFailCallBack:" + uid);
        UniJSCallback uploadCallback = uploadCallbackMap.get(uid);
        if (uploadCallback != null) {
            JSONObject res = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("id", uid);
            res.put("code", "-2");
            res.put("data", data);
            XLog.tag(TAG).i("sendFailCallBack:" + res.toJSONString());
            uploadCallback.invokeAndKeepAlive(res);
        }
        disposeUpload(fileUrl);
    }

    /**
     * Disposes the running upload for fileUrl and prunes activeUploads. Returns false when no live
     * upload was found.
     */
    private boolean disposeUpload(String fileUrl) {
        // A url whose disposable is already disposed keeps its map entry, and the method returns
        // false.
        Disposable disposable = uploadFileMap.get(fileUrl);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            uploadFileMap.remove(fileUrl);
            Iterator<Disposable> iterator = activeUploads.iterator();
            while (iterator.hasNext()) {
                Disposable up = iterator.next();
                if (up != null && !up.isDisposed()) {
                    continue;
                }
                iterator.remove();
            }
            return true;
        }
        return false;
    }




    /**
     * Returns a fresh database object, so the queue removal in cancelUploadFile depends on
     * CloudyDiskWaitUploadFile.equals matching the queued instance.
     */
    private static CloudyDiskWaitUploadFile findUploadTask(String url) {
        return CacheDataBase.getDataBase().uploadFileDao().queryByUrl(url);
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", while "README" and "file." both
     * give "".
     */
    public static String getFileExtension(String fileName) {
        int lastIndexOf = fileName.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return "";
        }
        return fileName.substring(lastIndexOf + 1);
    }

    private void startNextUploadIfPossible() {
        XLog.tag(TAG).i("startNextUploadIfPossible");
        // Example: with 3 active uploads and 4 queued tasks, two tasks start and two stay queued.
        // The pruning after each start frees slots of streams that already ended.
        while (activeUploads.size() < MAX_PARALLEL_UPLOADS && !uploadQueue.isEmpty()) {
            CloudyDiskWaitUploadFile currentTask = uploadQueue.poll();
            if (currentTask != null) {
                // Status 1 is set before execUploadTask runs, and execUploadTask may change it to
                // 3 at once for a missing or unreadable file.
                currentTask.updateStatus(1);
                this.execUploadTask(currentTask);
                Iterator<Disposable> iterator = activeUploads.iterator();
                while (iterator.hasNext()) {
                    Disposable up = iterator.next();
                    if (up != null && !up.isDisposed()) {
                        continue;
                    }
                    iterator.remove();
                }

                XLog.tag(TAG).i("startNextUploadIfPossible:" + currentTask.getDataAssetId() + "开始工作");
                XLog.tag(TAG).i("activeUploads size:" + activeUploads.size() + " uploadQueue size:" + uploadQueue.size());
            }
        }
        // The count event is posted on every call, even when nothing started.
        EventBus.getDefault().post(new UploadNumEvent());
    }

    /**
     * Only registers the callback. Progress for this uid goes to the most recent callback
     * registered.
     */
    public  void addUploadCallBack(CloudyDiskWaitUploadFile task, UniJSCallback callback) {
        uploadCallbackMap.put(task.getUid(), callback);
    }

    public void addUploadTask(CloudyDiskWaitUploadFile task) {
        XLog.tag(TAG).i("新增任务 addUploadTask:" + task.getDataAssetId());
        // No duplicate check is made here, unlike addUploadTaskIfNoExist, so the same task can be
        // queued twice.
        uploadQueue.add(task);
        startNextUploadIfPossible();
    }

    public void addUploadTaskIfNoExist(CloudyDiskWaitUploadFile task, UniJSCallback callback) {
        XLog.tag(TAG).i(" 重传任务addUploadTaskIfNoExist:" + task.getDataAssetId());
        // The callback is replaced before the checks, so an upload already running for this url
        // reports to the new callback.
        uploadCallbackMap.put(task.getUid(), callback);
        UploadFileDao uploadFileDao = CacheDataBase.getDataBase().uploadFileDao();
        // A url that is already uploading is not queued again; only its stored status is set back
        // to 1.
        if(uploadFileMap.containsKey(task.getFileUrl())){
            uploadFileDao.updateStatus(task.getUid(), 1);
            return;
        }
        if(task.getDataAssetId() == null){
            return;
        }
        // contains relies on the task's equals to spot a duplicate already in the queue.
        if (!uploadQueue.contains(task)) {
            uploadFileDao.updateStatus( task.getUid(),0);
            uploadQueue.add(task);
            startNextUploadIfPossible();
        }
    }

    public void upLoadFile(CloudyDiskWaitUploadFile currentTask, UniJSCallback callback) {
        XLog.tag(TAG).i("upLoadFile:" + currentTask.getDataAssetId() + " uploadCallbackMap put ");
        uploadCallbackMap.put(currentTask.getUid(), callback);
        // Only a task at status 0 is queued. For any other status the call just swaps the
        // callback.
        if (currentTask.getUploadStatus() == 0) {
            addUploadTask(currentTask);
        }else {
            XLog.tag(TAG).i("upLoadFile: "+currentTask.getDataAssetId()+" uploadStatus is "+ currentTask.getUploadStatus());
        }
    }

    public void cancelUploadFile(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        XLog.tag(TAG).i("取消了一个 cancelUploadFile:" + fileUrl);
        // A row for fileUrl must exist, since the query result is used without a null check.
        CacheDataBase.getDataBase().uploadFileDao().queryByUrl(fileUrl).updateStatus( 5);
        // A task still waiting in the queue leaves it, so it is not started later.
        uploadQueue.remove(findUploadTask(fileUrl));

        // The next task starts only when a live upload was actually disposed and its slot was
        // freed.
        if (disposeUpload(fileUrl)) {
            startNextUploadIfPossible();
        }
    }

    public void notNetCallbackTip(){
        // Sends code -1 and a network-error message, but only if a notify callback has been
        // registered.
        if(DataNetModule.notifyCallback != null){
            JSONObject data = new JSONObject();
            data.put("code", -1);
            data.put("msg", "网络异常");
            DataNetModule.notifyCallback.invokeAndKeepAlive(data);
        }
    }
    /**
     * Work runs later on the main thread, where the upload handlers change the same lists. The
     * callback receives "0" once the queue has been rebuilt.
     */
    public void refreshUploadQueue(UniJSCallback callback) {
        //将状态为2、6的任务中断
        //然后将状态为0(待上传)的任务重新加入到队列中
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // The steps run in this order: dispose live uploads of rows at status 2 or 6, clear
            // the queue, requeue status-0 rows that have a dataAssetId and a url not yet queued,
            // then start uploads.
            XLog.tag(TAG).i("refreshUploadQueue 刷新队列");

            UploadFileDao uploadFileDao = CacheDataBase.getDataBase().uploadFileDao();
            List<CloudyDiskWaitUploadFile> cancelTaskList = uploadFileDao.queryByInStatus(2, 6);
            for (CloudyDiskWaitUploadFile cancelTask : cancelTaskList) {
                // Rows without a dataAssetId are left untouched in every pass of this method.
                if (cancelTask.getDataAssetId() == null) {
                    continue;
                }
                XLog.tag(TAG).i("refreshUploadQueue: 中止任务"+cancelTask.getDataAssetId());
                //取消中止正在上传的
                String cancelTaskFileUrl = cancelTask.getFileUrl();
                Disposable disposable = uploadFileMap.get(cancelTaskFileUrl);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                    uploadFileMap.remove(cancelTaskFileUrl);
                    activeUploads.remove(disposable);
                }
            }

            // Clearing drops queued tasks whose stored status is no longer 0, so the queue ends up
            // mirroring the database.
            uploadQueue.clear();
            List<CloudyDiskWaitUploadFile> waitList = uploadFileDao.queryByStatus( 0);
            boolean alreadyQueued = false;
            // Example: rows A(0, url1), B(0, url1) and C(0, no dataAssetId) leave only A in the
            // queue; B is skipped as a duplicate url and C for its missing asset.
            for (CloudyDiskWaitUploadFile waitUpload : waitList) {
                if (waitUpload.getDataAssetId() == null) {
                    continue;
                }
                // The flag is reset for each row, so the inner check always runs. The duplicate
                // test compares fileUrl only.
                alreadyQueued = false;
                //寻找是否已经加入队列
                if (!alreadyQueued) {
                    for (CloudyDiskWaitUploadFile queueTask : uploadQueue) {
                        if (queueTask.getFileUrl().equals(waitUpload.getFileUrl())) {
                            alreadyQueued = true;
                            break;
                        }
                    }
                }
                if (!alreadyQueued) {
                    XLog.tag(TAG).i("refreshUploadQueue: 增加任务到队列" + waitUpload.getDataAssetId());
                    uploadQueue.add(waitUpload);
                }
            }
            startNextUploadIfPossible();

            if (callback != null) {
                // The callback gets the string "0" after startNextUploadIfPossible has run.
                callback.invokeAndKeepAlive("0");
            }
            XLog.tag(TAG).i("refreshUploadQueue end");
        });
    }

    public void stopAllUpload() {
        XLog.i("stopAllUpload");
        UploadFileDao uploadFileDao = CacheDataBase.getDataBase().uploadFileDao();
        // The queue is cleared first, so the disposals done by sendFailCallBack below start
        // nothing new.
        uploadQueue.clear();
        // Rows at status 1 and then at status 0 are marked 3, each uid's callback receives code
        // "-2", and any live upload for its url is disposed.
        List<CloudyDiskWaitUploadFile> activeUploadList = uploadFileDao.queryByStatus( 1);
        for (CloudyDiskWaitUploadFile upload : activeUploadList) {
            upload.updateStatus(3);
            sendFailCallBack(upload.getUid(),upload.getFileUrl());
        }
        List<CloudyDiskWaitUploadFile> unActiveUploadList = uploadFileDao.queryByStatus(0);
        for (CloudyDiskWaitUploadFile cloudyDiskWaitUploadFile : unActiveUploadList) {
            cloudyDiskWaitUploadFile.updateStatus(3);
            sendFailCallBack(cloudyDiskWaitUploadFile.getUid(),cloudyDiskWaitUploadFile.getFileUrl());
        }
        // With no status-0 rows left, the rebuild queues nothing unless rows were added elsewhere.
        // It still disposes uploads at status 2 or 6.
        refreshUploadQueue(null);
    }

    //切换租户时将正在上传和待上传的任务标记为中断，再将当前租户的中断任务重新排队
    public void switchOrgTasks(){
        UploadFileDao uploadFileDao = CacheDataBase.getDataBase().uploadFileDao();
        uploadFileDao.queryAll();
        uploadFileDao.updateAllStatus2(1,6);
        uploadFileDao.updateAllStatus2(0,6);
        // Visitors get nothing requeued; otherwise the current tenant's rows are moved from status
        // 6 to status 0.
        if(!CommonData.isVisitor()){
            uploadFileDao.updateTenantTaskAllStatus2(CommonData.user.getTenantId(),6,0);
        }
        // The rebuild then disposes uploads of rows left at status 6 and queues the rows now at 0.
        refreshUploadQueue(null);
    }

}
