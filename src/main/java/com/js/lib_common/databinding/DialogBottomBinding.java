/*
 * Exposes the views of the dialog_bottom layout as typed final fields, and builds an instance
 * either by inflating that layout or by attaching to a view already inflated from it. Each inflate
 * or bind overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to the @Deprecated overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_bottom. The subclass constructor
 * supplies the seven view references, so each field is set once and never reassigned.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class DialogBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The views are stored in the order passed. The subclass constructor decides which mapped view
   * goes to which parameter, so reordering its arguments would silently swap fields of the same
   * type, such as layout1 and layout2 or view1 and view2.
   */
  protected DialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout1, LinearLayout layout2, TextView tv3, TextView tv4, TextView tvCancel, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCancel = tvCancel;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true with a null root makes LayoutInflater throw, so a caller without a
    // parent must pass false or use the one-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout_* params on the layout's root
    // element are dropped; the view gets default params when it is later added to a parent.
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, null, false, component);
  }

  public static DialogBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind is cast to this type, keyed on the same
    // R.layout.dialog_bottom id the inflate path uses.
    return (DialogBottomBinding)bind(component, view, R.layout.dialog_bottom);
  }
}
