/*
 * Builds the layout_foot_view binding by walking the inflated tree once, pulling out the root and
 * the two TextViews that have ids, and handing them to the parent's final fields. The layout binds
 * no expressions, so the cycle of invalidateAll, requestRebind and executeBindings only sets and
 * then clears a dirty flag.
 */
package com.js.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public class LayoutFootViewBindingImpl extends LayoutFootViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so
    // tv_sys_version lands in bindings[1] and tv_device in bindings[2].
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_sys_version, 1);
    sViewsWithIds.put(R.id.tv_device, 2);
  }

  /**
   * All bits start set, so a new binding reports pending bindings until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public LayoutFootViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 3 covers the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutFootViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots must match the map above: bindings[2] fills tvDevice and bindings[1] fills
    // tvSysVersion.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's layout tag used during mapping; setRootTag then stores this binding on the
    // root so later lookups on that view find it.
    this.footView.setTag(null);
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
