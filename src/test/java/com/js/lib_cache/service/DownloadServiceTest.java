/*
 * Exercises DownloadService through its static action methods. Each action only records a start
 * intent, so the test takes the next started service intent and runs it through a service it
 * builds itself. Progress, success and failure come back as local BROADCAST_DOWNLOAD broadcasts,
 * which setUp collects into got and status() searches. The tests cover resuming a partial ".tmp"
 * file, a failed download, cancelling mid-write and a complete ".tmp" file. A last test checks
 * that PathConfigHelper.cleanPath deletes files in each folder.
 */
package com.js.lib_cache.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.js.lib_cache.TestBackend;
import com.js.lib_cache.config.BroadcastPools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {

    /**
     * Set in setUp and used by the tests as the context for actions and for reading started
     * services.
     */
    private Application app;
    /**
     * Keeps every download broadcast of the current test in arrival order; status() scans it from
     * the start.
     */
    private final List<Intent> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Registered before any service starts, so the first status broadcast cannot be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(BroadcastPools.BROADCAST_DOWNLOAD));
    }

    @Test
    public void downloadResumesThePartialFileAndReports() throws Exception {
        // 10000 seeded random bytes, stored under a fresh url so earlier runs cannot interfere.
        byte[] bytes = stored(10000);
        String url = TestBackend.objectUrl("dl-" + UUID.randomUUID());
        put(url, bytes);
        // The partial file sits at the final path plus ".tmp" and holds the first 4000 of 10000
        // bytes, the resume case the test name describes.
        File tmp = new File(DownloadService.getFileUniappWgtPath(url) + ".tmp");
        tmp.getParentFile().mkdirs();
        Files.write(tmp.toPath(), Arrays.copyOf(bytes, 4000));

        DownloadService.actionUniappWgtDownload(app, 7, url);
        // Robolectric only records started services, so the recorded intent is fed to a built
        // service's create and startCommand.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestBackend.await(() -> status(DownloadService.STATE_SUCCESS) != null);

        Intent success = status(DownloadService.STATE_SUCCESS);
        // The id 7 given to the action comes back unchanged in the success broadcast.
        assertEquals(7, success.getIntExtra(DownloadService.KEY_ID, 0));
        File file = new File(success.getStringExtra(DownloadService.KEY_FILE_PATH));
        assertEquals(DownloadService.getFileUniappWgtPath(url), file.getPath());
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // Once the download succeeds, the partial file no longer exists beside the finished one.
        assertFalse(tmp.exists());
        // The reported total is the full 10000 bytes, not the 6000 still to fetch.
        assertEquals(10000L, status(DownloadService.STATE_DOWNLOADING).getLongExtra(DownloadService.KEY_TOTAL_LENGTH, 0));

        // the other forms start the same service on their own paths
        DownloadService.actionDownload(app, url);
        DownloadService.actionDocDownload(app, 8, url);
        // The two intents are read in the order they were started, so getFilePath pairs with
        // actionDownload and getFileDocPath with actionDocDownload.
        for (String path : new String[]{DownloadService.getFilePath(url), DownloadService.getFileDocPath(url)}) {
            Intent start = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
            // The start intent carries the working ".tmp" path, not the final one.
            assertEquals(path + ".tmp", start.getStringExtra(DownloadService.KEY_FILE_PATH));
        }
    }

    @Test
    public void failureAndCancel() throws Exception {
        // Nothing is ever stored under this url, so the download has to fail.
        String missing = TestBackend.objectUrl("missing-" + UUID.randomUUID());
        File target = new File(app.getCacheDir(), "missing.bin");
        DownloadService.actionDownload(app, 9, missing, target.getPath());
        // The service instance is kept so later intents can be delivered through onStartCommand
        // with new start ids.
        DownloadService service = Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        TestBackend.await(() -> status(DownloadService.STATE_FAIL) != null);
        assertEquals(9, status(DownloadService.STATE_FAIL).getIntExtra(DownloadService.KEY_ID, 0));

        List<Throwable> undelivered = new ArrayList<>();
        // RxJava sends errors that have no subscriber left to this handler, and the test checks at
        // the end that none arrived.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        String big = TestBackend.objectUrl("big-" + UUID.randomUUID());
        // 32 << 20 is 33554432 bytes (32 MiB), large enough that the download is still writing
        // when the cancel arrives.
        put(big, stored(32 << 20));
        File bigFile = new File(app.getCacheDir(), "big.bin");
        DownloadService.actionDownload(app, 10, big, bigFile.getPath());
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        TestBackend.await(() -> status(DownloadService.STATE_DOWNLOADING) != null); // cancelled while it writes
        // The cancel is itself a start intent and reaches the same service as start id 3.
        DownloadService.actionCancel(app, big);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
        // Gives the download thread time to stop; idling the main looper then delivers any local
        // broadcasts still queued before the checks.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(got.stream().noneMatch(i -> big.equals(i.getStringExtra(DownloadService.KEY_URL))
                && i.getIntExtra(DownloadService.KEY_STATUS, -1) == DownloadService.STATE_SUCCESS));
        // A cancelled download leaves no file at the target path.
        assertFalse(bigFile.exists());
        assertTrue(undelivered.isEmpty()); // no error left for RxJava to raise (a crash on a device)
    }

    @Test
    public void aWholeTmpFileAnswered416IsRenamed() throws Exception {
        byte[] bytes = stored(3000);
        String url = TestBackend.objectUrl("whole-" + UUID.randomUUID());
        put(url, bytes);
        File target = new File(app.getCacheDir(), "whole.bin");
        // The ".tmp" file already holds all 3000 bytes, the case the test name describes as
        // answered 416.
        Files.write(new File(target.getPath() + ".tmp").toPath(), bytes);
        DownloadService.actionDownload(app, 11, url, target.getPath());
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Waits for the first broadcast; the success broadcast must be among those received.
        TestBackend.await(() -> !got.isEmpty());
        assertEquals(target.getPath(), status(DownloadService.STATE_SUCCESS).getStringExtra(DownloadService.KEY_FILE_PATH));
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void cleanPathDeletesNowInEveryDeclaredFolder() throws Exception {
        // Runs for two folder indexes; each gets a fresh file that cleanPath must remove.
        for (int index : new int[]{PathConfigHelper.INDEX_IMAGE, PathConfigHelper.INDEX_TEMP_CACHE}) {
            File file = new File(PathConfigHelper.getFilePath(index, "a.tmp"));
            assertTrue(file.createNewFile());
            PathConfigHelper.cleanPath(index);
            // Deletion may finish after cleanPath returns, so the check waits instead of asserting
            // at once.
            TestBackend.await(() -> !file.exists());
        }
    }

    /**
     * Returns the first recorded intent with this status, or null; an intent without the extra
     * reads as -1.
     */
    private Intent status(int status) {
        for (Intent intent : got) {
            if (intent.getIntExtra(DownloadService.KEY_STATUS, -1) == status) {
                return intent;
            }
        }
        return null;
    }

    private static byte[] stored(int size) {
        byte[] bytes = new byte[size];
        // Seeding with the size means the same size always gives the same bytes.
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    /**
     * Stores the bytes on the backend with a PUT; the response is closed without checking its
     * status.
     */
    private static void put(String url, byte[] bytes) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(bytes, MediaType.parse("application/octet-stream"))).build()).execute().close();
    }
}
