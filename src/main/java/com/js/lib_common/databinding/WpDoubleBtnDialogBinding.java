/*
 * Declares the data binding for the layout wp_double_btn__dialog and exposes its two button
 * TextViews and its content TextView as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the short overloads fill in
 * DataBindingUtil's default component. bind wraps a view that has already been inflated instead of
 * creating one. WpDoubleBtnDialogBindingImpl in this package extends the class and passes the
 * resolved views to the protected constructor.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class WpDoubleBtnDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView content1;

  /**
   * The views arrive already looked up, so the fields are fixed once construction ends;
   * _localFieldCount is the number of observed fields the superclass tracks (the Impl passes 0).
   */
  protected WpDoubleBtnDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn1, TextView btn2, TextView content1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.content1 = content1;
  }

  @NonNull
  public static WpDoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WpDoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: root supplies layout params, and the
    // view is added to root only when attachToRoot is true.
    return ViewDataBinding.<WpDoubleBtnDialogBinding>inflateInternal(inflater, R.layout.wp_double_btn__dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WpDoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WpDoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view comes back unattached and the root element's layout params are
    // not resolved against any container.
    return ViewDataBinding.<WpDoubleBtnDialogBinding>inflateInternal(inflater, R.layout.wp_double_btn__dialog, null, false, component);
  }

  public static WpDoubleBtnDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WpDoubleBtnDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind finds the binding for this layout id on the given view, and the
    // result is cast to this type.
    return (WpDoubleBtnDialogBinding)bind(component, view, R.layout.wp_double_btn__dialog);
  }
}
