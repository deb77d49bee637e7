/*
 * Gives typed access to the three TextViews and the divider view of the toolbar_base layout.
 * Instances are created by inflation or by binding to an existing view. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads,
 * which pass R.layout.toolbar_base to inflateInternal or bind. The fields are final and set once
 * from the subclass constructor.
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

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView texEnd;

  @NonNull
  public final TextView texMiddle;

  @NonNull
  public final TextView texStart;

  @NonNull
  public final View viewLine;

  /**
   * The three TextViews share one type, so only the subclass's argument order tells texEnd,
   * texMiddle and texStart apart; a swap would compile and mis-assign them.
   */
  protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView texEnd, TextView texMiddle, TextView texStart, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.texEnd = texEnd;
    this.texMiddle = texMiddle;
    this.texStart = texStart;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a null root makes LayoutInflater throw.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBaseBinding>inflateInternal(inflater, R.layout.toolbar_base, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the root's layout params take effect only when the caller adds the
    // view to a parent.
    return ViewDataBinding.<ToolbarBaseBinding>inflateInternal(inflater, R.layout.toolbar_base, null, false, component);
  }

  public static ToolbarBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, keyed on toolbar_base.
    return (ToolbarBaseBinding)bind(component, view, R.layout.toolbar_base);
  }
}
