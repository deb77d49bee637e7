/*
 * Runs BaseRecycleFragment against a fake paged source held in static fields. load serves 10 names
 * per page or throws while offline. FilesPresenter turns each refresh direction into an Observable
 * that updates the page, the has-more flag and the rows, and reports errors without failing the
 * stream. Host holds the fragment, while settle and pull drive the main looper and the
 * pull-to-refresh handler. One test covers refresh, load more, the empty view and the error view
 * with retry; the other checks that the toolbar title is rebuilt after a back-stack return.
 */
package com.js.lib_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.js.lib_common.R;
import com.js.lib_common.databinding.TipsBarBaseBinding;
import com.js.lib_common.item.BaseBindingItem;
import com.js.lib_common.refresh.IRefresh;
import com.js.lib_common.toolbar.BaseToolBar;
import com.js.lib_common.toolbar.IToolBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.srain.cube.views.ptr.PtrHandler;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecycleFragmentTest {

    /** The paged source the list reads: 10 names a page; fails while offline. */
    static final List<String> server = new ArrayList<>();
    /**
     * When true, load throws, which drives the error path.
     */
    static boolean offline;

    /**
     * Pages are 1-based, and both bounds are clamped to the list size; with 15 names, page 1 gives
     * 0..10, page 2 gives 10..15 and page 3 gives an empty list. Copying the subList view keeps
     * later edits to server from changing a returned page.
     */
    static List<String> load(int page) throws IOException {
        if (offline) throw new IOException("offline");
        return new ArrayList<>(server.subList(Math.min((page - 1) * 10, server.size()), Math.min(page * 10, server.size())));
    }

    /** A row bound into a layout's binding. */
    static class NameItem extends BaseBindingItem<String> {
        NameItem(String name) {
            // Reuses the tips bar layout only because its binding has a texTips view to hold the
            // name.
            super(R.layout.tips_bar_base, name);
        }

        @Override
        public void onBinding(ViewDataBinding binding, String data, int position) {
            ((TipsBarBaseBinding) binding).texTips.setText(data);
            ((TipsBarBaseBinding) binding).texTips.setVisibility(android.view.View.VISIBLE);
        }
    }

    public static class FilesPresenter extends RefreshPresenter<FileList> {
        FilesPresenter(FileList view) {
            super(view);
        }

        @Override
        protected Observable<?> getRefreshObservable(int direction) {
            FileList list = getView().get();
            // A header refresh always reloads page 1; any other direction asks for the page after
            // the last one loaded.
            int page = direction == IRefresh.HEADER ? 1 : list.page + 1;
            // Errors are passed to performException and then replaced by an empty stream, so the
            // Observable completes and never fails.
            return Observable.fromCallable(() -> load(page))
                    .doOnNext(names -> {
                        // The page is stored first; has-more is then page * 10 < size, so with 15
                        // names page 1 gives true and page 2 gives false.
                        list.page = page;
                        list.updateHasMore(page * 10 < server.size());
                        list.performCall(direction, names);
                    })
                    .doOnError(e -> list.performException(direction, e))
                    .onErrorResumeNext(Observable.empty());
        }
    }

    public static class FileList extends BaseRecycleFragment<List<String>, FilesPresenter> {
        /**
         * The last page loaded, updated only when a load succeeds.
         */
        int page;

        @Override
        protected FilesPresenter createPresenter() {
            return new FilesPresenter(this);
        }

        @Override
        protected void onCall(int page, List<String> data) {
            // Only appends rows; after a pull-down there are still 10 rows, so the earlier rows
            // are gone before a refresh's rows arrive.
            for (String name : data) getContentData().add(new NameItem(name));
        }

        @Override
        protected void onException(int page, Throwable throwable) {
        }
    }

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(cn.privovan.datasafe.R.style.Theme_Ying_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // Gives the frame the id the fragment transactions add into.
            frame.setId(R.id.fragment_content);
            setContentView(frame);
        }
    }

    /** A screen part with its own toolbar title. */
    public static class Titled extends BaseFragment<IPresenter> {
        @Override
        protected IPresenter createPresenter() {
            // No presenter; this fragment exists only to show its toolbar.
            return null;
        }

        @Override
        protected boolean hasToolbar() {
            return true;
        }

        @Override
        protected IToolBar createToolBar() {
            return BaseToolBar.create().setMiddleText("文件");
        }

        @Override
        public android.view.View createCustomView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            return new FrameLayout(getContext());
        }
    }

    private FileList list;

    @Before
    public void setUp() {
        XLog.init(LogLevel.NONE);
        // The fake source is static, so each test starts from 15 names and online.
        server.clear();
        for (int i = 1; i <= 15; i++) server.add("file" + i);
        offline = false;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        list = new FileList();
        // commitNow adds the fragment at once, so its refresh layout exists for the lines below.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, list).commitNow();
        // the header's scroll runs on the frame clock, which stands still here: no animation
        list.getPtrLayout().setDurationToClose(0);
        list.getPtrLayout().setDurationToCloseHeader(0);
        // Lets the first page load, giving 10 rows before any test runs.
        settle();
    }

    /** Lets posted work run, and a refresh end after the header's minimum loading time. */
    private static void settle() {
        // Advances the main looper clock by one second and runs whatever becomes due, which
        // includes the header's minimum loading time.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** What a finished pull-down gesture calls. */
    private void pull() {
        // Reads the layout's private mPtrHandler by reflection so the refresh starts without a
        // touch gesture.
        PtrHandler handler = ReflectionHelpers.getField(list.getPtrLayout(), "mPtrHandler");
        handler.onRefreshBegin(list.getPtrLayout());
        settle();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Every item is cast to NameItem, the only row type onCall adds.
        for (Object item : list.getContentData()) names.add(((NameItem) item).getBindingData());
        return names;
    }

    private String firstRow() {
        // Child 0 is the first row on screen, so this checks what is shown, not just the data.
        return ((TextView) list.getRecycleView().getChildAt(0).findViewById(R.id.texTips)).getText().toString();
    }

    @Test
    public void pagedListRefreshesLoadsMoreAndShowsEmptyAndErrorViews() {
        assertEquals(10, names().size());
        assertEquals("file1", firstRow());

        // pull to refresh reloads page 1 from the source
        server.set(0, "renamed");
        pull();
        assertEquals(10, names().size());
        // Refresh reloaded page 1 from the source and rebound the first row with its new name.
        assertEquals("renamed", firstRow());

        // scrolling to the end loads page 2 and appends it
        RecyclerView rv = list.getRecycleView();
        // Reaching the last row starts a load of page 2.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        // 15 rows: 10 from page 1 and 5 appended from page 2.
        assertEquals(15, names().size());
        assertEquals("file15", names().get(14));

        // an empty answer shows the empty view
        server.clear();
        // A refresh that returns no names leaves no rows and shows the empty view.
        pull();
        assertEquals(0, names().size());
        assertNotNull(rv.findViewById(R.id.emptyText));

        // an error with nothing shown shows the error view; its retry button reloads
        offline = true;
        // With no rows and a failed load, the error view and its retry button appear.
        pull();
        assertNotNull(rv.findViewById(R.id.btnUpdate));
        offline = false;
        server.add("back");
        // The retry reloads from page 1, now one name long, and replaces the error view.
        rv.findViewById(R.id.btnUpdate).performClick();
        settle();
        assertEquals(Collections.singletonList("back"), names());
        assertEquals("back", firstRow());
        assertNull(rv.findViewById(R.id.btnUpdate));
    }

    @Test
    public void toolbarTitleShowsAgainWhenTheViewComesBackFromTheBackStack() {
        // The host activity's manager, which also holds the list fragment.
        FragmentManager fm = list.getParentFragmentManager();
        Titled titled = new Titled();
        // Replaces the list with Titled without adding to the back stack.
        fm.beginTransaction().replace(R.id.fragment_content, titled).commitNow();
        TextView title = titled.getView().findViewById(R.id.texMiddle);
        assertEquals("文件", title.getText().toString());
        // Titled goes to the back stack, which destroys its view; popping it back builds a new
        // view, so the title is looked up again.
        fm.beginTransaction().replace(R.id.fragment_content, new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate();
        title = titled.getView().findViewById(R.id.texMiddle);
        assertEquals("文件", title.getText().toString());
    }
}
