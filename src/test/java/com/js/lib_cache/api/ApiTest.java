/*
 * Drives Api.getYing() against the loopback backend replacement that TestBackend points
 * CommonData.HOST at before each test, blocking on each Rx answer with blockingFirst. Requests
 * take their token from CommonData.user, so each test sets the user before calling, and switching
 * between token-alice and token-bob switches whose view of the shared data the backend answers
 * with. The tests cover request headers, plain and resumed uploads with progress callbacks, a
 * failing upload, and parsing of answers into the entity classes.
 */
package com.js.lib_cache.api;

import android.app.Application;

import com.js.lib_cache.TestBackend;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_cache.entity.ListFileInfoEntity;
import com.js.lib_cache.entity.cloudyDisk.FileInfo;
import com.js.lib_cache.entity.ying.DataPermissionInfo;
import com.js.lib_cache.retrofit.ProgressRequestBody;
import com.js.lib_cache.retrofit.ProgressRequestContinueBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiTest {

    /**
     * Content type given to every upload body in these tests.
     */
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    @Before
    public void setUp() throws Exception {
        // The first call starts the server; later calls only set CommonData.HOST to the same base
        // URL again.
        TestBackend.start();
    }

    @Test
    public void requestsCarryTokenTenantIdAndRange() throws Exception {
        // The profile answer depends on the token set here; the backend maps token-alice to
        // username alice.
        CommonData.user = TestBackend.user("token-alice");
        BaseEntity profile = Api.getYing().getPersonInfo().blockingFirst();
        assertEquals("alice", ((Map<?, ?>) profile.data).get("username"));

        // each request carries its own headers, set by no flag that a request alongside could take
        assertEquals(true, Api.getYing().checkPhoneHadRegister("13800000002").blockingFirst().data);

        // an upload goes without Authorization (the store refuses one), a resume appends at its Range
        File dir = Files.createTempDirectory("up").toFile();
        // part holds the first 5 bytes of whole, so a resume from offset 5 sends the 6 bytes "
        // world" and the stored object grows to 11 bytes.
        File part = new File(dir, "part"), whole = new File(dir, "whole");
        Files.write(part.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        Files.write(whole.toPath(), "hello world".getBytes(StandardCharsets.UTF_8));
        // A random object name keeps this upload apart from objects written by earlier tests
        // against the same server process.
        String url = TestBackend.objectUrl("api-" + UUID.randomUUID());
        // One-element arrays let the progress lambdas write results back, since a lambda can only
        // capture effectively final locals.
        long[] sent = {0};
        int[] finished = {0};
        // Both the size in the answer and the last progress value reported must equal the 5 bytes
        // of part.
        assertEquals(5, Api.getYing().uploadFile(url, new ProgressRequestBody(part, p -> sent[0] = p, OCTET)).blockingFirst().getInt("size"));
        assertEquals(5, sent[0]);
        // The counter rises only when progress reports 11, so it counts how many times the body
        // was read to the end of the 11-byte file.
        JSONObject resumed = Api.getYing().uploadFile(url, new ProgressRequestContinueBody(whole, p -> finished[0] += p == 11 ? 1 : 0, OCTET, 5)).blockingFirst();
        assertEquals(11, resumed.getInt("size"));
        assertEquals(1, finished[0]); // read once, not again for the logging interceptor
        // A plain GET on the object URL reads back the stored bytes, showing the resume appended "
        // world" rather than overwriting "hello".
        assertEquals("hello world", Api.getYing().getWXAccessToken(url).blockingFirst());
    }

    @Test
    public void uploadOfAMissingFileFails() throws Exception {
        File gone = new File(Files.createTempDirectory("up").toFile(), "gone");
        // The FileNotFoundException from opening the missing file reaches the caller wrapped in a
        // RuntimeException thrown by blockingFirst, so the test checks its cause.
        Exception e = assertThrows(RuntimeException.class, () -> Api.getYing().uploadFile(TestBackend.objectUrl("gone"),
                new ProgressRequestBody(gone, p -> { }, OCTET)).blockingFirst());
        assertTrue(e.getCause() instanceof FileNotFoundException);
    }

    @Test
    public void answersParseIntoTheEntities() throws Exception {
        CommonData.user = TestBackend.user("token-alice");
        String fileId = UUID.randomUUID().toString();
        // Alice shares a fresh file id with viewsNum 3, one user in useList and a restrictAddress
        // object.
        BaseEntity shared = Api.getYing().updateFileShare(json("{\"fileId\":\"" + fileId + "\",\"fileName\":\"a.doc\","
                + "\"viewsNum\":3,\"useList\":[{\"userId\":101}],\"restrictAddress\":{\"lat\":1}}")).blockingFirst();
        assertTrue(shared.isSuccess());

        // With bob's token the same file is expected first in his shared-with-me list and in his
        // recent files.
        CommonData.user = TestBackend.user("token-bob");
        ListFileInfoEntity withMe = Api.getYing().getShareWithMeFile(1, 10).blockingFirst();
        FileInfo file = withMe.data.list.get(0);
        assertEquals("a.doc", file.getFileName());
        assertEquals(fileId, file.getFileId());
        assertNotNull(file.getCreateTimeStr());
        Map<?, ?> detail = (Map<?, ?>) Api.getYing().getSharedDetail2(json("{\"fileId\":\"" + fileId + "\"}")).blockingFirst().data;
        assertEquals(0, detail.get("openStatus"));
        // The restrictAddress object sent as JSON comes back in the detail as a string holding
        // that JSON.
        assertEquals("{\"lat\":1}", detail.get("restrictAddress"));
        assertEquals(fileId, Api.getYing().getRecentFile(1, 10).blockingFirst().data.list.get(0).getFileId());
        // shared.data holds the value returned by updateFileShare, passed on as a string; the
        // expected type and viewsNum come from that share.
        DataPermissionInfo permission = Api.getYing().getDataAssetPermissions1(String.valueOf(shared.data)).blockingFirst().data;
        assertEquals(2, permission.type);
        assertEquals(3, permission.viewsNum);

        // The backend answers version pub as compatible with china and not with mars.
        assertTrue(Api.getYing().compareVersion(json("{\"version1\":\"pub\",\"version2\":\"china\"}")).blockingFirst().versionCompatible);
        assertFalse(Api.getYing().compareVersion(json("{\"version1\":\"pub\",\"version2\":\"mars\"}")).blockingFirst().versionCompatible);
    }

    /**
     * Wraps a JSON string as a request body for the endpoints that take one.
     */
    private static RequestBody json(String s) {
        return RequestBody.create(s, MediaType.parse("application/json"));
    }
}
