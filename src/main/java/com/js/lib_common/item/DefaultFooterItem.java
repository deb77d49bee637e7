/*
 * Load-more footer row whose Integer data is one of the STATE_ constants, starting at STATE_NONE.
 * update stores a new state and refreshes this row in the given adapter, and onBinding then shows
 * the text that getContent maps from that state. onClickReload triggers a footer refresh through
 * the IUIRefresh only in the retry or enter-load states.
 */
package com.js.lib_common.item;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;
import com.js.lib_common.databinding.PtrPointProgressFooterBinding;
import com.js.lib_common.recycle.MultiTypeAdapter;
import com.js.lib_common.refresh.IRefresh;
import com.js.lib_common.refresh.IUIRefresh;

// 上拉加载更多
public class DefaultFooterItem extends BaseBindingItem<Integer> {
    public static final int STATE_LOADING = 0;
    public static final int STATE_RETRY = 1;
    public static final int STATE_END = 2;
    public static final int STATE_ENTER_LOAD = 3;
    public static final int STATE_NONE = 4;
    public static final int STATE_END_TXT = 5;
    private final IUIRefresh mUiRefresh;

    public DefaultFooterItem(IUIRefresh mUiRefresh) {
        super(R.layout.ptr_point_progress_footer, STATE_NONE);
        this.mUiRefresh = mUiRefresh;
    }

    @Override
    public void onBinding(ViewDataBinding binding, Integer data, int position) {
        PtrPointProgressFooterBinding itemBinding = (PtrPointProgressFooterBinding) binding;
        itemBinding.texContent.setText(getContent(data, getActivity()));
    }


    public void onClickReload(View view) {
        // Clicks in the loading, end, none and end-text states are ignored.
        if (getBindingData() == STATE_RETRY || getBindingData() == STATE_ENTER_LOAD) {
            if (mUiRefresh != null) {
                mUiRefresh.onRefresh(IRefresh.FOOTER);
            }
        }
    }

    public String getContent(int state, Context context) {
        int res = 0;
        switch (state) {
            case STATE_LOADING:
                res = R.string.ptr_refreshing;
                break;
            case STATE_ENTER_LOAD:
                res = R.string.ptr_enter_load;
                break;
            case STATE_RETRY:
                // Without a refresher the retry state shows the plain failure text instead of the
                // retry prompt, since a click could not trigger a reload.
                res = mUiRefresh == null ? R.string.ptr_fail : R.string.ptr_fail_retry;
                break;
            case STATE_END_TXT:
                res = R.string.ptr_end_txt;
                break;
        }

        // STATE_END and STATE_NONE have no string, so res stays 0 and the text is empty; for
        // example, STATE_END binds as "".
        return res == 0 ? "" : context.getString(res);
    }

    public void update(int state, MultiTypeAdapter adapter) {
        // Writes the field directly and uses the adapter passed in rather than the weakly held
        // one, so this works even before init.
        mBindingData = state;
        int pos = adapter.getItemPosition(this);
        adapter.notifyItemChanged(pos);
    }

    public int getState() {
        return getBindingData();
    }
}
