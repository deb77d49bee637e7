/*
 * Gives typed access to the four id-bearing views of the error_empty_layout layout, two ImageViews
 * and two TextViews. Instances are created by inflating that layout or by binding to a view
 * already made from it. The overloads without a component fetch the default one from
 * DataBindingUtil and forward to the @Deprecated overloads, which pass R.layout.error_empty_layout
 * to ViewDataBinding.inflateInternal or bind. The fields are final and come from the subclass
 * constructor.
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

public abstract class ErrorEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView imageEmptyIcon;

  /**
   * emptyIcon and imageEmptyIcon are both ImageViews, so a mix-up in the subclass's argument order
   * would still compile and would swap them without notice.
   */
  protected ErrorEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnUpdate, ImageView emptyIcon, TextView emptyText, ImageView imageEmptyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.imageEmptyIcon = imageEmptyIcon;
  }

  @NonNull
  public static ErrorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null or LayoutInflater throws.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attachToRoot unchanged. With a non-null root and false, the
    // root only supplies layout params for the inflated view, which is not added to it.
    return ViewDataBinding.<ErrorEmptyLayoutBinding>inflateInternal(inflater, R.layout.error_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view is returned unattached, and its root element's layout
    // params are not applied.
    return ViewDataBinding.<ErrorEmptyLayoutBinding>inflateInternal(inflater, R.layout.error_empty_layout, null, false, component);
  }

  public static ErrorEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind is cast to this type, keyed on error_empty_layout.
    return (ErrorEmptyLayoutBinding)bind(component, view, R.layout.error_empty_layout);
  }
}
