/*
 * Typed handle for the base_empty layout, exposing its two ImageViews and its TextView as fields
 * set once in the constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.base_empty, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class BaseEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView imageEmptyIcon;

  /**
   * The parameter order is emptyIcon, emptyText, imageEmptyIcon; the Impl passes its mapped views
   * in this order, not in their index order.
   */
  protected BaseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyIcon, TextView emptyText, ImageView imageEmptyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.imageEmptyIcon = imageEmptyIcon;
  }

  @NonNull
  public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when it is false, root only resolves
    // the layout parameters of the inflated view.
    return ViewDataBinding.<BaseEmptyBinding>inflateInternal(inflater, R.layout.base_empty, root, attachToRoot, component);
  }

  @NonNull
  public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<BaseEmptyBinding>inflateInternal(inflater, R.layout.base_empty, null, false, component);
  }

  public static BaseEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseEmptyBinding)bind(component, view, R.layout.base_empty);
  }
}
