/*
 * Wraps the footer_empty_view layout, which has no id-bearing child views, so the binding carries
 * only the root view inherited from ViewDataBinding. The inflate and bind overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads.
 * Those overloads pass R.layout.footer_empty_view to ViewDataBinding.inflateInternal or bind.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class FooterEmptyViewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, unlike the other bindings here, because the subclass's id map for
   * this layout is null.
   */
  protected FooterEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root, or LayoutInflater throws.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterEmptyViewBinding>inflateInternal(inflater, R.layout.footer_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static FooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view comes back unattached and its root layout params are
    // not applied.
    return ViewDataBinding.<FooterEmptyViewBinding>inflateInternal(inflater, R.layout.footer_empty_view, null, false, component);
  }

  public static FooterEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, keyed on footer_empty_view.
    return (FooterEmptyViewBinding)bind(component, view, R.layout.footer_empty_view);
  }
}
