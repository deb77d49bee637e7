/*
 * Gives typed access to the single texTips TextView of the tips_bar_base layout, and creates
 * instances by inflation or by binding to an existing view. The overloads without a component look
 * up DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads. Those
 * overloads hand R.layout.tips_bar_base to inflateInternal or bind.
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

public abstract class TipsBarBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView texTips;

  protected TipsBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView texTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.texTips = texTips;
  }

  @NonNull
  public static TipsBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a null root makes LayoutInflater throw.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipsBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipsBarBaseBinding>inflateInternal(inflater, R.layout.tips_bar_base, root, attachToRoot, component);
  }

  @NonNull
  public static TipsBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipsBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return the bar unattached, without its root layout params.
    return ViewDataBinding.<TipsBarBaseBinding>inflateInternal(inflater, R.layout.tips_bar_base, null, false, component);
  }

  public static TipsBarBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipsBarBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, keyed on tips_bar_base.
    return (TipsBarBaseBinding)bind(component, view, R.layout.tips_bar_base);
  }
}
