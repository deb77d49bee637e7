/*
 * Fills the ErrorEmptyLayoutBinding fields from a five-slot map of the inflated tree and keeps one
 * dirty bit, because the layout has no variables. The public constructor maps the views. The
 * private one casts the slots, clears the LinearLayout root's tag, records the binding on the root
 * and invalidates. executeBindings only clears the bit that invalidateAll sets, under the instance
 * lock.
 */
package com.js.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public class ErrorEmptyLayoutBindingImpl extends ErrorEmptyLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots follow the put order, not the parent's field order: imageEmptyIcon is 1, emptyIcon 2,
    // emptyText 3 and btnUpdate 4. With the root in slot 0, that gives the size 5 passed to
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageEmptyIcon, 1);
    sViewsWithIds.put(R.id.emptyIcon, 2);
    sViewsWithIds.put(R.id.emptyText, 3);
    sViewsWithIds.put(R.id.btnUpdate, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ErrorEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ErrorEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // btnUpdate is the first parameter but comes from slot 4, and imageEmptyIcon, the last
    // parameter, comes from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    // The cast requires the layout's root element to be a LinearLayout; any other type throws
    // ClassCastException here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures one executeBindings pass after construction, which leaves the flag at 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
