/*
 * Binds the single_pic_layout layout, exposing an ImageView, a ConstraintLayout and a TextView and
 * holding a bindable PicEntity. The inflate overloads create the view tree and binding in one
 * call, while bind wraps a tree that was inflated earlier from the same layout. An implementing
 * subclass supplies setEntity, and getEntity returns whatever that setter stored. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, which passes R.layout.single_pic_layout to the library.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_cache.entity.PicEntity;
import com.js.lib_common.R;

public abstract class SinglePicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final TextView tvDelete1;

  @Bindable
  protected PicEntity mEntity;

  /**
   * A subclass must pass the views in the order ivPic, picLayout, tvDelete1; each field is final
   * once assigned.
   */
  protected SinglePicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, ConstraintLayout picLayout, TextView tvDelete1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.picLayout = picLayout;
    this.tvDelete1 = tvDelete1;
  }

  @NonNull
  public static SinglePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SinglePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<SinglePicLayoutBinding>inflateInternal(inflater, R.layout.single_pic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SinglePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SinglePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree with no container layout
    // params.
    return ViewDataBinding.<SinglePicLayoutBinding>inflateInternal(inflater, R.layout.single_pic_layout, null, false, component);
  }

  public static SinglePicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglePicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, and the base-type result is cast to this class.
    return (SinglePicLayoutBinding)bind(component, view, R.layout.single_pic_layout);
  }

  /**
   * The implementing subclass defines how the entity is stored and whether the views refresh.
   */
  public abstract void setEntity(PicEntity Entity);

  /**
   * This returns mEntity as it is currently held, without copying it.
   */
  public PicEntity getEntity() {
    return mEntity;
  }
}
