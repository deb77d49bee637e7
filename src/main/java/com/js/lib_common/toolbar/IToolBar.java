package com.js.lib_common.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IToolBar {

    /**
     * Content is laid out above the view with this id.
     */
    int getFootViewId();

    int getLayoutId();

    int getLayoutRes();

    void notifyToolBar();

    View onCreateView(LayoutInflater inflater, ViewGroup viewGroup);

}
