/*
 * Concrete binding for activity_doc_viewer that fills the base-class fields from mapBindings and
 * has nothing to bind. Slot 0 is the root container, and sViewsWithIds places mDocView at 1 and
 * iv2 at 2. Its dirty mask only tracks whether an initial pass is still pending, and
 * executeBindings simply clears it.
 */
package cn.privovan.datasafemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.privovan.datasafemodule.R;

public class ActivityDocViewerBindingImpl extends ActivityDocViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table read by mapBindings; the root container takes slot 0 and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mDocView, 1);
        sViewsWithIds.put(R.id.iv2, 2);
    }

    public ActivityDocViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of slots, 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDocViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered to match the base constructor: bindings[2] is iv2, bindings[1] is
        // mDocView, bindings[0] is the container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.drarivel.lib.doc.widget.DocView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the container's tag once mapping no longer needs it.
        this.mFlDocContainer.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass; that pass only clears the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in this layout depends on a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only from invalidateAll until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the mask is the entire binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
