/*
 * Item whose layout and binding are both taken from the EmptyHelper's getToolEmpty() view; its
 * Integer data is fixed at 0.
 */
package com.js.lib_common.item;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.js.lib_common.recycle.EmptyHelper;

public class BaseEmptyItem extends BaseBindingItem<Integer> {

    private EmptyHelper mHelper;

    public BaseEmptyItem(EmptyHelper helper) {
        super(helper.getToolEmpty().getLayoutRes(), 0);
        mHelper = helper;
    }

    @Override
    public void onBinding(ViewDataBinding binding, Integer data, int position) {
        mHelper.getToolEmpty().notifyEmptyData(binding);

        ViewGroup.LayoutParams itemLp = binding.getRoot().getLayoutParams();
        // In a staggered grid the row at position 0 is stretched across all spans, while other
        // positions and other layout managers keep their defaults.
        if (itemLp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (position == 0) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemLp;
                lp.setFullSpan(true);
            }
        }
    }
}
