/*
 * Gives typed handles to the views of the media_controller layout: a ConstraintLayout holding six
 * ImageButtons, two TextViews and a ScrollableSeekBar. Callers get an instance from inflate, which
 * creates the view tree and binding together, or from bind, which wraps a tree already inflated
 * from this layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated counterparts. The fields are public
 * and final, so callers wire listeners and update text on them directly.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;
import com.js.lib_common.video.ScrollableSeekBar;

public abstract class MediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ffwd;

  @NonNull
  public final ImageButton ibFs;

  /**
   * The implementing subclass passes the tree's root view, bindings[0], into this field.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ScrollableSeekBar mediacontrollerProgress;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final ImageButton rew;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout, so
   * a subclass must pass each view in its exact slot; swapping two ImageButtons would still
   * compile but wire the wrong buttons.
   */
  protected MediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ffwd, ImageButton ibFs, ConstraintLayout linearLayout3,
      ScrollableSeekBar mediacontrollerProgress, ImageButton next, ImageButton pause,
      ImageButton prev, ImageButton rew, TextView time, TextView timeCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ffwd = ffwd;
    this.ibFs = ibFs;
    this.linearLayout3 = linearLayout3;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.next = next;
    this.pause = pause;
    this.prev = prev;
    this.rew = rew;
    this.time = time;
    this.timeCurrent = timeCurrent;
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true, in which case the inflated tree
    // is also added to it.
    return ViewDataBinding.<MediaControllerBinding>inflateInternal(inflater, R.layout.media_controller, root, attachToRoot, component);
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and has no container layout params.
    return ViewDataBinding.<MediaControllerBinding>inflateInternal(inflater, R.layout.media_controller, null, false, component);
  }

  public static MediaControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating a new one; the library returns
    // the base type, hence the cast.
    return (MediaControllerBinding)bind(component, view, R.layout.media_controller);
  }
}
