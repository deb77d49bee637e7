/*
 * Concrete binding for act_video_player that finds its views once through mapBindings and casts
 * them into the base-class fields. It also attaches one click listener to tvBack, which forwards
 * to the current handler's clickBack. A bit mask in mDirtyFlags, guarded by synchronized(this),
 * records what changed: setHandler sets 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the mask and attaches the listener only when 0x2 is set. Because clicks read mHandler
 * when they happen, replacing the handler needs no listener rewiring.
 */
package cn.privovan.datasafemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.privovan.datasafemodule.BR;
import cn.privovan.datasafemodule.R;

public class ActVideoPlayerBindingImpl extends ActVideoPlayerBinding implements cn.privovan.datasafemodule.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; for example R.id.videoView goes to slot
     * 3. Slots 0 and 1 are not listed here and end up holding rootView and tvBack, whose tags the
     * constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutPlay, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.layoutPlayEnd, 4);
        sViewsWithIds.put(R.id.tvPlayEndHint, 5);
        sViewsWithIds.put(R.id.iv1, 6);
        sViewsWithIds.put(R.id.mediaController, 7);
        sViewsWithIds.put(R.id.maskView, 8);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, covering slots 0 through 8 as used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot named in sViewsWithIds, for example bindings[2] for layoutPlay
        // and bindings[7] for mediaController; the order must match the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (com.js.lib_common.video.MediaController) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.js.lib_common.video.TextureVideoView) bindings[3]
            );
        // Clears the tags left on these two views once mapping no longer needs them.
        this.rootView.setTag(null);
        this.tvBack.setTag(null);
        // Records this binding on the root view so later lookups of the root return this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new cn.privovan.datasafemodule.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, which makes the first executeBindings attach the click listener to tvBack.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 handler bit is dropped;
                // executeBindings does nothing for 0x1 alone, so no work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a handler change alone (0x1) still reports pending work even
            // though it binds nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.handler is accepted; any other id returns false and changes nothing, and a value
     * that is not a VideoPlayerAct fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((cn.privovan.datasafemodule.activity.VideoPlayerAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable cn.privovan.datasafemodule.activity.VideoPlayerAct Handler) {
        // The field is written outside the lock; only the dirty bit is set under synchronized.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the handler changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
        // during binding sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a fresh binding that then gets setHandler has mask 0x2 | 0x1 = 0x3, so the
        // listener is attached; a later setHandler leaves only 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvBack.setOnClickListener(mCallback3);
        }
    }

    /**
     * sourceId is not checked because only one callback, with id 1, exists. mHandler is copied to
     * a local before the null test so that a concurrent setHandler cannot turn it null between the
     * check and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        cn.privovan.datasafemodule.activity.VideoPlayerAct handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a click on tvBack does nothing.
        if (handlerJavaLangObjectNull) {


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
