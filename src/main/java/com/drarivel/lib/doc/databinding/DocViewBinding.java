/*
 * Binds the views of the doc_view layout, whose root is a FrameLayout, to typed public fields. The
 * inflate overloads inflate the layout unattached, add the root to the parent on request, then
 * pass the root to bind. bind looks up nine child views by resource ID in a fixed order. The first
 * one not found stops the lookup and throws a NullPointerException naming that ID, so a binding is
 * only built when every field is non-null. All fields are final and set once in the private
 * constructor.
 */
package com.drarivel.lib.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivel.lib.doc.R;
import com.drarivel.lib.doc.pdf.PinchZoomRecyclerView;
import com.drarivel.lib.doc.widget.DocWebView;
import com.drarivel.lib.doc.widget.PinchImageView;

public final class DocViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final DocWebView mDocWeb;

  public final FrameLayout mFlDocContainer;

  public final PinchImageView mIvImage;

  public final PinchImageView mIvPdf;

  public final FrameLayout mLlBigPdfImage;

  public final ProgressBar mPbBigLoading;

  public final TextView mPdfPageNo;

  public final ProgressBar mPlLoadProgress;

  public final PinchZoomRecyclerView mRvPdf;

  private DocViewBinding(FrameLayout rootView, DocWebView mDocWeb,
      FrameLayout mFlDocContainer, PinchImageView mIvImage,
      PinchImageView mIvPdf, FrameLayout mLlBigPdfImage,
      ProgressBar mPbBigLoading, TextView mPdfPageNo,
      ProgressBar mPlLoadProgress, PinchZoomRecyclerView mRvPdf) {
    this.rootView = rootView;
    this.mDocWeb = mDocWeb;
    this.mFlDocContainer = mFlDocContainer;
    this.mIvImage = mIvImage;
    this.mIvPdf = mIvPdf;
    this.mLlBigPdfImage = mLlBigPdfImage;
    this.mPbBigLoading = mPbBigLoading;
    this.mPdfPageNo = mPdfPageNo;
    this.mPlLoadProgress = mPlLoadProgress;
    this.mRvPdf = mRvPdf;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params generated from a parent.
   */
  public static DocViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the parent's layout params on
    // the root, and hands bind the root itself rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.doc_view, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocViewBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was just
    // searched, so the code after the block can report that ID.
    missingId: {
      // Lookups run from mDocWeb through mRvPdf, so when several views are missing, only the first
      // in this order is reported.
      id = R.id.mDocWeb;
      DocWebView mDocWeb = ViewBindings.findChildViewById(rootView, id);
      if (mDocWeb == null) {
        break missingId;
      }

      id = R.id.mFlDocContainer;
      FrameLayout mFlDocContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlDocContainer == null) {
        break missingId;
      }

      id = R.id.mIvImage;
      PinchImageView mIvImage = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mIvPdf;
      PinchImageView mIvPdf = ViewBindings.findChildViewById(rootView, id);
      if (mIvPdf == null) {
        break missingId;
      }

      id = R.id.mLlBigPdfImage;
      FrameLayout mLlBigPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (mLlBigPdfImage == null) {
        break missingId;
      }

      id = R.id.mPbBigLoading;
      ProgressBar mPbBigLoading = ViewBindings.findChildViewById(rootView, id);
      if (mPbBigLoading == null) {
        break missingId;
      }

      id = R.id.mPdfPageNo;
      TextView mPdfPageNo = ViewBindings.findChildViewById(rootView, id);
      if (mPdfPageNo == null) {
        break missingId;
      }

      id = R.id.mPlLoadProgress;
      ProgressBar mPlLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (mPlLoadProgress == null) {
        break missingId;
      }

      id = R.id.mRvPdf;
      PinchZoomRecyclerView mRvPdf = ViewBindings.findChildViewById(rootView, id);
      if (mRvPdf == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new DocViewBinding((FrameLayout) rootView, mDocWeb, mFlDocContainer, mIvImage, mIvPdf,
          mLlBigPdfImage, mPbBigLoading, mPdfPageNo, mPlLoadProgress, mRvPdf);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
