/*
 * Gives typed access to the ZoomableDraweeView of activity_gif_viewer, with no bindable variables.
 * The static inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_gif_viewer, and the data binding library returns the
 * concrete instance.
 */
package cn.privovan.datasafemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.privovan.datasafemodule.R;

import com.bosong.frescozoomablelib.zoomable.ZoomableDraweeView;

public abstract class ActivityGifViewerBinding extends ViewDataBinding {
  @NonNull
  public final ZoomableDraweeView draweeView;

  /**
   * Stores the single view passed by the subclass; _localFieldCount goes to ViewDataBinding.
   */
  protected ActivityGifViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomableDraweeView draweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeView = draweeView;
  }

  @NonNull
  public static ActivityGifViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGifViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<ActivityGifViewerBinding>inflateInternal(inflater, R.layout.activity_gif_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGifViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGifViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view without parent layout parameters until it is added to
    // one.
    return ViewDataBinding.<ActivityGifViewerBinding>inflateInternal(inflater, R.layout.activity_gif_viewer, null, false, component);
  }

  public static ActivityGifViewerBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGifViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the activity_gif_viewer binding; the cast relies
    // on that choice.
    return (ActivityGifViewerBinding)bind(component, view, R.layout.activity_gif_viewer);
  }
}
