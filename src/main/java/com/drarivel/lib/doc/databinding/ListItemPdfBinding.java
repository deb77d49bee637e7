/*
 * Binds the list_item_pdf layout, where the root FrameLayout serves both as rootView and
 * containerView and the one child, pageView, is found by ID. inflate inflates the layout
 * unattached, adds the root to the parent on request, then passes it to bind. A missing pageView
 * throws a NullPointerException naming its resource, so a returned binding always has both fields
 * set.
 */
package com.drarivel.lib.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivel.lib.doc.R;

public final class ListItemPdfBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerView;

  public final ImageView pageView;

  private ListItemPdfBinding(FrameLayout rootView, FrameLayout containerView,
      ImageView pageView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.pageView = pageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ListItemPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemPdfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPdfBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as the container, so it needs no lookup; the cast fails with a
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.pageView;
      ImageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      return new ListItemPdfBinding((FrameLayout) rootView, containerView, pageView);
    }
    // Reached only when pageView is absent, so id still holds R.id.pageView and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
