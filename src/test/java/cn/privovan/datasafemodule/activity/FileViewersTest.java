/*
 * Drives the file viewers end to end under Robolectric. Setup repeats the app's routing,
 * base-screen config and Fresco start, starts the test backend with a signed-in user, and collects
 * every answer the share module's open-file callback receives. Each test builds an input file (a
 * PNG, a minimal PDF, text, a clip given a duration through ShadowMediaPlayer, or an
 * LBFile-wrapped copy), opens it as a caller does through ShareFileUtils.openFile, a module method
 * or a route, then builds the captured intent as a live screen. Assertions read views, the
 * backend's alarm logs and callback codes, and screens are torn down after each test.
 */
package cn.privovan.datasafemodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$yingmodule;
import com.alibaba.fastjson.JSONObject;
import com.bosong.frescozoomablelib.zoomable.ZoomableDraweeView;
import com.drarivel.lib.doc.util.FileUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.js.lib_cache.TestBackend;
import com.js.lib_cache.config.CommonData;
import com.js.lib_common.config.BaseActConfig;
import com.js.lib_common.lb.file.LBFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.privovan.backend.BackendServer;
import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.tools.ShareFileUtils;
import cn.privovan.datasafemodule.uniplugin.ShareToolModule;
import cn.privovan.datasafemodule.widget.WaterMarkBg;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

/** The viewers, each started as its caller starts it, with the backend replacement on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileViewersTest {
    /**
     * Passed to LBFile.writeLBFile with each protected file; its fileId f-view is the one alarms()
     * filters on.
     */
    private static final String PERMISSION = "{\"permissionLevel\":1,\"fileId\":\"f-view\",\"userList\":[{\"userId\":1}]}";
    /**
     * The PDF test swaps in doc.pdf by replacing pic.png in this string.
     */
    private static final String ASSET = "{\"fileId\":\"f-view\",\"fileName\":\"pic.png\"}";

    private BackendServer backend;
    private Activity host;
    /**
     * Every object passed to the open-file callback, in order; code(i) reads the i-th.
     */
    private final List<Object> answers = new ArrayList<>();
    /**
     * Every screen built by screen(), so closeScreens can destroy those still alive.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the app's start does: routes (ARouter's own services and the module's group), base screens, Fresco
        ARouter.openDebug();
        ARouter.init(app);
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // Adds the arouter and yingmodule route groups, so paths such as /yingmodule/my_qrcode
        // resolve.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$yingmodule());
        // with no register plugin, ARouter's interceptor service is looked up again once its group is there
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        // afterInit is called statically (null receiver) through reflection.
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        BaseActConfig.setYINGBaseConfig();
        Fresco.initialize(app);
        backend = TestBackend.start();
        // Logs in a test-backend user and gives it a nickname before any viewer screen starts.
        CommonData.user = TestBackend.user("token-alice");
        CommonData.user.nickname = "alice";
        // A bare host activity: openFile and the module calls start their screens from it, its
        // shadow records those intents, and its cache dir holds the test files.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Both callback forms add to answers, whether or not the callback is kept alive.
        ShareToolModule.openFileCallback = new UniJSCallback() {
            public void invoke(Object data) { answers.add(data); }
            public void invokeAndKeepAlive(Object data) { answers.add(data); }
        };
    }

    /** Screens close as the app closes them, one viewer at a time (a live one would still answer events). */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Skips screens already destroyed, such as those closed by an earlier closeScreens
            // call in the same test, since the list is never cleared; a screen that only finished
            // is still torn down.
            if (!screen.get().isDestroyed()) {
                // Pause, stop and destroy in lifecycle order, so each viewer's onDestroy work,
                // such as giving back the audio mode, runs as it would on a device.
                screen.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> T screen(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume to visible, so it is live
        // before the test touches it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private File png(String name) throws Exception {
        File file = new File(host.getCacheDir(), name);
        // A 20x30 bitmap written as PNG; the quality argument is ignored for PNG.
        Bitmap bitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A plain PDF of empty pages. */
    private File pdf(String name, int pages) throws Exception {
        StringBuilder kids = new StringBuilder();
        StringBuilder objects = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            // Page objects are numbered from 3, after the catalog (1) and the page tree (2); for
            // pages = 2, kids becomes "3 0 R 4 0 R " and two page objects follow.
            kids.append(3 + i).append(" 0 R ");
            objects.append(3 + i).append(" 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\n");
        }
        File file = new File(host.getCacheDir(), name);
        // The catalog, the page tree with its Kids and Count, the pages and a trailer pointing at
        // the root, encoded as ISO-8859-1 so each character is one byte.
        Files.write(file.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[" + kids
                + "]/Count " + pages + ">>endobj\n" + objects + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes("ISO-8859-1"));
        return file;
    }

    /** ShareFileUtils.openFile, then the screen it starts. */
    private <T extends Activity> T open(String path, Class<T> screen) {
        // 0 means openFile accepted the file; the routing test shows -1 for a missing path.
        assertEquals(0, ShareFileUtils.openFile(host, path, null));
        // Robolectric records the intent instead of starting it, so the helper builds the screen
        // from it as the system would.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return screen(screen, intent);
    }

    private static String title(Activity screen) {
        // The title sits in the middle text of the common library's toolbar.
        return ((TextView) screen.findViewById(com.js.lib_common.R.id.texMiddle)).getText().toString();
    }

    private int code(int i) {
        // Each answer is a fastjson JSONObject carrying an integer code.
        return ((JSONObject) answers.get(i)).getIntValue("code");
    }

    @SuppressWarnings("unchecked")
    private List<ObjectNode> alarmLogs() throws Exception {
        // BackendServer keeps its received alarm logs in a private field, read here by reflection.
        Field field = BackendServer.class.getDeclaredField("alarmLogs");
        field.setAccessible(true);
        return (List<ObjectNode>) field.get(backend);
    }

    private long alarms(int behaviorType) throws Exception {
        // Counts alarm logs for fileId f-view with the given behaviorType while holding the
        // backend's monitor.
        synchronized (backend) {
            return alarmLogs().stream().filter(l -> l.path("fileId").asText().equals("f-view")
                    && l.path("behaviorType").asInt() == behaviorType).count();
        }
    }

    @Test
    public void protectedPictureOpensDecodedWatermarkedAndRecordingRaisesOneAlarm() throws Exception {
        File lb = new File(host.getCacheDir(), "pic.png");
        // Wraps the plain PNG into a file that keeps the .png name, along with the permission and
        // asset JSON.
        LBFile.writeLBFile(png("plain.png").getPath(), lb.getPath(), PERMISSION, ASSET);
        DocViewerActivity viewer = open(lb.getPath(), DocViewerActivity.class);

        // The image view becomes visible asynchronously, so the test polls for it.
        TestBackend.await(() -> viewer.findViewById(com.drarivel.lib.doc.R.id.mIvImage).getVisibility() == View.VISIBLE);
        assertTrue(viewer.isEncodedFile);
        // The watermark is set as the doc view's foreground.
        assertTrue(viewer.binding.mDocView.getForeground() instanceof WaterMarkBg);
        assertEquals("预览", title(viewer));
        // the decoded copy is gone a second later; the view had read it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(viewer.mSourceFile.exists());
        assertNotNull(((ImageView) viewer.findViewById(com.drarivel.lib.doc.R.id.mIvImage)).getDrawable());

        // opening logs once (0); a screen recording (a video inserted into MediaStore) raises one alarm (3)
        Uri recording = Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/42");
        viewer.getContentResolver().notifyChange(recording, null);
        // The same change sent twice must still count once for behaviorType 3, since the condition
        // requires exactly one.
        viewer.getContentResolver().notifyChange(recording, null);
        TestBackend.await(() -> {
            try {
                // alarms() throws checked exceptions, which the polling lambda cannot, so they are
                // wrapped in an AssertionError.
                return alarms(0) == 1 && alarms(3) == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // the rotate button turns the screen and back; back answers code 0
        viewer.clickChangeOrientation(viewer.binding.iv2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
        viewer.clickChangeOrientation(viewer.binding.iv2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.getRequestedOrientation());
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        assertEquals(0, code(0));
    }

    @Test
    public void protectedPdfOpensDecodedWithItsPages() throws Exception {
        File lb = new File(host.getCacheDir(), "doc.pdf");
        // Three pages; the asset name becomes doc.pdf.
        LBFile.writeLBFile(pdf("plain.pdf", 3).getPath(), lb.getPath(), PERMISSION, ASSET.replace("pic.png", "doc.pdf"));
        DocViewerActivity viewer = open(lb.getPath(), DocViewerActivity.class);

        TextView pageNo = viewer.findViewById(com.drarivel.lib.doc.R.id.mPdfPageNo);
        // The page counter reads current/total, 1/3 on the first of three pages.
        TestBackend.await(() -> "1/3".equals(pageNo.getText().toString()));
        assertTrue(viewer.isEncodedFile);
        assertTrue(viewer.binding.mDocView.getForeground() instanceof WaterMarkBg);
        RecyclerView pages = viewer.findViewById(com.drarivel.lib.doc.R.id.mRvPdf);
        assertEquals(3, pages.getAdapter().getItemCount());
        // Opening a protected PDF sends nothing to the callback.
        assertTrue(answers.isEmpty());
    }

    @Test
    public void showDocFileAndShowPdfOpenTitledAndUnshowableAnswersMinusOne() throws Exception {
        File txt = new File(host.getCacheDir(), "readme.txt");
        Files.write(txt.toPath(), "第一行\nline two".getBytes("UTF-8"));
        ShareToolModule module = new ShareToolModule();
        // The module starts its screens from this instance, built on the host activity.
        module.mUniSDKInstance = new UniSDKInstance(host, null);

        // The title argument becomes the toolbar title.
        module.showDocFile("说明", 1, txt.getPath());
        DocViewerActivity doc = screen(DocViewerActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("说明", title(doc));
        View container = doc.binding.mDocView.findViewById(com.drarivel.lib.doc.R.id.mFlDocContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The text view is the first child of a ScrollView that is itself the container's first
        // child; these casts depend on that layout.
        TextView text = (TextView) ((ScrollView) ((android.view.ViewGroup) container).getChildAt(0)).getChildAt(0);
        assertEquals("第一行\nline two", text.getText().toString());
        assertTrue(answers.isEmpty());
        // Closed before the next screen, so only one viewer is alive to take callbacks.
        closeScreens();

        // showPdf: titled "帮助"; a PDF that can't be read answers -1, and so does a missing file
        File pdf = new File(host.getCacheDir(), "help.pdf");
        Files.write(pdf.toPath(), "not a pdf".getBytes("UTF-8"));
        module.showPdf(pdf.getPath());
        // The screen gets the fixed help title even though the file is not a readable PDF.
        assertEquals("帮助", title(screen(DocViewerActivity.class, shadowOf(host).getNextStartedActivity())));
        assertEquals(1, answers.size());
        assertEquals(-1, code(0));
        closeScreens();
        // missing.txt is never written, so this path does not exist and the second answer is -1.
        module.showDocFile("无", 1, new File(host.getCacheDir(), "missing.txt").getPath());
        screen(DocViewerActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals(2, answers.size());
        assertEquals(-1, code(1));
    }

    @Test
    public void videoPlaysUnderTheControllerToTheEndOverlay() throws Exception {
        File clip = new File(host.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[64]);
        // ShadowMediaPlayer answers for this path with a 3000 ms duration and no preparation
        // delay, so the file's bytes are never decoded.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoPlayerAct player = open(clip.getPath(), VideoPlayerAct.class);
        View root = player.findViewById(R.id.rootView);

        // Runs pending main-looper work so preparation and the start of playback complete.
        shadowOf(Looper.getMainLooper()).idle();
        com.js.lib_common.video.MediaController controller = root.findViewById(R.id.mediaController);
        assertTrue(controller.isPlaying());
        // 3000 ms shows as 00:03 in the controller's time view.
        assertEquals("00:03", ((TextView) controller.findViewById(com.js.lib_common.R.id.time)).getText().toString());
        assertEquals("clip.mp4", title(player));
        assertEquals(View.GONE, root.findViewById(R.id.layoutPlayEnd).getVisibility());

        // Four seconds passes the three-second end, so completion fires and the end overlay
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(controller.isPlaying());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutPlayEnd).getVisibility());
    }

    @Test
    public void gifOpensInTheDraweeAndATapClosesIt() throws Exception {
        File gif = new File(host.getCacheDir(), "anim.gif");
        // A PNG copied under a .gif name; routing goes by the extension, and the drawee still gets
        // a controller.
        Files.copy(png("frame.png").toPath(), gif.toPath());
        GifViewerActivity viewer = open(gif.getPath(), GifViewerActivity.class);
        ZoomableDraweeView drawee = viewer.findViewById(R.id.draweeView);
        assertNotNull(drawee.getController());
        assertTrue(drawee.getForeground() instanceof WaterMarkBg);

        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap; idling one second lets the
        // screen finish afterwards.
        drawee.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawee.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
        // Closing by tap answers code 0.
        assertEquals(0, code(0));
    }

    @Test
    public void examplePictureAndRoutesOpenWithTheirArguments() throws Exception {
        ShareToolModule module = new ShareToolModule();
        module.mUniSDKInstance = new UniSDKInstance(host, null);
        // showExamplePic starts its screen from the application, so its intent is read from the
        // application's shadow, not the host's.
        module.showExamplePic(3, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExamplePicViewActivity example = screen(ExamplePicViewActivity.class, intent);
        assertEquals(3, example.index);
        // Index 3 selects the example3 picture.
        assertEquals(R.mipmap.example3, shadowOf(((ImageView) example.findViewById(R.id.draweeView)).getDrawable()).getCreatedFromResId());

        File qr = png("qr.png");
        // The route's string extras carry the friend name and the QR picture path; the screen
        // shows the name and loads the picture.
        ARouter.getInstance().build("/yingmodule/my_qrcode").withString("friendName", "Bob").withString("qrPicPath", qr.getPath()).navigation(host);
        MyQRcodeActivity my = screen(MyQRcodeActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("Bob", ((TextView) my.findViewById(R.id.tvName)).getText().toString());
        assertNotNull(((ImageView) my.findViewById(R.id.qrcode)).getDrawable());

        File plain = pdf("plain.pdf", 2);
        ARouter.getInstance().build("/yingmodule/laibu_pdf_viewer").withString("filePath", plain.getPath()).navigation(host);
        PdfViewerActivity pdf = screen(PdfViewerActivity.class, shadowOf(host).getNextStartedActivity());
        // A plain PDF opened by route: filePath comes from the extra and the file is opened as it
        // is, not decoded.
        assertEquals(plain.getPath(), pdf.filePath);
        assertEquals(plain, pdf.mInputFile);
        assertFalse(pdf.isEncodedFile);
        assertEquals("1/2", ((TextView) pdf.findViewById(com.drarivel.lib.doc.R.id.mPdfPageNo)).getText().toString());
    }

    @Test
    public void openFileRoutesByTypeAndLbNamesKeepTheirType() throws Exception {
        // Types come from the name: case is ignored (.PDF gives 2), a trailing .bin or lb suffix
        // keeps the inner type, and a zip and a null path both give 10.
        assertEquals(2, FileUtils.INSTANCE.getLBFileTypeForUrl("/a/Report.PDF"));
        assertEquals(3, FileUtils.INSTANCE.getLBFileTypeForUrl("/a/photo.jpg.bin"));
        assertEquals(5, FileUtils.INSTANCE.getLBFileTypeForUrl("/a/plan.docxlb"));
        assertEquals(12, FileUtils.INSTANCE.getLBFileTypeForUrl("/a/anim.gif.bin"));
        assertEquals(10, FileUtils.INSTANCE.getLBFileTypeForUrl("/a/archive.zip"));
        assertEquals(10, FileUtils.INSTANCE.getLBFileTypeForUrl(null));

        for (String name : new String[]{"a.heic", "b.mov", "c.xlsx", "d.zip"}) {
            // Each file only needs to exist, since routing goes by extension.
            Files.write(new File(host.getCacheDir(), name).toPath(), new byte[8]);
        }
        assertEquals(-1, ShareFileUtils.openFile(host, new File(host.getCacheDir(), "none.pdf").getPath(), null));
        // A zip is accepted with 0 but starts no screen.
        assertEquals(0, ShareFileUtils.openFile(host, new File(host.getCacheDir(), "d.zip").getPath(), null));
        assertNull(shadowOf(host).getNextStartedActivity());
        String[][] routes = {{"a.heic", GifViewerActivity.class.getName()}, {"b.mov", VideoPlayerAct.class.getName()}, {"c.xlsx", DocViewerActivity.class.getName()}};
        for (String[] route : routes) {
            // The four-argument form carries the approval id and the preview flag into each
            // viewer's intent: heic to the GIF viewer, mov to the video player, xlsx to the doc
            // viewer.
            ShareFileUtils.openFile(host, new File(host.getCacheDir(), route[0]).getPath(), "ap1", true);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(route[1], intent.getComponent().getClassName());
            assertEquals("ap1", intent.getStringExtra("approveId"));
            assertTrue(intent.getBooleanExtra("isPreview", false));
        }

        // a plain picture takes the plain branch: shown from the file itself, which stays
        File plain = png("plain.png");
        DocViewerActivity viewer = open(plain.getPath(), DocViewerActivity.class);
        assertFalse(viewer.isEncodedFile);
        // mSourceFile stays null on the plain branch, so there is no decoded copy to delete.
        assertNull(viewer.mSourceFile);
        assertEquals(View.VISIBLE, viewer.findViewById(com.drarivel.lib.doc.R.id.mIvImage).getVisibility());
        // Two seconds covers the delay after which the protected test saw its decoded copy
        // removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(plain.exists());
    }

    @Test
    public void closingAViewerGivesBackTheAudioModeAndCallVolume() throws Exception {
        AudioManager audio = host.getSystemService(AudioManager.class);
        // The call volume starts at 4, so both the drop to 0 and the restore can be seen.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 4, 0);
        open(png("a.png").getPath(), DocViewerActivity.class);
        // Opening a viewer switches to communication mode with the call volume at 0.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        // Destroying the screen puts back normal mode and the earlier volume.
        closeScreens();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }
}
