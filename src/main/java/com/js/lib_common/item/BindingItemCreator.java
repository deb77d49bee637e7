/*
 * Base class for RecyclerView item types that also record the data class they bind. As in
 * BaseBindingItem, the layout id serves as the view type, and the fragment and adapter are held
 * through weak references set by init. Unlike BaseBindingItem it stores no data value; the data
 * arrives with each onBinding call, and the payload variant drops the payloads and delegates to
 * the three-argument form.
 */
package com.js.lib_common.item;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.js.lib_common.recycle.MultiTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BindingItemCreator<T> implements IBindingItem<T> {

    private final int mLayoutRes;
    private final Class<T> mClazz;

    private WeakReference<Fragment> mRefFragment;
    private WeakReference<MultiTypeAdapter> mRefAdapter;

    public Class<T> getClazz() {
        return mClazz;
    }

    public BindingItemCreator(int layoutRes, Class<T> clazz) {
        mLayoutRes = layoutRes;
        mClazz = clazz;
    }

    @Override
    public Fragment getFragment() {
        return mRefFragment == null ? null : mRefFragment.get();
    }

    @Override
    public Activity getActivity() {
        // Null when init was never called or the fragment is gone; there is no fallback to a
        // separately set activity.
        return getFragment() != null ? getFragment().getActivity() : null;
    }

    @Override
    public MultiTypeAdapter getAdapter() {
        return mRefAdapter != null ? mRefAdapter.get() : null;
    }

    /**
     * Sets only the fragment and leaves the adapter reference as it was, so getAdapter may still
     * return null afterwards.
     */
    public void init(Fragment fragment) {
        if (mRefFragment == null || fragment != mRefFragment.get()) {
            mRefFragment = new WeakReference<>(fragment);
        }
    }

    public void init(Fragment fragment, MultiTypeAdapter adapter) {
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

    /**
     * Requires a live adapter from init(fragment, adapter); the row to refresh is found by the
     * adapter's position lookup for this creator.
     */
    public void notifyItem() {
        MultiTypeAdapter adapter = getAdapter();
        int pos = adapter.getItemPosition(this);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onBinding(ViewDataBinding binding, T bindingData, int position, List<Object> payloads) {
        onBinding(binding, bindingData, position);
    }


}
