/*
 * Gives typed access to the views of the layout_foot_view layout: a FrameLayout holding two
 * TextViews, one for the device and one for the system version. The inflate overloads build the
 * view tree and its binding in one call, while bind wraps a tree that is already inflated. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, so every path ends in inflateInternal or ViewDataBinding.bind
 * with R.layout.layout_foot_view.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class LayoutFootViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout footView;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvSysVersion;

  /**
   * Only a subclass can call this, after resolving the three views from the inflated tree; the
   * fields are final, so the views stay fixed for the life of the binding.
   */
  protected LayoutFootViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout footView, TextView tvDevice, TextView tvSysVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footView = footView;
    this.tvDevice = tvDevice;
    this.tvSysVersion = tvSysVersion;
  }

  @NonNull
  public static LayoutFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the new
    // FrameLayout is also added to it.
    return ViewDataBinding.<LayoutFootViewBinding>inflateInternal(inflater, R.layout.layout_foot_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return ViewDataBinding.<LayoutFootViewBinding>inflateInternal(inflater, R.layout.layout_foot_view, null, false, component);
  }

  public static LayoutFootViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFootViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding, so the result is cast back to this type.
    return (LayoutFootViewBinding)bind(component, view, R.layout.layout_foot_view);
  }
}
