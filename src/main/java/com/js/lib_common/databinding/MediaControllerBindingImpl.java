/*
 * Builds the media_controller binding: the constructor maps the inflated tree into a ten-slot
 * array once and casts each slot into the parent's typed fields. The layout carries no binding
 * expressions or variables, so the dirty flag only marks that a rebind is pending, and
 * executeBindings resets it without touching any view.
 */
package com.js.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public class MediaControllerBindingImpl extends MediaControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root takes slot 0, and each id gets one of slots 1 to 9; for example, R.id.pause maps to
    // 1, so the pause button is bindings[1].
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pause, 1);
    sViewsWithIds.put(R.id.time_current, 2);
    sViewsWithIds.put(R.id.mediacontroller_progress, 3);
    sViewsWithIds.put(R.id.time, 4);
    sViewsWithIds.put(R.id.ibFs, 5);
    sViewsWithIds.put(R.id.prev, 6);
    sViewsWithIds.put(R.id.rew, 7);
    sViewsWithIds.put(R.id.ffwd, 8);
    sViewsWithIds.put(R.id.next, 9);
  }

  /**
   * A value of -1 means every bit is set, so a new instance counts as having pending bindings.
   */
  private long mDirtyFlags = -1L;

  public MediaControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 10 is the root plus the nine mapped ids; it must grow if another id is added to
    // the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MediaControllerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument is read from the slot its id maps to: ffwd comes first and is bindings[8]
    // because R.id.ffwd maps to 8, and the root ConstraintLayout at bindings[0] fills
    // linearLayout3.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.js.lib_common.video.ScrollableSeekBar) bindings[3]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Removes the layout tag from the root; setRootTag then stores this binding on it so later
    // lookups on the view return it.
    this.linearLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings runs after
        // requestRebind.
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
    // Every id is reported as accepted, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were registered, so there are no observed objects to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Taking the lock keeps this reset consistent with invalidateAll on other threads.
      mDirtyFlags = 0;
    }
  }
}
