/*
 * Fills the SinglePicLayoutBinding fields for the single-picture layout from a three-slot map. The
 * ConstraintLayout root in slot 0 is exposed as picLayout rather than held in a private root
 * field. setVariable accepts only BR.entity and hands the value to setEntity, which stores it in
 * mEntity. Construction clears the root's tag, records the binding on the root and invalidates;
 * executeBindings only clears the dirty flags.
 */
package com.js.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.BR;
import com.js.lib_common.R;

/**
 * The only variable is entity, and no expression in the layout reads it: the list adapter sets
 * the picture and the delete label itself.
 */
public class SinglePicLayoutBindingImpl extends SinglePicLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // ivPic takes slot 1 and tvDelete1 slot 2. The root fills slot 0, so mapBindings gets a size
    // of 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivPic, 1);
    sViewsWithIds.put(R.id.tvDelete1, 2);
  }

  private long mDirtyFlags = -1L;

  public SinglePicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SinglePicLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's second parameter is the root itself from slot 0, which is why the tag below is
    // cleared through picLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.picLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2, so hasPendingBindings stays true until the next executeBindings clears it.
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
    if (BR.entity == variableId) {
      // The cast throws ClassCastException if a non-null value of another type arrives under
      // BR.entity. A null value passes and clears mEntity.
      setEntity((com.js.lib_cache.entity.PicEntity) variable);
    }
    else {
      // Unknown ids return false so the caller knows the variable does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.js.lib_cache.entity.PicEntity Entity) {
    this.mEntity = Entity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no view updates, so the only effect is that hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
