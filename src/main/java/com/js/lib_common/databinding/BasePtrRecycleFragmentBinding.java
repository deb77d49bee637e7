/*
 * Typed handle for the base_ptr_recycle_fragment layout, exposing its pull-to-refresh
 * PtrFrameLayout and its RecyclerView as fields set once in the constructor. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.base_ptr_recycle_fragment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the object they return is a
 * BasePtrRecycleFragmentBindingImpl.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class BasePtrRecycleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PtrFrameLayout ptrBase;

  @NonNull
  public final RecyclerView recycleBase;

  protected BasePtrRecycleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, PtrFrameLayout ptrBase, RecyclerView recycleBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrBase = ptrBase;
    this.recycleBase = recycleBase;
  }

  @NonNull
  public static BasePtrRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasePtrRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when it is false, root only resolves
    // the layout parameters of the root frame.
    return ViewDataBinding.<BasePtrRecycleFragmentBinding>inflateInternal(inflater, R.layout.base_ptr_recycle_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BasePtrRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasePtrRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the layout parameters of the root frame are not resolved against a
    // container.
    return ViewDataBinding.<BasePtrRecycleFragmentBinding>inflateInternal(inflater, R.layout.base_ptr_recycle_fragment, null, false, component);
  }

  public static BasePtrRecycleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasePtrRecycleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, so view is expected to be the root of
    // base_ptr_recycle_fragment.
    return (BasePtrRecycleFragmentBinding)bind(component, view, R.layout.base_ptr_recycle_fragment);
  }
}
