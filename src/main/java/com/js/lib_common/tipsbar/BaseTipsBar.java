/*
 * Default tips bar that inflates tips_bar_base through data binding and exposes the binding so
 * callers can fill it in. The binding exists only after onCreateView. Before that, getBinding
 * returns null and notifyTipsBar would dereference null.
 */
package com.js.lib_common.tipsbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public class BaseTipsBar<B extends ViewDataBinding> implements ITipsBar {

    private B mBinding;

    protected BaseTipsBar() {

    }

    /**
     * Returns a raw-typed instance, so the binding's generic type is unchecked.
     */
    public static BaseTipsBar create() {
        return new BaseTipsBar();
    }

    public B getBinding() {
        return mBinding;
    }

    @Override
    public int getLayoutId() {
        // Root id of the tips bar. ToolbarHelper uses it to place content below the tips bar when
        // tips are not pinned.
        return R.id.layout_tips;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tips_bar_base;
    }

    @Override
    public void notifyTipsBar() {
        mBinding.executePendingBindings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the caller adds the returned root to the parent
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false);
        return mBinding.getRoot();
    }
}
