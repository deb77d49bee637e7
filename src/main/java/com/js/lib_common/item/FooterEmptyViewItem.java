/*
 * Item that inflates footer_empty_view with the given Integer data and binds nothing into it.
 */
package com.js.lib_common.item;

import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

// 底部条目空view
public class FooterEmptyViewItem extends BaseBindingItem<Integer> {

    public FooterEmptyViewItem(Integer bindingData) {
        super(R.layout.footer_empty_view, bindingData);
    }

    @Override
    public void onBinding(ViewDataBinding binding, Integer data, int position) {
        // 啥也不干
    }
}
