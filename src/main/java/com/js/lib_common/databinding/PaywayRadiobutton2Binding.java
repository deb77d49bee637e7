/*
 * Gives typed access to the payway_radiobutton2 layout: a ConstraintLayout holding a RadioButton
 * and a hint TextView. Static inflate calls create the views and binding together, while bind
 * attaches a binding to a view tree that already exists. The non-deprecated overloads each
 * substitute DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts,
 * which pass R.layout.payway_radiobutton2 to the library.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class PaywayRadiobutton2Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton rb1;

  /**
   * The implementing subclass fills this field with the tree's root, bindings[0].
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView tvIetegraHint;

  /**
   * The parameter order is rb1, rootItem, tvIetegraHint, and a subclass must pass the views in
   * that order because the types alone cannot catch a swap between views of the same type.
   */
  protected PaywayRadiobutton2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rb1, ConstraintLayout rootItem, TextView tvIetegraHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb1 = rb1;
    this.rootItem = rootItem;
    this.tvIetegraHint = tvIetegraHint;
  }

  @NonNull
  public static PaywayRadiobutton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaywayRadiobutton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The ConstraintLayout is added to root only when attachToRoot is true; otherwise root only
    // provides its layout params.
    return ViewDataBinding.<PaywayRadiobutton2Binding>inflateInternal(inflater, R.layout.payway_radiobutton2, root, attachToRoot, component);
  }

  @NonNull
  public static PaywayRadiobutton2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaywayRadiobutton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated tree is returned on its own, with no container
    // layout params.
    return ViewDataBinding.<PaywayRadiobutton2Binding>inflateInternal(inflater, R.layout.payway_radiobutton2, null, false, component);
  }

  public static PaywayRadiobutton2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaywayRadiobutton2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a tree inflated from this layout; the base-type
    // result is cast to this class.
    return (PaywayRadiobutton2Binding)bind(component, view, R.layout.payway_radiobutton2);
  }
}
