/*
 * Base class for RecyclerView items that carry a layout resource and a data value, with the layout
 * id also serving as the view type. The owning fragment, the adapter and a fallback activity are
 * held through weak references set by init and setActivity2, so an item never keeps them alive,
 * and the getters return null once they are collected or unset. notifyItem asks the adapter for
 * this item's position and refreshes that row. The four-argument onBinding drops the payloads and
 * delegates to the three-argument one that subclasses implement.
 */
package com.js.lib_common.item;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.js.lib_common.recycle.MultiTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseBindingItem<T> implements IBindingItem<T> {
    private WeakReference<Fragment> mRefFragment;
    private WeakReference<MultiTypeAdapter> mRefAdapter;

    protected int mLayoutRes;
    protected T mBindingData;

    public BaseBindingItem() {
    }

    @Override
    public Fragment getFragment() {
        return mRefFragment == null ? null : mRefFragment.get();
    }

    @Override
    public Activity getActivity() {
        // Prefers the fragment's activity and falls back to the one set through setActivity2 when
        // there is no fragment or it has no activity.
        Activity activity = mRefFragment != null && mRefFragment.get() != null ?
                getFragment().getActivity() : null;
        if (activity != null) {
            return activity;
        }

        return getActivity2();
    }

    public Activity getActivity2() {
        return mRefActivity != null && mRefActivity.get() != null ? mRefActivity.get() : null;
    }

    @Override
    public MultiTypeAdapter getAdapter() {
        return mRefAdapter != null ? mRefAdapter.get() : null;
    }

    public BaseBindingItem(int layoutRes, T bindingData) {
        this.mLayoutRes = layoutRes;
        this.mBindingData = bindingData;
    }

    public void init(Fragment fragment, MultiTypeAdapter adapter) {
        // A new weak reference is made only when the target differs, so repeated init calls with
        // the same objects keep the existing references.
        if (mRefFragment == null || fragment != mRefFragment.get()) {
            mRefFragment = new WeakReference<>(fragment);
        }

        if (mRefAdapter == null || adapter != mRefAdapter.get()) {
            mRefAdapter = new WeakReference<>(adapter);
        }

    }

    @Override
    public int getViewType() {
        return getLayoutRes();
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public int getItemPosition() {
        return getAdapter().getItemPosition(this);
    }

    public void notifyItem() {
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(getItemPosition());
        }
    }

    public T getBindingData() {
        return mBindingData;
    }

    @Override
    public void onBinding(ViewDataBinding binding, T data, int position, List<Object> payloads) {
        onBinding(binding, data, position);
    }

    /**
     * 没有fragment时使用的activity
     */
    private WeakReference<Activity> mRefActivity;

    public void setActivity2(Activity activity2) {
        if (mRefActivity == null || activity2 != mRefActivity.get()) {
            mRefActivity = new WeakReference<>(activity2);
        }
    }
}
