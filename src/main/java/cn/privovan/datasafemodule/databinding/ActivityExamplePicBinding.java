/*
 * Gives typed access to the single draweeView of activity_example_pic, typed here as an ImageView,
 * with no bindable variables. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_example_pic.
 */
package cn.privovan.datasafemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.privovan.datasafemodule.R;

public abstract class ActivityExamplePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView draweeView;

  /**
   * Stores the one view passed by the subclass; _localFieldCount goes to ViewDataBinding.
   */
  protected ActivityExamplePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView draweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeView = draweeView;
  }

  @NonNull
  public static ActivityExamplePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamplePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityExamplePicBinding>inflateInternal(inflater, R.layout.activity_example_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamplePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamplePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view without parent layout
    // parameters.
    return ViewDataBinding.<ActivityExamplePicBinding>inflateInternal(inflater, R.layout.activity_example_pic, null, false, component);
  }

  public static ActivityExamplePicBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamplePicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the activity_example_pic binding; the cast relies on
    // that.
    return (ActivityExamplePicBinding)bind(component, view, R.layout.activity_example_pic);
  }
}
