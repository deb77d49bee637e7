/*
 * Binds the doc_web_view layout, whose root is itself the WebView, so getRoot and mDocView return
 * the same object. inflate uses the same path as the other bindings, inflating unattached and
 * adding to the parent on request, and bind does no child lookup.
 */
package com.drarivel.lib.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.drarivel.lib.doc.R;

public final class DocWebViewBinding implements ViewBinding {
  private final WebView rootView;

  public final WebView mDocView;

  private DocWebViewBinding(WebView rootView, WebView mDocView) {
    this.rootView = rootView;
    this.mDocView = mDocView;
  }

  @Override
  public WebView getRoot() {
    return rootView;
  }

  public static DocWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doc_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocWebViewBinding bind(View rootView) {
    // With no child to find, a null root is the only failure checked; a root that is not a WebView
    // throws a ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DocWebViewBinding((WebView) rootView, (WebView) rootView);
  }
}
