/*
 * DiffMultiTypeAdapter and MultiTypeAdapter keep three lists: header, content and footer.
 * Positions run through the header items first, then the content, then the footer. The first test
 * checks position lookups and the insert, change and remove events that notifyDiff sends to a
 * registered observer. The second drives footer states and empty views through RecycleViewHelper,
 * and the third binds items from a registered creator inside a real layout pass and checks a
 * divider's inset.
 */
package com.js.lib_common.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View.MeasureSpec;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.js.lib_common.R;
import com.js.lib_common.item.BaseEmptyItem;
import com.js.lib_common.item.BindingItemCreator;
import com.js.lib_common.item.DefaultFooterItem;
import com.js.lib_common.item.ErrorEmptyItem;
import com.js.lib_common.item.IDiffItem;
import com.js.lib_common.refresh.IUIRefresh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTypeAdapterTest {

    /**
     * Row counts as the same item when its id matches, counts as unchanged when its name matches,
     * and always gives "name" as its change payload.
     */
    static class Row implements IDiffItem {
        final int id;
        final String name;

        Row(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public boolean areItemsTheSame(Object other) {
            return other instanceof Row && ((Row) other).id == id;
        }

        public boolean areContentsTheSame(Object other) {
            return ((Row) other).name.equals(name);
        }

        public Object getChangePayload(Object other) {
            return "name";
        }
    }

    private final List<String> log = new ArrayList<>();

    /**
     * Each event is logged as one string; moves log only their two positions, without the count.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        public void onItemRangeInserted(int start, int count) { log.add("ins " + start + " " + count); }
        public void onItemRangeRemoved(int start, int count) { log.add("rem " + start + " " + count); }
        public void onItemRangeChanged(int start, int count, Object payload) { log.add("chg " + start + " " + count + " " + payload); }
        public void onItemRangeMoved(int from, int to, int count) { log.add("mov " + from + " " + to); }
    };

    @Test
    public void positionsAndDiffUpdates() {
        DiffMultiTypeAdapter adapter = new DiffMultiTypeAdapter(null);
        Row r1 = new Row(1, "a"), r2 = new Row(2, "b"), r3 = new Row(3, "c");
        adapter.getHeaderData().add("head");
        adapter.getContentData().addAll(Arrays.asList(r1, r2));
        adapter.getFooterData().add("foot");
        // One header, two content rows and one footer give an item count of 4.
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.isHeader(0) && !adapter.isHeader(1) && adapter.isFooter(3) && !adapter.isFooter(2));
        // Position 2 is content index 1, because the single header takes position 0.
        assertSame(r2, adapter.getItemData(2));
        assertEquals(2, adapter.getItemPosition(r2));
        assertEquals(3, adapter.getItemPosition("foot"));
        // The lookup compares references: a new Row with the same id is not found.
        assertEquals(-1, adapter.getItemPosition(new Row(2, "b"))); // by identity
        try {
            // getItemViewType throws an Error for a String because no creator is registered for
            // that type.
            adapter.getItemViewType(0); // a String is neither a binding item nor registered
            fail();
        } catch (Error expected) {
        }

        adapter.getHeaderData().clear();
        adapter.getFooterData().clear();
        adapter.registerAdapterDataObserver(observer);
        // With no earlier list to compare against, both content rows are reported as one insert at
        // 0.
        adapter.notifyDiff(); // nothing compared yet: all new
        assertEquals(Arrays.asList("ins 0 2"), log);
        log.clear();
        adapter.getContentData().clear();
        adapter.getContentData().addAll(Arrays.asList(new Row(2, "B"), r3));
        adapter.notifyDiff();
        // Old list [1:a, 2:b], new list [2:B, 3:c]. Id 3 is inserted at position 2, after the two
        // old rows still there; id 2 then changes at position 1 with payload "name"; finally id 1
        // is removed at 0.
        assertEquals(Arrays.asList("ins 2 1", "chg 1 1 name", "rem 0 1"), log);
    }

    @Test
    public void footerStatesAndEmptyViews() {
        Context context = RuntimeEnvironment.getApplication();
        MultiTypeAdapter adapter = new MultiTypeAdapter(null);
        List<Integer> pages = new ArrayList<>();
        // The refresh stub refuses both results, allows pulling, and records each refresh
        // direction in pages.
        IUIRefresh<Object> refresh = new IUIRefresh<Object>() {
            public boolean performCall(int direction, Object data) { return false; }
            public boolean performException(int direction, Throwable e) { return false; }
            public boolean isPullAble() { return true; }
            public void onRefresh(int direction) { pages.add(direction); }
        };
        RecycleViewHelper<Object> helper = new RecycleViewHelper<>(new RecyclerView(context),
                new LinearLayoutManager(context), adapter, refresh,
                new EmptyHelper(BaseEmptyView.create(), ErrorEmptyView.create()));

        // With empty content, the footer list stays empty even for a loading state.
        helper.updateFooterView(DefaultFooterItem.STATE_ENTER_LOAD); // no content: no footer
        assertTrue(adapter.getFooterData().isEmpty());
        adapter.getContentData().add("x");
        helper.updateFooterView(DefaultFooterItem.STATE_ENTER_LOAD);
        // The footer is kept in a variable so its texts can still be read after the helper removes
        // it.
        DefaultFooterItem footer = (DefaultFooterItem) adapter.getFooterData().get(0);
        assertEquals(DefaultFooterItem.STATE_ENTER_LOAD, footer.getState());
        // Once STATE_END is set, the footer list is empty again.
        helper.updateFooterView(DefaultFooterItem.STATE_END); // the end footer type 4 removes it
        assertTrue(adapter.getFooterData().isEmpty());
        // The helper's footer and one built with a null argument give different retry texts, so
        // the constructor argument decides whether the tap-to-retry part is included.
        assertEquals("加载失败，点击重试", footer.getContent(DefaultFooterItem.STATE_RETRY, context));
        assertEquals("加载失败", new DefaultFooterItem(null).getContent(DefaultFooterItem.STATE_RETRY, context));
        // STATE_NONE gives an empty string, not null.
        assertEquals("", footer.getContent(DefaultFooterItem.STATE_NONE, context));

        // The empty view goes into the footer list, not the content list.
        helper.showEmptyView();
        assertTrue(adapter.getFooterData().get(0) instanceof BaseEmptyItem);
        helper.showEmptyErrorView(new RuntimeException());
        // The error view replaces the empty view rather than adding a second footer.
        assertEquals(1, adapter.getFooterData().size());
        assertTrue(adapter.getFooterData().get(0) instanceof ErrorEmptyItem);
        helper.dismissEmptyView();
        assertTrue(adapter.getFooterData().isEmpty());
    }

    @Test
    public void creatorItemsWithoutAFragmentAndDividersWithAnInset() {
        Context context = RuntimeEnvironment.getApplication();
        MultiTypeAdapter adapter = new MultiTypeAdapter(null);
        List<Object> activities = new ArrayList<>();
        // The creator binds Integer items with the tips_bar_base layout, and onBinding records
        // what getActivity returns.
        adapter.registerItemType(new BindingItemCreator<Integer>(R.layout.tips_bar_base, Integer.class) {
            @Override
            public void onBinding(ViewDataBinding binding, Integer data, int position) {
                activities.add(getActivity());
            }
        });
        adapter.getContentData().addAll(Arrays.asList(1, 2));
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Measuring and laying out at 200 by 400 makes the RecyclerView create and bind both rows.
        rv.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 200, 400);
        // The RecyclerView is built on the Application context with no fragment, so getActivity
        // returns null for both rows.
        assertEquals(Arrays.asList(null, null), activities);

        // The third argument, 16f, is the inset that the divider's drawable must start at.
        DividerDecoration divider = new DividerDecoration(context, 0, 16f);
        divider.drawVertical(new Canvas(), rv);
        // mDivider is private, so reflection reads it; the left edge of its bounds equals the 16
        // inset.
        assertEquals(16, ReflectionHelpers.<Drawable>getField(divider, "mDivider").getBounds().left);
    }
}
