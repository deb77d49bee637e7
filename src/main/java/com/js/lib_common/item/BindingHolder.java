/*
 * ViewHolder built on a binding's root view that keeps the binding itself for later bind calls.
 */
package com.js.lib_common.item;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
