/*
 * Exercises the home page's recent-file paging and what each file status allows, under Robolectric
 * against the in-process test backend. Each test first calls mountAsBob, which starts the backend,
 * logs in through DataNetModule, builds a CloudDiskView on a TestActivity and waits for both
 * adapters to finish their first load. tearDown then destroys the view, clears the static user,
 * and closes and deletes the cache database, so the next test starts from an empty cache. The
 * event types the component fires to the uni-app host are collected in types. Helpers scroll rows
 * into existence and send fling gestures to the list's touch listener.
 */
package cn.privovan.datasafemodule.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.privovan.datasafe.TestActivity;
import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.uniplugin.CloudDiskView;
import cn.privovan.datasafemodule.uniplugin.CloudDiskViewTest;
import cn.privovan.datasafemodule.uniplugin.DataNetModule;

import com.alibaba.fastjson.JSON;
import com.js.lib_cache.TestBackend;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.entity.cloudyDisk.FileInfo;
import com.js.lib_cache.util.AppGlobals;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the home page's lists rest on: paging past the end, and what a file's status allows. */
@RunWith(RobolectricTestRunner.class)
public class HomePageRulesTest {

    /**
     * Holds the event type of each event the component fires through the UniSDKInstance, in firing
     * order; the status test compares it with the whole expected sequence.
     */
    private final List<String> types = new ArrayList<>();
    private TestActivity activity;
    private CloudDiskView view;
    private HomePage page;

    @After
    public void tearDown() throws Exception {
        // Every test mounts before anything else, so view is set by the time this runs.
        view.onActivityDestroy();
        CommonData.user = null;
        // The cache singleton lives in the private static field dataBase. It is closed and the
        // field is set to null, so no closed instance stays cached across tests, and then the
        // lib_cache file is deleted along with its rows.
        Field f = CacheDataBase.class.getDeclaredField("dataBase");
        f.setAccessible(true);
        CacheDataBase.getDataBase().close();
        f.set(null, null);
        AppGlobals.getApplication().deleteDatabase("lib_cache");
    }

    private void mountAsBob() throws Exception {
        // The backend has to be running before login, because login and the first list loads go
        // over HTTP.
        TestBackend.start();
        CommonData.user = null;
        // Logs in user 101 in tenant 2 with a null callback; the listener given to UniSDKInstance
        // below records each fired type.
        new DataNetModule().login(JSON.parseObject("{\"userId\":101,\"username\":\"bob\",\"tenantId\":2,"
                + "\"tenantName\":\"Example Team\",\"accessToken\":\"token-bob\"}"), null);
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        view = new CloudDiskView(new UniSDKInstance(activity, (c, type, p) -> types.add(type)), null,
                new AbsComponentData("CloudDiskView"));
        page = (HomePage) view.getHostView();
        // Attaching the page to the activity lets the RecyclerViews lay out rows, and recentRow
        // depends on those rows.
        activity.setContentView(page, new ViewGroup.LayoutParams(-1, -1));
        // Returns only after neither adapter is loading, so tests start from the first page of
        // each list.
        TestBackend.await(() -> !page.recentFileAdapter.isLoading() && !page.shareFileAdapter.isLoading());
    }

    /**
     * Scrolls the recent list to pos and drains the main looper so a layout pass creates that
     * holder; findViewHolderForAdapterPosition returns null for rows that have not been laid out.
     */
    private View recentRow(int pos) {
        page.recentPage.scrollToPosition(pos);
        shadowOf(activity.getMainLooper()).idle();
        return page.recentPage.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Brings the last row on screen first, so the list sits at its end. It then swipes up 600
     * pixels (y 900 to 300) and waits until the recent adapter is no longer loading. If no load
     * was started, the wait ends at once.
     */
    private void flingUpAtTheEnd() throws Exception {
        if (!page.recentFileList.isEmpty()) {
            recentRow(page.recentFileList.size() - 1);
        }
        long t = SystemClock.uptimeMillis();
        // Takes the listener that was set on the list with setOnTouchListener, so the gesture
        // reaches the page's own handler rather than RecyclerView's scrolling.
        View.OnTouchListener l = shadowOf(page.recentPage).getOnTouchListener();
        l.onTouch(page.recentPage, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        l.onTouch(page.recentPage, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 600, 0));
        l.onTouch(page.recentPage, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        TestBackend.await(() -> !page.recentFileAdapter.isLoading());
    }

    @Test
    public void aFlingPastTheLastPageAsksForThatPageAgainAndKeepsTheList() throws Exception {
        // PAGE_SIZE + 1 shares ensure that the recent list spans at least two pages.
        for (int i = 0; i < HomePage.PAGE_SIZE + 1; i++) {
            CloudDiskViewTest.shareToBob();
        }
        mountAsBob();
        int total;
        // Keeps flinging while each fling still adds rows. The loop ends after the first fling
        // that leaves the size unchanged, that is, once a request past the end brought nothing
        // new.
        do {
            total = page.recentFileList.size();
            flingUpAtTheEnd();
        } while (page.recentFileList.size() > total);
        int lastPage = page.recentPageIndex;
        // The page index must equal the number of pages the total fills, rounded up; with a page
        // size of 20 and 21 files, that is (21 + 19) / 20 = 2.
        assertEquals((total + HomePage.PAGE_SIZE - 1) / HomePage.PAGE_SIZE, lastPage);
        // One more fling past the end must leave both the page index and the row count unchanged.
        flingUpAtTheEnd();
        assertEquals(lastPage, page.recentPageIndex);
        assertEquals(total, page.recentFileList.size());
    }

    @Test
    public void aFileOpensOnlyWithStatusZeroAndEachBlockedStatusShowsItsLabelAndToast() throws Exception {
        mountAsBob();
        // Replaces the loaded rows with five synthetic files, each with a status equal to its
        // index, 0 to 4.
        page.recentFileList.clear();
        // Expected status label for each status. Index 0 is null because a status-0 row hides its
        // label, and status 4 shows an empty label.
        String[] labels = {null, "已失效", "已撤回", "已删除", ""};
        for (int status = 0; status < labels.length; status++) {
            FileInfo f = new FileInfo();
            f.setFileName("f" + status + ".pdf");
            f.setStatus(status);
            page.recentFileList.add(f);
        }
        page.recentFileAdapter.notifyDataSetChanged();
        // Expected toast after clicking each status. Status 0 opens the file instead and status 4
        // shows no toast, so both entries are null.
        String[] toasts = {null, "文件已失效", "文件已撤回", "文件已删除", null};
        for (int status = 0; status < labels.length; status++) {
            // Reset so that getTextOfLatestToast reflects only this row's click.
            ShadowToast.reset();
            View row = recentRow(status);
            TextView label = row.findViewById(R.id.tv_file_status);
            assertEquals(status == 0 ? View.GONE : View.VISIBLE, label.getVisibility());
            if (status > 0) {
                assertEquals(labels[status], label.getText().toString());
            }
            // Only status 3 hides the more button, and it keeps the button's space (INVISIBLE, not
            // GONE).
            assertEquals(status == 3 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.btn_more).getVisibility());
            row.performClick();
            shadowOf(activity.getMainLooper()).idle();
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
        }
        // updateToken comes from mounting while logged in; the status-0 click is the only one that
        // fires filePreview.
        assertEquals(Arrays.asList("updateToken", "filePreview"), types);
    }

    @Test
    public void aRefusedShareAnswerEndsItsLoadingSoTheListCanReload() throws Exception {
        mountAsBob();
        // An empty token makes the backend refuse the share-list request. The wait below depends
        // on that refusal clearing the share adapter's loading flag.
        CommonData.setToken("");
        page.updateHomeFile();
        TestBackend.await(() -> !page.shareFileAdapter.isLoading());
    }
}
