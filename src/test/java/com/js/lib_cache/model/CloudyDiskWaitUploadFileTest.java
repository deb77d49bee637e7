/*
 * Exercises CloudyDiskWaitUploadFile and its UploadFileDao against the lib_cache database: lookup
 * by uid, per-field updates, and the queue queries and bulk status changes that select rows by
 * tenant, uid list or status. Each test inserts its rows through task. The teardown closes and
 * resets the shared database and deletes its file so no row carries over. Status values are plain
 * ints here; the tests check only which rows each call reads or changes.
 */
package com.js.lib_cache.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.util.AppGlobals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudyDiskWaitUploadFileTest {

    @After
    public void closeDataBase() throws Exception {
        Field f = CacheDataBase.class.getDeclaredField("dataBase");
        f.setAccessible(true);
        CacheDataBase.getDataBase().close();
        f.set(null, null);
        AppGlobals.getApplication().deleteDatabase("lib_cache");
    }

    /**
     * Inserts a task with upload size 0 of 100 and a file URL built from the uid, so every row is
     * told apart by uid alone.
     */
    private static CloudyDiskWaitUploadFile task(String uid, int tenant, int status) {
        CloudyDiskWaitUploadFile t = new CloudyDiskWaitUploadFile();
        t.setUid(uid);
        t.setTenantId(tenant);
        t.setUploadStatus(status);
        t.setFileUrl("http://127.0.0.1/" + uid);
        t.setUploadSize(0);
        t.setTotalSize(100L);
        t.insertSelf();
        return t;
    }

    private static List<String> uids(List<CloudyDiskWaitUploadFile> list) {
        List<String> out = new ArrayList<>();
        for (CloudyDiskWaitUploadFile t : list) out.add(t.getUid());
        return out;
    }

    @Test
    public void insertedTaskIsFoundAndItsUpdatesAreStored() {
        CloudyDiskWaitUploadFile t = task("a", 1, 0);
        // getByShareId looks rows up by the uid given to setUid and returns null for a uid never
        // inserted.
        CloudyDiskWaitUploadFile row = CloudyDiskWaitUploadFile.getByShareId("a");
        assertEquals(t, row);
        assertEquals("http://127.0.0.1/a", row.getFileUrl());
        assertEquals(Long.valueOf(0), row.getUploadSize());
        assertNull(CloudyDiskWaitUploadFile.getByShareId("b"));

        t.updateStatus(1);
        t.updateUploadSize(40);
        assertEquals(1, CloudyDiskWaitUploadFile.getByShareId("a").getUploadStatus());
        assertEquals(Long.valueOf(40), CloudyDiskWaitUploadFile.getByShareId("a").getUploadSize());

        // updateAssetInfo sets asset id, upload size, total size and path in one call and leaves
        // the status at 1 from the earlier update.
        t.updateAssetInfo("asset-9", 0L, 200L, "/x.lb");
        row = CloudyDiskWaitUploadFile.getByShareId("a");
        assertEquals("asset-9", row.getDataAssetId());
        assertEquals(Long.valueOf(0), row.getUploadSize());
        assertEquals(Long.valueOf(200), row.getTotalSize());
        assertEquals("/x.lb", row.getFilePath());
        assertEquals(1, row.getUploadStatus());

        row.setUploadStatus(6);
        row.update();
        assertEquals(6, CloudyDiskWaitUploadFile.getByShareId("a").getUploadStatus());
    }

    @Test
    public void queueQueriesAndBulkUpdatesTouchOnlyTheRowsTheyName() {
        task("a", 1, 0);
        task("b", 1, 3);
        task("c", 2, 0);
        task("d", 2, 6);
        UploadFileDao dao = CacheDataBase.getDataBase().uploadFileDao();

        // Tenant 1 with statuses 0 and 3 returns a and b; tenant 2's rows stay out even where
        // their status matches.
        assertEquals(Arrays.asList("a", "b"), uids(dao.queryByTenantStatus(1, 0, 3)));
        assertEquals(Arrays.asList("b"), uids(dao.queryByTenantStatus(1, 3, 6)));
        // Uids missing from the table, such as z, are ignored, and the result follows insertion
        // order, not the order of the argument.
        assertEquals(Arrays.asList("a", "c"), uids(dao.queryByUIds(Arrays.asList("c", "a", "z"))));
        assertEquals(Arrays.asList("b", "d"), uids(dao.queryByInStatus(3, 6)));

        // status 0 -> 2 in tenant 2 only
        dao.updateTenantTaskAllStatus2(2, 0, 2);
        assertEquals(0, CloudyDiskWaitUploadFile.getByShareId("a").getUploadStatus());
        assertEquals(2, CloudyDiskWaitUploadFile.getByShareId("c").getUploadStatus());
        // status 0 -> 1 everywhere
        dao.updateAllStatus2(0, 1);
        // Only a was still at 0, since the previous step moved c to 2, so only a becomes 1.
        assertEquals(Arrays.asList("a"), uids(dao.queryByStatus(1)));
        // statuses 1, 2 -> 5; 3 and 6 stay
        dao.updateAllStatus(5, Arrays.asList(1, 2));
        // a at 1 and c at 2 both become 5.
        assertEquals(Arrays.asList("a", "c"), uids(dao.queryByStatus(5)));
        assertEquals(Arrays.asList("b", "d"), uids(dao.queryByInStatus(3, 6)));
        // by uid list
        dao.updateUploadStatusByFileIds(Arrays.asList("b", "d"), 0);
        assertEquals(Arrays.asList("b", "d"), uids(dao.queryByStatus(0)));
        // The one-argument form changes every row whatever its status, so all four tasks end at 4.
        dao.updateAllStatus(4);
        assertEquals(4, dao.queryByInStatus(4).size());
    }
}
