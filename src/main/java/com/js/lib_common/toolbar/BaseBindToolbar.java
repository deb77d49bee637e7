/*
 * Generic data-bound toolbar that inflates toolbar_base into a binding type chosen by the caller.
 * notifyToolBar only flushes pending bindings, so what the toolbar shows comes from whatever is
 * set on getBinding(). onCreateView must run first, because the binding is assigned only there.
 */
package com.js.lib_common.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public class BaseBindToolbar<T extends ViewDataBinding> implements IToolBar {

    private T mBinding;

    private T createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false);
    }

    public T getBinding() {
        return mBinding;
    }

    @Override
    public int getFootViewId() {
        // Returns 0 for the foot view id. ToolbarHelper still passes this value to its ABOVE rule
        // for the content.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.id.layoutToolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.toolbar_base;
    }

    @Override
    public void notifyToolBar() {
        // Throws if called before onCreateView, since mBinding is still null then.
        mBinding.executePendingBindings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        mBinding = createBinding(inflater, viewGroup);
        return mBinding.getRoot();
    }
}
