/*
 * Contract for a RecyclerView row: which layout to inflate, which view type it reports, the
 * fragment, activity and adapter it is attached to, and how its data is bound, with or without
 * payloads.
 */
package com.js.lib_common.item;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @notes ItemViewType 的接口类
 */
public interface IBindingItem<T> {
    /**
     * @return viewid, 记得databinding中的命名
     */
    int getLayoutRes();

    Fragment getFragment();

    Activity getActivity();

    RecyclerView.Adapter getAdapter();

    /**
     * 暂时维护的viewType 时 recyclerView的绑定的布局文件
     *
     * @return
     */
    int getViewType();

    void onBinding(ViewDataBinding binding, T data, int position);

    void onBinding(ViewDataBinding binding, T data, int position, List<Object> payloads);
}
