/*
 * Holds typed references to the views of the act_video_player layout, plus a bindable
 * VideoPlayerAct handler that may be null. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_video_player, and the
 * data binding library supplies the concrete instance. The handler is written only through the
 * abstract setHandler and read back through getHandler, so a subclass decides what setting it
 * triggers.
 */
package cn.privovan.datasafemodule.databinding;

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

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.activity.VideoPlayerAct;

import com.js.lib_common.video.MediaController;
import com.js.lib_common.video.TextureVideoView;

/**
 * The view fields are final and are filled once by the constructor, so they cannot be swapped
 * after binding.
 */
public abstract class ActVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout iv1;

  @NonNull
  public final FrameLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutPlayEnd;

  @NonNull
  public final FrameLayout maskView;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPlayEndHint;

  @NonNull
  public final TextureVideoView videoView;

  /**
   * Written by the subclass's setHandler and returned as-is by getHandler; it is null until a
   * handler is set.
   */
  @Bindable
  protected VideoPlayerAct mHandler;

  /**
   * Each view argument lands in the field of the same name, so a subclass must pass the views in
   * exactly this parameter order; _localFieldCount goes to ViewDataBinding for observable-field
   * tracking.
   */
  protected ActVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout iv1, FrameLayout layoutPlay, LinearLayout layoutPlayEnd,
      FrameLayout maskView, MediaController mediaController, ConstraintLayout rootView,
      TextView tvBack, TextView tvPlayEndHint, TextureVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.layoutPlay = layoutPlay;
    this.layoutPlayEnd = layoutPlayEnd;
    this.maskView = maskView;
    this.mediaController = mediaController;
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvPlayEndHint = tvPlayEndHint;
    this.videoView = videoView;
  }

  /**
   * The subclass decides what setting the handler triggers, such as marking bindings dirty and
   * scheduling a rebind.
   */
  public abstract void setHandler(@Nullable VideoPlayerAct handler);

  @Nullable
  public VideoPlayerAct getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the inflated view is left unattached.
    return ViewDataBinding.<ActVideoPlayerBinding>inflateInternal(inflater, R.layout.act_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, via the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout's root view gets no layout parameters
    // from a parent until someone adds it to one.
    return ViewDataBinding.<ActVideoPlayerBinding>inflateInternal(inflater, R.layout.act_video_player, null, false, component);
  }

  public static ActVideoPlayerBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActVideoPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for act_video_player, which is why the
    // layout id is passed along with the view.
    return (ActVideoPlayerBinding)bind(component, view, R.layout.act_video_player);
  }
}
