/*
 * Builds the ptr_point_progress_footer binding: the tree is mapped once into three slots, with the
 * root LinearLayout kept privately and the two child views passed to the parent. setVariable
 * routes the BR.status id to setStatus, which stores the value in mStatus. Because executeBindings
 * reads no state, the dirty flag only records whether a rebind is pending.
 */
package com.js.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.BR;
import com.js.lib_common.R;

public class PtrPointProgressFooterBindingImpl extends PtrPointProgressFooterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.point_progress, 1);
    sViewsWithIds.put(R.id.texContent, 2);
  }
  /**
   * The root is not exposed publicly, so this field keeps it so that its tag can be cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PtrPointProgressFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 3 holds the root in slot 0, point_progress in slot 1 and texContent in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PtrPointProgressFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.js.lib_common.widget.PointProgressView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // bindings[0] is the root because mapBindings always puts the root in slot 0.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true; the value 0x2 differs from the 0x1 used
        // by this package's bindings that have no variables.
        mDirtyFlags = 0x2L;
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
    // Only BR.status is accepted. A null variable fails when it is unboxed to int, a non-Integer
    // fails at the cast, and any other id returns false.
    if (BR.status == variableId) {
      setStatus((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(int Status) {
    this.mStatus = Status;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // This only clears the flag and does not write mStatus to either view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
