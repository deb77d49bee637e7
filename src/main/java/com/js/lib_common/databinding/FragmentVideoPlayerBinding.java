/*
 * Exposes the six id-bearing views of fragment_video_player, including a TextureVideoView and a
 * MediaController from the video package. It also holds the VideoPlayFragment set as the layout's
 * handler variable. setHandler is abstract so the subclass can store mHandler and mark its dirty
 * flag; getHandler only reads the field. As in the other bindings, the overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to @Deprecated overloads,
 * which pass R.layout.fragment_video_player to inflateInternal or bind.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;
import com.js.lib_common.video.MediaController;
import com.js.lib_common.video.TextureVideoView;
import com.js.lib_common.video.VideoPlayFragment;

public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout iv1;

  @NonNull
  public final FrameLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutPlayEnd;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final TextView tvPlayEndHint;

  @NonNull
  public final TextureVideoView videoView;

  @Bindable
  protected VideoPlayFragment mHandler;

  /**
   * Parameters are the id-bearing views in name order. The subclass picks their slots, so
   * reordering them here or there would mis-assign views of the same type.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout iv1, FrameLayout layoutPlay, LinearLayout layoutPlayEnd,
      MediaController mediaController, TextView tvPlayEndHint, TextureVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.layoutPlay = layoutPlay;
    this.layoutPlayEnd = layoutPlayEnd;
    this.mediaController = mediaController;
    this.tvPlayEndHint = tvPlayEndHint;
    this.videoView = videoView;
  }

  /**
   * The subclass stores the handler and requests a rebind. Its click path reads mHandler at click
   * time, so a null handler makes clicks do nothing rather than fail.
   */
  public abstract void setHandler(@Nullable VideoPlayFragment handler);

  @Nullable
  public VideoPlayFragment getHandler() {
    // Returns null before any handler is set.
    return mHandler;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a null root makes LayoutInflater throw.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the layout's root layout params are not applied until the view is
    // added to a parent.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, keyed on fragment_video_player.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
