/*
 * Item whose layout and binding come from the EmptyHelper's error view, with a button that asks
 * the owning fragment for new data.
 */
package com.js.lib_common.item;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.js.lib_common.base.BaseRecycleFragment;
import com.js.lib_common.recycle.EmptyHelper;
import com.js.lib_common.recycle.ErrorEmptyView;

/**
 * 请求错误适配 效果
 */
public class ErrorEmptyItem extends BaseBindingItem<Integer> {

    private EmptyHelper mHelper;

    public ErrorEmptyItem(EmptyHelper helper) {
        super(helper.getErrorViewEmpty().getLayoutRes(), 0);
        mHelper = helper;
    }

    @Override
    public void onBinding(ViewDataBinding binding, Integer data, int position) {
        mHelper.getErrorViewEmpty().notifyEmptyData(binding);
        ViewGroup.LayoutParams itemLp = binding.getRoot().getLayoutParams();
        // The error view is cast to ErrorEmptyView to reach its button, and the listener is set
        // again on every bind. Only a BaseRecycleFragment owner gets getNewData called; with any
        // other owner the click does nothing.
        ErrorEmptyView errorEmptyView = ((ErrorEmptyView) mHelper.getErrorViewEmpty());
        errorEmptyView.getBinding().btnUpdate.setOnClickListener(v -> {
            if (getFragment() instanceof BaseRecycleFragment) {
                ((BaseRecycleFragment) getFragment()).getNewData();
            }
        });
        // As in BaseEmptyItem, only position 0 in a staggered grid spans all columns.
        if (itemLp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (position == 0) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemLp;
                lp.setFullSpan(true);
            }
        }
    }
}
