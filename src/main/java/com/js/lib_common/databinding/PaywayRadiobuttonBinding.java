/*
 * Binds the payway_radiobutton layout, whose only named view is the RadioButton rb1. The inflate
 * overloads inflate the layout and create the binding in one step, while bind wraps an
 * already-inflated view. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls its deprecated twin, which passes
 * R.layout.payway_radiobutton to the library.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class PaywayRadiobuttonBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rb1;

  /**
   * The subclass passes the inflated root as rb1, so the RadioButton is the whole tree.
   */
  protected PaywayRadiobuttonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rb1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb1 = rb1;
  }

  @NonNull
  public static PaywayRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaywayRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The RadioButton is added to root only when attachToRoot is true; otherwise root just lends
    // its layout params.
    return ViewDataBinding.<PaywayRadiobuttonBinding>inflateInternal(inflater, R.layout.payway_radiobutton, root, attachToRoot, component);
  }

  @NonNull
  public static PaywayRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaywayRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the RadioButton comes back detached and without container layout params.
    return ViewDataBinding.<PaywayRadiobuttonBinding>inflateInternal(inflater, R.layout.payway_radiobutton, null, false, component);
  }

  public static PaywayRadiobuttonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaywayRadiobuttonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-type result from the library is cast to this class.
    return (PaywayRadiobuttonBinding)bind(component, view, R.layout.payway_radiobutton);
  }
}
