/*
 * Contract for a tips bar: its root id for layout rules, its layout resource, its inflation, and a
 * call to push pending state into its views.
 */
package com.js.lib_common.tipsbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ITipsBar {

    int getLayoutId();

    int getLayoutRes();

    void notifyTipsBar();

    View onCreateView(LayoutInflater inflater, ViewGroup viewGroup);

}
