/*
 * Binds the ptr_point_progress_footer layout, exposing a PointProgressView and a content TextView
 * and holding one bindable int, mStatus. The inflate overloads create the tree and binding
 * together, while bind wraps an existing tree of this layout. A subclass supplies setStatus, and
 * getStatus reads back the value that setter stored. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;
import com.js.lib_common.widget.PointProgressView;

public abstract class PtrPointProgressFooterBinding extends ViewDataBinding {
  @NonNull
  public final PointProgressView pointProgress;

  @NonNull
  public final TextView texContent;

  @Bindable
  protected int mStatus;

  /**
   * The root view is not passed here, so only the two child views become public fields.
   */
  protected PtrPointProgressFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PointProgressView pointProgress, TextView texContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointProgress = pointProgress;
    this.texContent = texContent;
  }

  @NonNull
  public static PtrPointProgressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PtrPointProgressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true, in which case the inflated tree
    // is also added to it.
    return ViewDataBinding.<PtrPointProgressFooterBinding>inflateInternal(inflater, R.layout.ptr_point_progress_footer, root, attachToRoot, component);
  }

  @NonNull
  public static PtrPointProgressFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PtrPointProgressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the tree is returned detached and has no container layout params.
    return ViewDataBinding.<PtrPointProgressFooterBinding>inflateInternal(inflater, R.layout.ptr_point_progress_footer, null, false, component);
  }

  public static PtrPointProgressFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PtrPointProgressFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding, so the result is cast to this class.
    return (PtrPointProgressFooterBinding)bind(component, view, R.layout.ptr_point_progress_footer);
  }

  /**
   * An implementing subclass decides what storing a status does, such as whether it schedules a
   * rebind.
   */
  public abstract void setStatus(int status);

  /**
   * This returns the value last stored by setStatus, or 0 if none has been stored.
   */
  public int getStatus() {
    return mStatus;
  }
}
