/*
 * Shows an empty or error placeholder, or removes it.
 */
package com.js.lib_common.recycle;

public interface IUIEmpty {
    void showEmptyErrorView(Throwable error);

    void dismissEmptyView();

    void showEmptyView();
}
