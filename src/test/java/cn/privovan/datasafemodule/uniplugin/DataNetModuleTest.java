/*
 * Drives the DataNetModule and ShareToolModule plugins through a real PandoraEntry host under
 * Robolectric, with TestBackend answering their HTTP calls. setUp restarts the backend, clears the
 * signed-in user and the presenter singleton, and grants storage and fine-location permissions. It
 * also wires `relayed` as the notify callback, so every refusal or broadcast the module passes to
 * JS lands in one list. Helpers build the usual fixture: shareToBob has Alice register a share and
 * then signs in as Bob, encode writes a protected file for that asset, and open hands it to
 * ShareToolModule.openFile. Asynchronous effects are polled with TestBackend.await, and tearDown
 * resets static caches and the database singleton that would otherwise outlive a test.
 */
package cn.privovan.datasafemodule.uniplugin;

import static com.js.lib_cache.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import cn.privovan.backend.BackendServer;
import cn.privovan.datasafe.SplashScreenActivity;
import cn.privovan.datasafemodule.activity.DocViewerActivity;
import cn.privovan.datasafemodule.presenter.DataNetModulePresenter;
import cn.privovan.datasafemodule.tools.ShareFileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.TestBackend;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_common.tools.LBFileTool;

import io.dcloud.PandoraEntry;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** DataNetModule's jobs through the uni-app host, against the backend replacement on loopback. */
@RunWith(RobolectricTestRunner.class)
public class DataNetModuleTest {

    /**
     * Parsed by login(); userId 101 is the id that shareToBob puts in every default useList, so a
     * share reaches Bob only while that default is kept.
     */
    private static final String ALICE = "{\"userId\":100,\"accessToken\":\"token-alice\",\"tenantId\":1,\"nickname\":\"Alice\"}";
    private static final String BOB = "{\"userId\":101,\"accessToken\":\"token-bob\",\"tenantId\":2,\"nickname\":\"Bob\",\"mobile\":\"13800000002\"}";

    /**
     * Static so the static stored() helper can lock on it and read its fields; every setUp assigns
     * it again.
     */
    private static BackendServer server;
    private PandoraEntry host;
    private DataNetModule module;
    private ShareToolModule share;
    /**
     * Gets everything the module notifies through setNotifyCallback; tests that check several
     * refusals in a row clear it between steps, so an earlier answer cannot satisfy a later has().
     */
    private final Answers relayed = new Answers();

    /** A JS callback that keeps every answer. */
    static class Answers implements UniJSCallback {
        final List<Object> all = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            all.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            all.add(data);
        }

        boolean has(String text) {
            // Searches the JSON text of the whole list, so a fragment such as "code":0 matches in
            // any answer, not only the last one.
            return JSON.toJSONString(all).contains(text);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        XLog.init(LogLevel.NONE);
        // These statics survive between tests in one JVM, so they are reset here; otherwise a test
        // could start with an earlier login, a non-mainland flag or a presenter bound to a
        // destroyed host.
        CommonData.user = null;
        CommonData.isCN = true;
        DataNetModulePresenter.instance = null;
        ShadowEnvironment.addExternalDir("sdcard");
        // The location grant lets the region rule read a fix;
        // regionRuleOpensInsideTheRegionAndRefusesOutsideOrMocked revokes it itself for its last
        // case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() takes the host through create, start and resume; only after that are the plugin
        // modules fetched by their registered names.
        host = Robolectric.buildActivity(PandoraEntry.class).setup().get();
        module = (DataNetModule) host.getModule("DataNetModule");
        share = (ShareToolModule) host.getModule("ShareToolModule");
        module.setNotifyCallback(relayed);
    }

    @After
    public void tearDown() throws Exception {
        // approveFilePath is static and is set when the approval broadcast is relayed, so it is
        // emptied for the next test.
        DataNetModule.approveFilePath = "";
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The database singleton is closed and its static field nulled through reflection, so the
        // next getDataBase() opens a fresh instance instead of returning the closed one.
        Field f = CacheDataBase.class.getDeclaredField("dataBase");
        f.setAccessible(true);
        CacheDataBase.getDataBase().close();
        f.set(null, null);
    }

    private void login(String user) {
        Answers cb = new Answers();
        module.login(JSON.parseObject(user), cb);
        // Fails at once unless the backend answered code 0, so later steps never run signed out by
        // accident.
        assertTrue(cb.has("\"code\":0"));
    }

    /** Alice shares a new asset (extra: update2 fields) to Bob; answers {fileId, dataAssetId}, logged in as Bob. */
    private String[] shareToBob(JSONObject extra) {
        login(ALICE);
        String fileId = UUID.randomUUID().toString();
        JSONObject body = new JSONObject();
        body.put("fileId", fileId);
        body.put("fileName", "report.docx");
        body.put("useList", JSON.parseArray("[{\"userId\":101}]"));
        // putAll runs after the defaults, so extra may override them; one refusal case replaces
        // useList this way to leave Bob out.
        body.putAll(extra);
        // Sent while Alice is still logged in, so the share is created as hers; blockingFirst
        // waits for the answer, whose data is used as the data asset id.
        BaseEntity answer = Api.getYing().updateFileShare(RequestBody.create(body.toJSONString(), MediaType.parse("application/json"))).blockingFirst();
        login(BOB);
        return new String[]{fileId, String.valueOf(answer.data)};
    }

    /** A .lb file made by the app's encoder, with the header the share flow writes. */
    private static String encode(String fileId, String approveId) throws Exception {
        File plain = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.docx");
        Files.write(plain.toPath(), "quarterly numbers".getBytes());
        JSONObject asset = new JSONObject();
        asset.put("fileId", fileId);
        asset.put("fileName", "report.docx");
        asset.put("fileVersion", CommonData.fileVersion);
        asset.put("approveId", approveId);
        // The permission JSON names only the file id; the asset JSON carries the name, the app's
        // file version and approveId, which is null unless the approval case passes one.
        return ShareFileUtils.encodeFile(plain.getPath(), "{\"fileId\":\"" + fileId + "\"}", asset.toJSONString());
    }

    private void open(String path, String dataAssetId) {
        JSONObject param = new JSONObject();
        param.put("filePath", path);
        param.put("dataAssetId", dataAssetId);
        share.openFile(param, new Answers());
    }

    private static void confirmFirstOpen() throws InterruptedException {
        // Waits for the first-open dialog to show, clicks its confirm view and dismisses it; call
        // it only where such a dialog is expected.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(com.js.lib_common.R.id.tex_sure).performClick();
        dialog.dismiss();
    }

    /** What the backend replacement keeps under this name, read under its lock (as its requests are answered). */
    private static String stored(String name) {
        synchronized (server) {
            // The (Object) cast picks String.valueOf(Object) for the generic return of getField,
            // so a missing value reads as "null" and no overload is ambiguous.
            return String.valueOf((Object) ReflectionHelpers.getField(server, name));
        }
    }

    private Intent awaitViewer() throws InterruptedException {
        Intent[] started = new Intent[1];
        // A one-slot array hands the started intent out of the lambda; getNextStartedActivity
        // consumes the entry, so each call waits for a new start.
        await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void loginIsStoredReadBackAtTheNextStartAndSentWithRequests() throws Exception {
        login(BOB);
        assertEquals("token-bob", CommonData.getToken());
        BaseEntity profile = Api.getYing().getPersonInfo().blockingFirst();
        assertTrue(profile.isSuccess());

        CommonData.user = null;
        // Running onCreate again acts as a restart: the user must come back from storage, which
        // the await and the checks on userId 101 and the token confirm.
        RuntimeEnvironment.getApplication().onCreate();
        await(() -> CommonData.user != null);
        assertEquals(101, CommonData.user.getUserId());
        assertEquals("token-bob", CommonData.getToken());

        Answers out = new Answers();
        module.loginOut(out);
        assertNull(CommonData.user);
        // Logging out must also delete Bob's row from the user table, not only clear the user in
        // memory.
        assertTrue(CacheDataBase.getDataBase().userDao().queryUserById(101).isEmpty());
    }

    @Test
    public void protectedFileOpensThroughThePolicyChainAndPlainFileOpensDirectly() throws Exception {
        JSONObject twoViews = new JSONObject();
        twoViews.put("viewsNum", 2);
        // viewsNum 2 allows two recorded opens: the first and second viewer builds below each
        // spend one, leaving 0, so the third open is refused.
        String[] asset = shareToBob(twoViews);
        String lb = encode(asset[0], null);
        open(lb, asset[1]);
        confirmFirstOpen();
        Intent viewer = awaitViewer();
        assertTrue(viewer.getComponent().getClassName().endsWith("DocViewerActivity"));
        assertEquals(lb, viewer.getData().getPath());
        // the viewer records the first open: the next open asks no more
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(DocViewerActivity.class, viewer).setup();
        // Waits until the backend's shares store names this file, so the second open starts only
        // after the first one is recorded.
        await(() -> stored("shares").contains(lb));
        open(lb, asset[1]);
        Intent second = awaitViewer();
        assertEquals(lb, second.getData().getPath());
        assertTrue(asked == ShadowAlertDialog.getLatestAlertDialog());
        // each open the viewer records uses a view: the third is refused
        Robolectric.buildActivity(DocViewerActivity.class, second).setup();
        // Matches this asset's permission record once viewsNum reaches 0, which is 2 minus the two
        // recorded opens; [^}]* keeps the match inside one JSON object.
        await(() -> stored("permissions").matches(".*\"dataAssetId\":" + asset[1] + ",[^}]*\"viewsNum\":0,.*"));
        open(lb, asset[1]);
        await(() -> relayed.has(BroadcastPools.BROADCAST_FILE_NO_PERMISSION));
        assertNull(shadowOf(host).getNextStartedActivity());
        // Emptied here so the final check, that the preview relays nothing containing "action",
        // starts from an empty list.
        relayed.all.clear();
        // The backend is then expected to store an alarm log with behaviorType 3 that names the
        // asset's file id.
        module.upAlarmLog(1, 0, 3);
        await(() -> stored("alarmLogs").contains("\"behaviorType\":3"));
        assertTrue(stored("alarmLogs").contains(asset[0]));

        File plain = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        Files.write(plain.toPath(), "%PDF-1.4".getBytes());
        // A plain file goes straight to the viewer: no dialog, no relayed notice, and the intent
        // carries isPreview true.
        share.openPreviewFile(plain.getPath(), new Answers());
        Intent preview = awaitViewer();
        assertEquals(plain.getPath(), preview.getData().getPath());
        assertTrue(preview.getBooleanExtra("isPreview", false));
        assertFalse(relayed.has("action"));
    }

    @Test
    public void fileHandedInByAnotherAppIsCopiedInAndOpened() throws Exception {
        File outside = new File(RuntimeEnvironment.getApplication().getCacheDir(), "handed.docx");
        Files.write(outside.toPath(), "from another app".getBytes());
        // A content URI under the app's fileProvider authority, the form in which another app
        // hands a file in.
        Uri uri = FileProvider.getUriForFile(host, host.getPackageName() + ".fileProvider", outside);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        // The host is rebuilt from the intent the splash screen started, so the module sees what
        // was handed in.
        host = Robolectric.buildActivity(PandoraEntry.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((DataNetModule) host.getModule("DataNetModule")).handleSharedFile();
        Intent viewer = awaitViewer();
        File copy = new File(viewer.getData().getPath());
        // The copy must land in the LB file directory under its original name and with its
        // original bytes.
        assertEquals(new File(LBFileTool.getLBFileDir(), "handed.docx"), copy);
        assertEquals("from another app", new String(Files.readAllBytes(copy.toPath())));
    }

    @Test
    public void aiAttachmentIsPickedCheckedAndUploaded() throws Exception {
        login(BOB);
        Context app = RuntimeEnvironment.getApplication();
        // Indexed together with expected: an accepted text file, a type the check refuses, and one
        // over the size limit.
        File[] files = {new File(app.getCacheDir(), "question.txt"), new File(app.getCacheDir(), "tool.exe"), new File(app.getCacheDir(), "big.txt")};
        Files.write(files[0].toPath(), "what is this?".getBytes());
        Files.write(files[1].toPath(), "MZ".getBytes());
        try (RandomAccessFile big = new RandomAccessFile(files[2], "rw")) {
            // 16 × 1024 × 1024 = 16 777 216 bytes, above 15MB whether counted in decimal or binary
            // units, so the answer must mention the 15MB limit.
            big.setLength(16 * 1024 * 1024);
        }
        String[] expected = {"\"code\":\"0\"", "不支持的文件类型", "15MB"};
        for (int i = 0; i < files.length; i++) {
            Answers cb = new Answers();
            share.handleAiFileUpload(cb);
            // The upload must first start a document picker for result; delivering a file URI as
            // its result runs the check.
            Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
            shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(files[i])));
            await(() -> !cb.all.isEmpty());
            // The message argument prints every answer when the match fails.
            assertTrue(JSON.toJSONString(cb.all), cb.has(expected[i]));
        }
    }

    @Test
    public void plainUploadReportsProgressAndCancelStopsIt() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.mp4");
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        // The upload endpoint sits beside the API root: a base ending in "admin-api/" becomes one
        // ending in "upload/", and the last segment names the stored upload.
        String root = server.baseUrl().replace("admin-api/", "upload/");
        Answers cb = new Answers();
        JSONObject param = new JSONObject();
        param.put("filePath", file.getPath());
        param.put("uploadUrl", root + "plain");
        share.handleFileUpload(param, cb);
        await(() -> cb.all.contains(100));
        // Exactly these five values in this order, so neither an extra answer nor a repeated value
        // passes.
        assertEquals(Arrays.asList(20, 40, 60, 80, 100), cb.all);

        Answers cancelled = new Answers();
        param.put("uploadUrl", root + "cancelled");
        share.handleFileUpload(param, cancelled);
        // Cancelled by its upload URL, the key the presenter's uploadFileMap uses; the map must be
        // empty right after the call.
        module.cancelUploadFile(root + "cancelled");
        assertTrue(DataNetModulePresenter.getInstance(host).uploadFileMap.isEmpty());
        // Gives any request still in flight time to answer, then runs posted main-thread work, so
        // a late 100 would show up before the assert.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.all.contains(100));
    }

    @Test
    public void eachRefusalOfThePolicyChainIsRelayedToJs() throws Exception {
        // visitor
        String[] asset = shareToBob(new JSONObject());
        String lb = encode(asset[0], null);
        // A null callback is accepted; with no user signed in, the open must be relayed as not
        // logged in.
        module.loginOut(null);
        open(lb, asset[1]);
        await(() -> relayed.has(BroadcastPools.BROADCAST_NO_LOGIN));

        // not shared with Bob: no permission
        JSONObject self = new JSONObject();
        self.put("useList", JSON.parseArray("[{\"userId\":100}]"));
        // Bob is signed in, but the share lists only Alice, so the open is refused for lack of
        // permission.
        String[] alicesOwn = shareToBob(self);
        open(encode(alicesOwn[0], null), alicesOwn[1]);
        await(() -> relayed.has(BroadcastPools.BROADCAST_FILE_NO_PERMISSION));

        // views used up
        relayed.all.clear();
        JSONObject used = new JSONObject();
        used.put("viewsNum", 0);
        String[] usedUp = shareToBob(used);
        // The first-open dialog still appears; the refusal for spent views comes after it is
        // confirmed.
        open(encode(usedUp[0], null), usedUp[1]);
        confirmFirstOpen();
        await(() -> relayed.has(BroadcastPools.BROADCAST_FILE_NO_PERMISSION));

        // past the share's end time
        relayed.all.clear();
        JSONObject ended = new JSONObject();
        // One second in the past, so the share has already ended when it is opened.
        ended.put("expirationTime", System.currentTimeMillis() - 1000);
        String[] expired = shareToBob(ended);
        open(encode(expired[0], null), expired[1]);
        confirmFirstOpen();
        await(() -> relayed.has(BroadcastPools.BROADCAST_FILE_NO_PERMISSION));

        // approval needed: the viewer opens in approval mode, and its request names the file for fileIdCompare
        String approveId = UUID.randomUUID().toString();
        JSONObject approval = new JSONObject();
        approval.put("approveId", approveId);
        approval.put("approveUserId", JSON.parseArray("[101]"));
        String[] approved = shareToBob(approval);
        // The approve id goes into the header as well, and the viewer intent must carry it as the
        // approveId extra.
        String approvedLb = encode(approved[0], approveId);
        open(approvedLb, approved[1]);
        confirmFirstOpen();
        assertEquals(approveId, awaitViewer().getStringExtra("approveId"));
        // Sends the broadcast the viewer would send; the module must relay it and remember the
        // file path in approveFilePath.
        BroadcastPools.sendNeedApprove(host, approved[0], approveId, approvedLb);
        await(() -> relayed.has(BroadcastPools.BROADCAST_FILE_NEED_APPROVE));
        assertEquals(approvedLb, DataNetModule.approveFilePath);

        // emulator, then outside the mainland
        ShadowBuild.setFingerprint("generic/sdk_gphone64/emu64:14/UE1A/1:userdebug/dev-keys");
        open(lb, asset[1]);
        confirmFirstOpen();
        await(() -> relayed.has(BroadcastPools.BROADCAST_IS_EMULATOR));
        // Restored first, so the next open is refused on the region flag alone.
        ShadowBuild.setFingerprint("robolectric");
        CommonData.isCN = false;
        open(lb, asset[1]);
        confirmFirstOpen();
        await(() -> relayed.has(BroadcastPools.BROADCAST_NO_CN_PERMISSION));
    }

    @Test
    public void regionRuleOpensInsideTheRegionAndRefusesOutsideOrMocked() throws Exception {
        JSONObject region = new JSONObject();
        region.put("restrictAddress", JSON.parseObject("{\"provinces\":\"广东省\",\"citys\":\"深圳市\",\"areas\":\"\"}"));
        String[] asset = shareToBob(region);
        String lb = encode(asset[0], null);
        // Indexed together: refusals[i] null means the viewer must open; the third place matches
        // the rule but its fix is marked mock and must answer type 102.
        String[][] places = {{"广东省", "深圳市"}, {"北京市", "北京市"}, {"广东省", "深圳市"}};
        String[] refusals = {null, "地理位置", "\"type\":102"};
        LocationManager lm = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < places.length; i++) {
            relayed.all.clear();
            open(lb, asset[1]);
            confirmFirstOpen();
            Address address = new Address(Locale.CHINA);
            address.setAdminArea(places[i][0]);
            address.setLocality(places[i][1]);
            // The presenter's own Geocoder is fetched by reflection so that its shadow returns the
            // chosen address.
            Object geocoder = ReflectionHelpers.getField(DataNetModulePresenter.getInstance(host), "geocoder");
            shadowOf((Geocoder) geocoder).setFromLocation(Arrays.asList(address));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setMock(i == 2);
            // The fix is simulated again on every poll, because the listener may be registered
            // only after the dialog click.
            await(() -> {
                shadowOf(lm).simulateLocation(fix);
                return !relayed.all.isEmpty() || shadowOf(host).peekNextStartedActivity() != null;
            });
            if (refusals[i] == null) {
                assertEquals(lb, shadowOf(host).getNextStartedActivity().getData().getPath());
            } else {
                assertTrue(JSON.toJSONString(relayed.all), relayed.has(refusals[i]));
            }
        }

        // the location permission refused
        relayed.all.clear();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open(lb, asset[1]);
        confirmFirstOpen();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Robolectric records the runtime permission request as an activity started for result;
        // the wait is for the one with request code 42.
        await(() -> (asked[0] = shadowOf(host).getNextStartedActivityForResult()) != null && asked[0].requestCode == 42);
        Intent refused = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        // Delivers a denial in the extras format of the platform's permission result, which must
        // be relayed with type 101.
        shadowOf(host).receiveResult(asked[0].intent, Activity.RESULT_OK, refused);
        await(() -> relayed.has("\"type\":101"));
    }

    @Test
    public void presenterFollowsTheHostActivity() {
        org.robolectric.android.controller.ActivityController<PandoraEntry> first = Robolectric.buildActivity(PandoraEntry.class).setup();
        DataNetModulePresenter.getInstance(first.get());
        first.pause().stop().destroy();
        // After the first host is destroyed, getInstance for the current host must return a
        // presenter bound to that host.
        assertTrue(host == ReflectionHelpers.getField(DataNetModulePresenter.getInstance(host), "activity"));
    }

    @Test
    public void protectedFileHandedInAsAFilePathIsNamedFromItsHeader() throws Exception {
        // as the app's start does once the privacy terms are agreed
        com.tencent.mmkv.MMKV.initialize(LBFileTool.getLBFileDir() + "/mmkv");
        File handed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "received.docx");
        // The encoded file is copied under a plain .docx name, so only its header marks it as
        // protected.
        Files.copy(new File(encode(UUID.randomUUID().toString(), null)).toPath(), handed.toPath());
        DataNetModulePresenter presenter = DataNetModulePresenter.getInstance(host);
        presenter.handleSharedFile(host, new Intent(Intent.ACTION_VIEW, Uri.fromFile(handed)));
        // The handled file must be placed in the encoded-file directory and exist there.
        assertEquals(LBFileTool.getLBFileEncodedDir(), presenter.newFile.getParent());
        assertTrue(presenter.newFile.exists());
    }

    @Test
    public void failedPlainUploadAndMalformedRegionRuleCrashNothing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava could not deliver instead of letting them crash the run; reset in
        // finally so later tests get the default handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
            Files.write(file.toPath(), "frames".getBytes());
            JSONObject param = new JSONObject();
            param.put("filePath", file.getPath());
            // Port 1 on loopback has no listener, so the upload fails; the test then waits for its
            // Disposable to be disposed.
            param.put("uploadUrl", "http://127.0.0.1:1/upload/clip");
            share.handleFileUpload(param, new Answers());
            io.reactivex.disposables.Disposable upload = DataNetModulePresenter.getInstance(host).uploadFileMap.get("http://127.0.0.1:1/upload/clip");
            await(upload::isDisposed);

            JSONObject region = new JSONObject();
            // restrictAddress is a plain string here instead of the usual object of provinces,
            // citys and areas.
            region.put("restrictAddress", "广东省深圳市");
            String[] asset = shareToBob(region);
            open(encode(asset[0], null), asset[1]);
            confirmFirstOpen();
            // Polls for up to two seconds or until the first crash, then requires none and no
            // viewer start.
            long end = System.currentTimeMillis() + 2000;
            await(() -> !crashes.isEmpty() || System.currentTimeMillis() > end);
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertNull(shadowOf(host).getNextStartedActivity());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }
}
