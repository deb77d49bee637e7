/*
 * Binds the pdf_view_page_loading_layout layout, a FrameLayout root with one ProgressBar child
 * found by ID. inflate inflates the layout detached, adds the root to the parent when asked, and
 * hands it to bind. bind either returns a binding holding both views or throws a
 * NullPointerException that names the missing progress bar's resource.
 */
package com.drarivel.lib.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivel.lib.doc.R;

public final class PdfViewPageLoadingLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar pdfViewPageLoadingProgress;

  private PdfViewPageLoadingLayoutBinding(FrameLayout rootView,
      ProgressBar pdfViewPageLoadingProgress) {
    this.rootView = rootView;
    this.pdfViewPageLoadingProgress = pdfViewPageLoadingProgress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PdfViewPageLoadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PdfViewPageLoadingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_view_page_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfViewPageLoadingLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The only required child; if the layout loses this ID, every bind of this layout fails at
      // this lookup.
      id = R.id.pdf_view_page_loading_progress;
      ProgressBar pdfViewPageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewPageLoadingProgress == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout; another type throws a
      // ClassCastException.
      return new PdfViewPageLoadingLayoutBinding((FrameLayout) rootView,
          pdfViewPageLoadingProgress);
    }
    // Reached only via the break above, with id still set to the progress bar's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
