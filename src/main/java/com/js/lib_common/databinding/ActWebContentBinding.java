/*
 * Typed handle for the act_web_content layout, exposing its WebView as a field set once in the
 * constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.act_web_content. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the object they return is an
 * ActWebContentBindingImpl.
 */
package com.js.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;

public abstract class ActWebContentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActWebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when it is false, root only resolves
    // the layout parameters of the inflated view.
    return ViewDataBinding.<ActWebContentBinding>inflateInternal(inflater, R.layout.act_web_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActWebContentBinding>inflateInternal(inflater, R.layout.act_web_content, null, false, component);
  }

  public static ActWebContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWebContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, so view is expected to be the root inflated from
    // act_web_content.
    return (ActWebContentBinding)bind(component, view, R.layout.act_web_content);
  }
}
