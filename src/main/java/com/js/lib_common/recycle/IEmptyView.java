/*
 * Supplies a placeholder layout and fills in its inflated binding.
 */
package com.js.lib_common.recycle;

import androidx.databinding.ViewDataBinding;

public interface IEmptyView {
    void notifyEmptyData(ViewDataBinding data);

    int getLayoutId();

    int getLayoutRes();
}
