/*
 * Builds the payway_radiobutton2 binding: mapBindings fills a three-slot array from the inflated
 * tree, and the private constructor casts those slots into the parent's three fields. With no
 * expressions to evaluate, the dirty flag only tracks whether a rebind is scheduled, and
 * executeBindings clears it.
 */
package com.js.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public class PaywayRadiobutton2BindingImpl extends PaywayRadiobutton2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 goes to the root, so rb1 is stored in slot 1 and tvIetegraHint in slot 2.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rb1, 1);
    sViewsWithIds.put(R.id.tvIetegraHint, 2);
  }

  /**
   * A value of -1 sets every bit, so a new instance reports pending bindings until the first
   * executeBindings call.
   */
  private long mDirtyFlags = -1L;

  public PaywayRadiobutton2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PaywayRadiobutton2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Following the map, bindings[1] becomes rb1, bindings[0] (the root) becomes rootItem, and
    // bindings[2] becomes tvIetegraHint.
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's mapping tag, then setRootTag stores this binding on the root view.
    this.rootItem.setTag(null);
    setRootTag(root);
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
    // This returns true for any id without storing a value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // This only resets the flag, since no view state is derived from data here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
