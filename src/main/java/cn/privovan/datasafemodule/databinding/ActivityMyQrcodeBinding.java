/*
 * Holds typed references to the eight views of activity_my_qrcode, namely two guidelines, headImg,
 * line1, qrcode, tv1, tv2 and tvName, plus a bindable MyQRcodeActivity handler. The static
 * factories delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_my_qrcode, and the library supplies the concrete instance. The handler can
 * only be changed through the abstract setHandler; getHandler returns whatever value was stored
 * last, or null.
 */
package cn.privovan.datasafemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.activity.MyQRcodeActivity;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityMyQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final SimpleDraweeView headImg;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a subclass's setHandler stores a value; getHandler returns it as-is.
   */
  @Bindable
  protected MyQRcodeActivity mHandler;

  /**
   * Fields are filled in parameter order, so a subclass must pass the views in exactly this
   * sequence.
   */
  protected ActivityMyQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine1, Guideline guideLine2, SimpleDraweeView headImg, View line1,
      ImageView qrcode, TextView tv1, TextView tv2, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.headImg = headImg;
    this.line1 = line1;
    this.qrcode = qrcode;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvName = tvName;
  }

  /**
   * A subclass implements this and decides whether setting the handler schedules a rebind.
   */
  public abstract void setHandler(@Nullable MyQRcodeActivity Handler);

  @Nullable
  public MyQRcodeActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<ActivityMyQrcodeBinding>inflateInternal(inflater, R.layout.activity_my_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned root view has no parent layout
    // parameters yet.
    return ViewDataBinding.<ActivityMyQrcodeBinding>inflateInternal(inflater, R.layout.activity_my_qrcode, null, false, component);
  }

  public static ActivityMyQrcodeBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyQrcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the activity_my_qrcode binding, and the cast depends
    // on that choice.
    return (ActivityMyQrcodeBinding)bind(component, view, R.layout.activity_my_qrcode);
  }
}
