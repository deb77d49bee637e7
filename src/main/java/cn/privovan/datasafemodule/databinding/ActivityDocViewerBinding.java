/*
 * Gives typed access to the three views of activity_doc_viewer and declares no bindable variables.
 * All static factories delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_doc_viewer, and the library supplies the concrete instance.
 */
package cn.privovan.datasafemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.privovan.datasafemodule.R;

import com.drarivel.lib.doc.widget.DocView;

public abstract class ActivityDocViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv2;

  @NonNull
  public final DocView mDocView;

  @NonNull
  public final FrameLayout mFlDocContainer;

  /**
   * The views are stored in parameter order, iv2, then mDocView, then mFlDocContainer, so a
   * subclass must pass them in that order.
   */
  protected ActivityDocViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv2, DocView mDocView, FrameLayout mFlDocContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv2 = iv2;
    this.mDocView = mDocView;
    this.mFlDocContainer = mFlDocContainer;
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<ActivityDocViewerBinding>inflateInternal(inflater, R.layout.activity_doc_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityDocViewerBinding>inflateInternal(inflater, R.layout.activity_doc_viewer, null, false, component);
  }

  public static ActivityDocViewerBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library can pick the binding for activity_doc_viewer; the
    // cast relies on that choice.
    return (ActivityDocViewerBinding)bind(component, view, R.layout.activity_doc_viewer);
  }
}
