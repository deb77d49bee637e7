/*
 * Exercises ShareToolModule and the upload code behind it without the uni-app host: a bare
 * Activity wrapped in a UniSDKInstance stands in for the page, and the @Config line runs a plain
 * Application, so the app's own start-up code does not run. setUp stores Alice as the signed-in
 * user in the database and in memory, and Cb turns every answer into a fastjson object. Uploads go
 * to the TestBackend upload endpoint, whose stored bytes the http helper reads back to compare
 * with the source or to read the protected header. tearDown nulls three singletons and the
 * database, so queue state cannot leak into the next test.
 */
package cn.privovan.datasafemodule.uniplugin;

import static com.js.lib_cache.TestBackend.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import cn.privovan.backend.BackendServer;
import cn.privovan.datasafemodule.event.UpdateHomeFileEvent;
import cn.privovan.datasafemodule.fileupload.FileUploadClient;
import cn.privovan.datasafemodule.presenter.ShareToolModulePresenter;
import cn.privovan.datasafemodule.tools.ShareFileUtils;
import cn.privovan.datasafemodule.zbar.QRActivity;
import cn.privovan.datasafemodule.zbar.QRPresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.TestBackend;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.model.CloudyDiskWaitUploadFile;
import com.js.lib_cache.model.User;
import com.js.lib_common.lb.file.LBFile;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareToolModuleTest {

    /** Records every answer, as the uni-app page would get it. */
    static class Cb implements UniJSCallback {
        /**
         * A copy-on-write list, since answers arrive from upload threads while the test thread
         * streams over them.
         */
        final List<JSONObject> answers = new CopyOnWriteArrayList<>();

        @Override
        public void invoke(Object data) {
            // org.json objects are turned into text through their own toString; anything else goes
            // through toJSONString, so a plain progress number 20 parses back as 20 and is stored
            // as {"value":20}.
            Object value = JSON.parse(data instanceof org.json.JSONObject ? data.toString() : JSON.toJSONString(data));
            answers.add(value instanceof JSONObject ? (JSONObject) value : new JSONObject().fluentPut("value", value));
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            invoke(data);
        }

        /**
         * Throws on an empty list, so call it only once an answer is known to exist.
         */
        JSONObject last() {
            return answers.get(answers.size() - 1);
        }
    }

    /** One replacement for the class: the app's Retrofit keeps the first HOST it is built with. */
    private static BackendServer server;
    private Application app;
    private Activity activity;
    private ShareToolModule module;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        XLog.init(LogLevel.NONE);
        app = RuntimeEnvironment.getApplication();
        User alice = new User();
        alice.userId = 100;
        alice.accessToken = "token-alice";
        alice.setTenantId(1);
        // putUser stores Alice for code that reads the user back from storage; the field
        // assignment makes her the current user in memory at once.
        CommonData.putUser(alice);
        CommonData.user = alice;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new ShareToolModule();
        // Set by hand, since no host registers this module.
        module.mUniSDKInstance = new UniSDKInstance(activity, null);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        // Each of these classes keeps a static instance; nulling it makes the next test build new
        // clients with empty task maps.
        for (Class<?> c : new Class<?>[]{FileUploadClient.class, ShareToolModulePresenter.class,
                cn.privovan.datasafemodule.presenter.DataNetModulePresenter.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        Field f = CacheDataBase.class.getDeclaredField("dataBase");
        f.setAccessible(true);
        CacheDataBase.getDataBase().close();
        f.set(null, null);
        // Deletes the lib_cache database file as well, so stored upload tasks do not carry over.
        app.deleteDatabase("lib_cache");
    }

    private File write(String name, byte[] bytes) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * A deterministic pattern, each byte (i × seed + 7) wrapped to eight bits: n 3 with seed 3
     * gives 7, 10, 13.
     */
    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (i * seed + 7);
        }
        return b;
    }

    private String uploadUrl(String key) {
        return server.baseUrl().replace("admin-api/", "upload/") + key;
    }

    /**
     * HttpURLConnection throws from getInputStream on an error status, so a failed GET or PUT
     * fails the test.
     */
    private static byte[] http(String method, String url, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end; the > 0 condition also stops on a zero-length read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * A share counts as finished once any answer's data reports progress 100; the
     * Integer.valueOf(100).equals check skips answers without progress.
     */
    private static boolean finished(Cb cb) {
        return cb.answers.stream().anyMatch(a -> a.getJSONObject("data") != null
                && Integer.valueOf(100).equals(a.getJSONObject("data").getInteger("progress")));
    }

    @Test
    public void shareFileEncodesRegistersAndUploadsOneAtATime() throws Exception {
        byte[] plain1 = bytes(5000, 3);
        byte[] plain2 = bytes(3000, 5);
        File src1 = write("report.docx", plain1);
        File src2 = write("slides.pptx", plain2);
        Cb cb1 = new Cb();
        Cb cb2 = new Cb();
        // viewsNum 3 for the single user 101 later appears in the permission header as count 3.
        module.shareFile("s1", src1.getPath(), JSON.parseObject("{\"fileName\":\"report.docx\",\"uploadUrl\":\""
                + uploadUrl("s1") + "\",\"viewsNum\":3,\"useList\":[{\"userId\":101}],\"ownerList\":[{\"userId\":100}]}"), cb1);
        module.shareFile("s2", src2.getPath(), JSON.parseObject("{\"fileName\":\"slides.pptx\",\"uploadUrl\":\""
                + uploadUrl("s2") + "\",\"useList\":[{\"userId\":101}]}"), cb2);
        // Each share's first answer must carry code 201, before any progress.
        assertEquals(201, (int) cb1.answers.get(0).getInteger("code"));
        assertEquals(201, (int) cb2.answers.get(0).getInteger("code"));
        // the second file waits for the first one's encode slot
        assertEquals(src2.getPath(), CloudyDiskWaitUploadFile.getByShareId("s2").getFilePath());
        // Both shares must reach progress 100.
        await(() -> finished(cb1) && finished(cb2));

        CloudyDiskWaitUploadFile task = CloudyDiskWaitUploadFile.getByShareId("s1");
        // Status 4 is the finished value in these tests; the stored asset id must match the one in
        // the last answer.
        assertEquals(4, task.getUploadStatus());
        assertNotNull(task.getDataAssetId());
        assertEquals(task.getDataAssetId(), cb1.last().getJSONObject("data").getString("dataAssetId"));
        // the bytes at the replacement decode back, the permission and asset JSON in the header
        File got = write("got.docx", http("GET", uploadUrl("s1"), null));
        HashMap<Byte, String> header = LBFile.readLBFileMenbrance(got.getPath());
        JSONObject permission = JSON.parseObject(header.get(LBFile.PERMISSION));
        assertEquals(101, (int) permission.getJSONArray("userList").getJSONObject(0).getInteger("userId"));
        assertEquals(3, (int) permission.getJSONArray("userList").getJSONObject(0).getInteger("count"));
        assertEquals("report.docx", JSON.parseObject(header.get(LBFile.ASSET)).getString("fileName"));
        File out = new File(got.getParent(), "out.docx");
        // Decodes the downloaded file back to plain bytes, which must equal the source exactly.
        LBFile.writeNormalFile(got.getPath(), out.getPath());
        assertArrayEquals(plain1, Files.readAllBytes(out.toPath()));
        File out2 = new File(got.getParent(), "out2.pptx");
        LBFile.writeNormalFile(write("got2.pptx", http("GET", uploadUrl("s2"), null)).getPath(), out2.getPath());
        assertArrayEquals(plain2, Files.readAllBytes(out2.toPath()));

        // refused: a repeated id (no answer), an unsupported type, an already-encoded file, an unknown retry
        Cb again = new Cb();
        // The same id s1 again is refused without any answer.
        module.shareFile("s1", src1.getPath(), new JSONObject(), again);
        assertTrue(again.answers.isEmpty());
        Cb txt = new Cb();
        module.shareFile("s3", write("a.txt", plain1).getPath(), new JSONObject(), txt);
        assertEquals("文件格式不支持", txt.last().getString("msg"));
        Cb encoded = new Cb();
        module.shareFile("s4", got.getPath(), new JSONObject(), encoded);
        assertEquals("该文件不支持安全分享", encoded.last().getString("msg"));
        module.shareFileShort("nope", new Cb());
        // The toast is posted to the main looper, so that work is run before the latest toast text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上传任务不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queueControlMovesStatusesAndResumesFromTheStoredSize() throws Exception {
        byte[] lb = bytes(4000, 11);
        File file = write("q.docx", lb);
        // Puts the first 1500 of 4000 bytes on the server; resuming from the stored size 1500 must
        // then append bytes 1500 to 3999 to form the whole file.
        http("PUT", uploadUrl("q1"), java.util.Arrays.copyOf(lb, 1500));
        // q1, q2 and q3 start with statuses 2, 0 and 1; only q1 has a data asset id.
        CloudyDiskWaitUploadFile q1 = task("q1", file, 2, "9");
        q1.setUploadSize(1500L);
        q1.update();
        task("q2", file, 0, null);
        task("q3", file, 1, null);

        Cb cb = new Cb();
        module.pauseAllFileUpload(cb);
        // the refreshed queue may answer on the same callback first
        assertTrue(cb.answers.stream().anyMatch(a -> Integer.valueOf(0).equals(a.getInteger("code"))));
        assertEquals(2, CloudyDiskWaitUploadFile.getByShareId("q2").getUploadStatus());
        assertEquals(2, CloudyDiskWaitUploadFile.getByShareId("q3").getUploadStatus());
        // Cancelling q2 moves its status to 5.
        module.cancelMultipleFileUpload(JSON.parseObject("{\"ids\":[\"q2\"]}"), new Cb());
        assertEquals(5, CloudyDiskWaitUploadFile.getByShareId("q2").getUploadStatus());
        Cb list = new Cb();
        module.getUploadTaskList(1, list);
        // After the cancel, page 1 of the task list holds two tasks.
        assertEquals(2, list.last().getJSONArray("data").size());

        Cb resume = new Cb();
        module.resumeMultipleFileUpload(JSON.parseObject("{\"ids\":[\"q1\"]}"), resume);
        await(() -> CloudyDiskWaitUploadFile.getByShareId("q1").getUploadStatus() == 4);
        // Also waits until the server holds all 4000 bytes before comparing them.
        await(() -> { try { return http("GET", uploadUrl("q1"), null).length == lb.length; } catch (Exception e) { return false; } });
        assertArrayEquals(lb, http("GET", uploadUrl("q1"), null));
    }

    /**
     * Inserts a task row whose upload URL is keyed by uid, with upload size 0 and total size equal
     * to the file's length.
     */
    private CloudyDiskWaitUploadFile task(String uid, File file, int status, String dataAssetId) {
        CloudyDiskWaitUploadFile t = new CloudyDiskWaitUploadFile();
        t.setUid(uid);
        t.setFilePath(file.getPath());
        t.setFileUrl(uploadUrl(uid));
        t.setFileName(file.getName());
        t.setDataAssetId(dataAssetId);
        t.setTenantId(1);
        t.setUploadStatus(status);
        t.setUploadSize(0L);
        t.setTotalSize(file.length());
        t.insertSelf();
        return t;
    }

    private void allFilesAccess(int mode) {
        // Sets the all-files-access app op for this app's uid and package, which the picker checks
        // before opening.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void pickersAnswerWithThePickedPaths() throws Exception {
        File a = write("a.pdf", bytes(10, 1));
        File b = write("b.png", bytes(10, 2));
        ShadowActivity shadow = shadowOf(activity);
        Cb one = new Cb();
        module.selectFile(one);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        // The module's onActivityResult is called directly with the request code it used, as a
        // host would forward it.
        module.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(a)));
        assertEquals(a.getPath(), one.last().getString("data"));

        Cb many = new Cb();
        module.selectCloudyDiskFile(many);
        started = shadow.getNextStartedActivityForResult();
        // Two URIs in ClipData, the multi-select form, must answer with two paths.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        module.onActivityResult(started.requestCode, Activity.RESULT_OK, picked);
        assertEquals(2, many.last().getJSONArray("data").size());

        Cb pic = new Cb();
        module.selectPicture(pic);
        started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        module.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(b)));
        assertEquals(b.getPath(), pic.last().getString("data"));

        // without all-files access the settings screen comes first (125); the attachment picker follows it
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        Cb attach = new Cb();
        module.selectFileMultiple(attach);
        started = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.intent.getAction());
        assertEquals(125, started.requestCode);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Access is allowed before the settings result arrives; even a cancelled result must then
        // lead on to the multi-select picker.
        module.onActivityResult(125, Activity.RESULT_CANCELED, null);
        started = shadow.getNextStartedActivityForResult();
        assertTrue(started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        module.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(a)));
        assertEquals(a.getPath(), attach.last().getJSONArray("data").getString(0));
    }

    @Test
    public void myQrCodeIsScannedToTheUserAndSavedToTheGallery() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Cb mine = new Cb();
        module.createQRCode(mine);
        await(() -> !mine.answers.isEmpty());
        String qrPath = mine.last().getString("data");

        Cb scan = new Cb();
        module.go2Scan(scan);
        ShadowActivity.IntentForResult scanScreen = shadowOf(activity).getNextStartedActivityForResult();
        // The scan screen must be started for result with request code 301.
        assertEquals(301, scanScreen.requestCode);
        QRActivity qr = Robolectric.buildActivity(QRActivity.class, scanScreen.intent).setup().get();
        // the camera is a device: the screen is handed the QR image
        Intent album = shadowOf(qr).getNextStartedActivityForResult().intent;
        shadowOf(qr).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(qrPath))));
        assertTrue(qr.isFinishing());
        await(() -> !scan.answers.isEmpty());
        // Decoding the QR and looking it up must answer with Alice's nickname.
        assertEquals("Alice", scan.last().getJSONObject("data").getString("nickname"));

        Cb saved = new Cb();
        module.saveQRPic(qrPath, saved);
        assertEquals(0, (int) saved.last().getInteger("code"));
        // Saving inserts the image into the external MediaStore images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void fileChecksReadTheLbHeader() throws Exception {
        File plain = write("c.docx", bytes(100, 1));
        File lb = new File(plain.getParent(), "d.docx");
        // Writes a protected copy whose permission header carries fileId F1.
        LBFile.writeLBFile(plain.getPath(), lb.getPath(), "{\"fileId\":\"F1\"}", "{\"fileName\":\"c.docx\"}");
        Cb cb = new Cb();
        module.checkShareFileType(plain.getPath(), cb);
        assertEquals(0, (int) cb.last().getInteger("code"));
        module.checkShareFileType(write("c.txt", bytes(5, 1)).getPath(), cb);
        // A text file and an already-protected file both answer -1.
        assertEquals(-1, (int) cb.last().getInteger("code"));
        module.checkShareFileType(lb.getPath(), cb);
        assertEquals(-1, (int) cb.last().getInteger("code"));

        module.fileIdCompare(JSON.parseObject("{\"fileId\":\"F1\",\"filePath\":\"" + lb.getPath() + "\"}"), cb);
        // A matching fileId answers with the file's own name d.docx, not the name c.docx stored in
        // its header.
        assertEquals("d.docx", cb.last().getJSONObject("data").getString("fileName"));
        module.fileIdCompare(JSON.parseObject("{\"fileId\":\"F2\",\"filePath\":\"" + lb.getPath() + "\"}"), cb);
        // A fileId that does not match answers code 100.
        assertEquals(100, (int) cb.last().getInteger("code"));
    }

    @Test
    public void inviteAndReshareOpenTheShareSheet() throws Exception {
        module.oneClickInvite("join me", new Cb());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("join me", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        File file = write("e.docx", bytes(10, 1));
        module.reShareFile(file.getPath(), new Cb());
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        // The reshare sheet is started for result with request code 402.
        assertEquals(402, share.requestCode);
        Uri stream = ((Intent) share.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI under the app's fileProvider authority.
        assertEquals("cn.privovan.datasafe.fileProvider", stream.getAuthority());

        // no WeChat on this device
        cn.privovan.datasafemodule.Appyingmodule.api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(app, "wx-test", true);
        Cb wechat = new Cb();
        module.wechatInstall(wechat);
        assertEquals(-1, (int) wechat.last().getInteger("code"));
    }

    public static class HomeListener {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(UpdateHomeFileEvent event) {
            events.add(event);
        }
    }

    @Test
    public void permissionPromptAndHelpers() throws Exception {
        // camera not held: asked, and answered once granted
        Cb cam = new Cb();
        module.checkCameraPermission(2, cam);
        // Without the camera permission, no answer comes until the request result is delivered.
        assertTrue(cam.answers.isEmpty());
        android.app.Fragment asker = activity.getFragmentManager().findFragmentByTag("RxPermissions");
        // Delivered straight to the fragment the RxPermissions prompt added; 0 is
        // PackageManager.PERMISSION_GRANTED.
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(0, (int) cam.last().getInteger("code"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Cb held = new Cb();
        module.checkCameraPermission(1, held);
        // With the permission already held, the answer comes at once with code 0.
        assertEquals(0, (int) held.last().getInteger("code"));

        Cb cb = new Cb();
        module.showFirstAppDisclaimer(cb);
        assertEquals(-1, (int) cb.last().getInteger("code"));
        // The disclaimer check answers -1 while firstOpen is unset and 1 once it is 1 in the
        // "ying" preferences.
        app.getSharedPreferences("ying", 0).edit().putInt("firstOpen", 1).commit();
        module.showFirstAppDisclaimer(cb);
        assertEquals(1, (int) cb.last().getInteger("code"));
        module.getVersion(cb);
        assertEquals("1.1.5", cb.last().getString("data"));
        module.hideKeyboard();

        HomeListener home = new HomeListener();
        EventBus.getDefault().register(home);
        module.updateHomeFileList();
        EventBus.getDefault().unregister(home);
        // The listener is registered only around the call, so exactly one posted event must
        // arrive.
        assertEquals(1, home.events.size());
    }

    @Test
    public void uploadPicStoresTheAvatar() throws Exception {
        byte[] png = bytes(700, 13);
        UploadPicModule pics = new UploadPicModule();
        pics.mUniSDKInstance = new UniSDKInstance(activity, null);
        Cb cb = new Cb();
        pics.uploadPic(write("me.png", png).getPath(), cb);
        await(() -> !cb.answers.isEmpty());
        // The answer's data is the stored image's URL, and fetching it must return the same bytes.
        assertArrayEquals(png, http("GET", cb.last().getString("data"), null));
    }

    @Test
    public void failedUploadIsMarkedFailedAndARetryUploadsItAgain() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            byte[] lb = bytes(4000, 19);
            CloudyDiskWaitUploadFile f = task("f1", write("f.docx", lb), 0, "9");
            // resumed past what the server holds: it answers 416
            f.setUploadSize(1500L);
            f.update();
            FileUploadClient.getInstance().upLoadFile(f, new Cb());
            // Status 3 is the value a failed upload reaches.
            await(() -> CloudyDiskWaitUploadFile.getByShareId("f1").getUploadStatus() == 3);
            // Retrying the failed task must upload it in full, leaving status 4, an empty upload
            // map and no undelivered errors.
            module.shareFileShort("f1", new Cb());
            await(() -> CloudyDiskWaitUploadFile.getByShareId("f1").getUploadStatus() == 4
                    && FileUploadClient.getInstance().uploadFileMap.isEmpty());
            assertArrayEquals(lb, http("GET", uploadUrl("f1"), null));
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void cancelledWaitingTaskIsNotStarted() throws Exception {
        File file = write("w.docx", bytes(3000, 23));
        FileUploadClient client = FileUploadClient.getInstance();
        for (int i = 1; i <= 6; i++) {
            client.upLoadFile(task("w" + i, file, 0, "9"), new Cb());
        }
        // five upload at once, the sixth waits
        client.cancelUploadFile(uploadUrl("w6"));
        await(client.uploadFileMap::isEmpty);
        assertEquals(5, CloudyDiskWaitUploadFile.getByShareId("w6").getUploadStatus());
    }

    @Test
    public void stopAllStopsAnUploadWithNoCallback() throws Exception {
        FileUploadClient client = FileUploadClient.getInstance();
        // Added without a callback; 3 000 000 bytes keep the upload running long enough to stop
        // it.
        client.addUploadTask(task("n1", write("n.docx", bytes(3_000_000, 29)), 0, "9"));
        io.reactivex.disposables.Disposable running = client.uploadFileMap.get(uploadUrl("n1"));
        client.stopAllUpload();
        assertTrue(running.isDisposed());
    }

    private JSONObject share(String id) {
        return JSON.parseObject("{\"fileName\":\"" + id + ".docx\",\"uploadUrl\":\"" + uploadUrl(id) + "\"}");
    }

    @Test
    public void aShareWithoutCallbackLetsTheNextFileGoAndARefusedShareAnswersMinusOne() throws Exception {
        // A share with a null callback must still free the queue, so the next share reaches
        // progress 100.
        module.shareFile("n1", write("n1.docx", bytes(500, 3)).getPath(), share("n1"), null);
        Cb next = new Cb();
        module.shareFile("n2", write("n2.docx", bytes(500, 5)).getPath(), share("n2"), next);
        await(() -> finished(next));

        // The backend no longer accepts this token, so the share must end with exactly two
        // answers, the last with code -1.
        CommonData.user.accessToken = "token-gone";
        Cb gone = new Cb();
        module.shareFile("g1", write("g1.docx", bytes(300, 7)).getPath(), share("g1"), gone);
        await(() -> gone.answers.size() == 2);
        assertEquals(-1, (int) gone.last().getInteger("code"));
    }

    @Test
    public void resetOfAnUnknownTaskAnswersAndDecodingKeepsNamesWithLb() throws Exception {
        Cb cb = new Cb();
        // An unknown task id answers -1.
        ShareFileUtils.resetTask("none", cb);
        assertEquals(-1, (int) cb.last().getInteger("code"));
        for (String name : new String[]{"Album.pdf", "blob", "photolb.jpg"}) {
            File lb = new File(app.getExternalFilesDir(null), name);
            LBFile.writeLBFile(write("p", bytes(10, 1)).getPath(), lb.getPath(), "{}", "{}");
            // Only the exact text "lb." is replaced: "Album.pdf" and "blob" keep their names,
            // while "photolb.jpg" decodes to "photo.jpg".
            assertEquals(name.replace("lb.", "."), new File(ShareFileUtils.decodeFile(lb.getPath())).getName());
        }
    }

    @Test
    public void withoutNetworkTheAvatarUploadAnswersMinusOneAndTheScanSearchesEnd() throws Throwable {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Cb qr = new Cb();
        module.createQRCode(qr);
        await(() -> !qr.answers.isEmpty());
        UploadPicModule pics = new UploadPicModule();
        Cb pic = new Cb();
        // The avatar upload and the scan run inside CloudDiskViewTest.offline.
        CloudDiskViewTest.offline(() -> {
            pics.uploadPic(write("me.png", bytes(70, 1)).getPath(), pic);
            module.go2Scan(new Cb());
            QRActivity scan = Robolectric.buildActivity(QRActivity.class).setup().get();
            shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(qr.last().getString("data")))));
            // The user search for id 100 is called directly on a presenter for the scan screen.
            new QRPresenter(scan).userSearchByUserId("100");
            await(() -> !pic.answers.isEmpty());
        });
        // The avatar upload must answer -1.
        assertEquals(-1, (int) pic.last().getInteger("code"));
    }
}
