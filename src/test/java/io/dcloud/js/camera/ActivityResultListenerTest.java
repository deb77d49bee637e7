/*
 * Covers the video capture flow. captureVideo starts the system capture intent with
 * CameraCapture.REQUEST_CODE, the result is delivered through the FeatureContext, and the outcome
 * reaches the page as a __callbackFromNative script sent through evalJS. Without transcoding, the
 * file is copied from the content Uri that the CameraStore provider resolves. With transcoding, a
 * t_ prefixed file is written next to the source and the source is removed. Cancelled captures,
 * failed writes and a cancelled transcode answer status 9 with different messages.
 */
package io.dcloud.js.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.js.lib_cache.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.common.DHInterface.IWebview;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityResultListenerTest {

    /** The camera app's store: every content Uri stands for the file in DATA. */
    public static class CameraStore extends ContentProvider {
        /**
         * data is static because the test sets it before Robolectric creates the provider, and
         * each query reads it.
         */
        static String data;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query ignores its arguments and returns one row whose DATA column holds the file
         * path in data.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{data});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Activity activity;
    private final List<String> scripts = new ArrayList<>();
    /**
     * getContext reads the activity field when it is called, so it returns the activity from the
     * current setUp.
     */
    private final IWebview page = new IWebview() {
        @Override public Context getContext() { return activity; }
        @Override public void evalJS(String script) { scripts.add(script); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Creates any missing parent folders before writing, and returns the file so calls can be
     * chained.
     */
    private static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    /**
     * Starts a capture into path, checks the intent's action and request code, and returns the
     * context so the caller can deliver a result to it.
     */
    private CameraCapture.FeatureContext capture(boolean transcode, String path) {
        CameraCapture.FeatureContext fc = new CameraCapture.FeatureContext(activity);
        fc.needTranscode = transcode;
        new CameraCapture().captureVideo(fc, page, "cb1", path);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.intent.getAction());
        assertEquals(CameraCapture.REQUEST_CODE, started.requestCode);
        return fc;
    }

    /**
     * The transcode path answers asynchronously, so this waits for a script, checks that exactly
     * one arrived, and takes it out of the list.
     */
    private String awaitAnswer() throws InterruptedException {
        TestBackend.await(() -> !scripts.isEmpty());
        assertEquals(1, scripts.size());
        return scripts.remove(0);
    }

    @Test
    public void captureWithoutTranscodeCopiesFromTheContentUriAndAnswersTheRelativePath() throws Exception {
        // The provider is registered under the authority used by the result Uri below.
        Robolectric.setupContentProvider(CameraStore.class, "camera.test");
        CameraStore.data = write(new File(activity.getCacheDir(), "DCIM/v1.mp4"), "video").getPath();
        File target = new File(activity.getFilesDir(), "camera/v1.mp4");
        CameraCapture.FeatureContext fc = capture(false, target.getPath());

        // The Uri resolves through CameraStore to the cached file, which is copied to the target
        // before the answer is sent.
        fc.onActivityResult(CameraCapture.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://camera.test/video/1")));
        // Status 1 carries the target path relative to the files folder, prefixed with _doc/.
        assertEquals("__callbackFromNative(\"cb1\",{\"status\":1,\"message\":\"_doc/camera/v1.mp4\",\"keepCallback\":false})",
                scripts.remove(0));
        assertTrue(target.isFile());
        // the listener is gone after one result; a cancelled capture answers an error without message
        fc.onActivityResult(CameraCapture.REQUEST_CODE, Activity.RESULT_OK, null);
        assertTrue(scripts.isEmpty());
        capture(false, target.getPath()).onActivityResult(CameraCapture.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("__callbackFromNative(\"cb1\",{\"status\":9,\"message\":null,\"keepCallback\":false})", scripts.remove(0));
    }

    @Test
    public void transcodedCaptureAnswersCompletedFailedAndCancelled() throws Exception {
        File source = write(new File(activity.getFilesDir(), "v2.mp4"), "video");
        // The transcoded output is written to t_ plus the source name in the same folder, and the
        // source is then deleted.
        capture(true, source.getPath()).onActivityResult(CameraCapture.REQUEST_CODE, Activity.RESULT_OK, new Intent());
        assertTrue(awaitAnswer().contains("\"status\":1,\"message\":\"_doc/t_v2.mp4\""));
        assertTrue(new File(activity.getFilesDir(), "t_v2.mp4").isFile());
        assertFalse(source.exists());

        // the output can't be written: a folder stands at its path
        write(source, "video");
        new File(activity.getFilesDir(), "t_v2.mp4").delete();
        // A folder at the output path makes the transcoded write fail, which answers code -99.
        new File(activity.getFilesDir(), "t_v2.mp4").mkdir();
        capture(true, source.getPath()).onActivityResult(CameraCapture.REQUEST_CODE, Activity.RESULT_OK, new Intent());
        assertTrue(awaitAnswer().contains("\"status\":9,\"message\":{\"code\":-99,"));

        // The handler is built directly with callback id cb2, so this answer can be told apart
        // from the capture answers.
        CameraActionHandler handler = new CameraActionHandler(new CameraCapture.FeatureContext(activity), page, "cb2", new CameraCapture());
        Dialog dialog = ProgressDialogFactory.create(activity);
        dialog.show();
        // Cancelling the transcode dismisses the progress dialog and answers code -2 with the
        // message "User cancelled".
        new TranscodeListener(new ActivityResultListener(handler, source.getPath(), handler.featureContext, source.getPath()), dialog)
                .onTranscodeCanceled();
        assertFalse(dialog.isShowing());
        assertEquals("__callbackFromNative(\"cb2\",{\"status\":9,\"message\":{\"code\":-2,\"message\":\"User cancelled\"},\"keepCallback\":false})",
                scripts.remove(0));
    }
}
