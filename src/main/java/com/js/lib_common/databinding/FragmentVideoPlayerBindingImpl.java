/*
 * Binds fragment_video_player and sends clicks on one TextView that has no id to the handler
 * fragment. Construction maps eight slots, clears the tags, creates one click callback with source
 * id 1 and invalidates. executeBindings then attaches that callback only when the invalidate-all
 * bit 0x2 is set. setHandler and setVariable store the fragment and set bit 0x1. The click path
 * reads the handler field afresh on each click, so changing the handler needs no new listener.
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
 * Binds fragment_video_player. Clicks on the back text (binding_1) reach
 * _internalCallbackOnClick with source id 1 and call handler.clickBack().
 */
public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding implements com.js.lib_common.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is not in the id map because mboundView1 has no id, so mapBindings finds it by its
    // binding tag. Slots 2 to 7 take the id-bearing views, and the root takes slot 0, so the size
    // is 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layoutPlay, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.layoutPlayEnd, 4);
    sViewsWithIds.put(R.id.tvPlayEndHint, 5);
    sViewsWithIds.put(R.id.iv1, 6);
    sViewsWithIds.put(R.id.mediaController, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public FragmentVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: iv1 comes first but from slot 6, and
    // videoView comes last from slot 3.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (com.js.lib_common.video.MediaController) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (com.js.lib_common.video.TextureVideoView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Slots 0 and 1 are kept in private fields because the parent exposes neither view.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.js.lib_common.generated.callback.OnClickListener(this, 1);
    // Runs after mCallback1 exists, because the rebind this requests attaches that callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the one executeBindings tests, so a full invalidation reattaches the
        // click listener. The handler bit 0x1 starts clear.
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
    // Any id other than BR.handler leaves variableSet false, which tells the caller this layout
    // has no such variable.
    if (BR.handler == variableId) {
      setHandler((com.js.lib_common.video.VideoPlayFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.js.lib_common.video.VideoPlayFragment Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 is set, but executeBindings acts only on 0x2, so a new handler alone leaves the
      // listener in place. That works because the callback reads mHandler when a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the flags and clears them in one locked step, so a setHandler that runs
      // concurrently marks a new pending bind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Right after construction the flags are 0x2, so the listener is set. After only setHandler
    // they are 0x1, so 0x1 & 0x2 is 0 and nothing is reattached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the field into a local once, so a setHandler(null) between the check and the call
    // cannot cause a null dereference. sourceId is not checked because only callback 1 is created.
    com.js.lib_common.video.VideoPlayFragment handler = mHandler;
    if ((handler) != (null)) {
      handler.clickBack();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
  flag mapping end*/
}
