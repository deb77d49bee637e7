/*
 * Holds settings for an empty or error placeholder and applies them to an inflated
 * ErrorEmptyLayoutBinding. Each setter stores one value and returns this, so calls can be chained.
 * notifyEmptyData reads the stored values and writes them into the binding, and it keeps that
 * binding for getBinding. Values set after notifyEmptyData has run show up only on its next call.
 */
package com.js.lib_common.recycle;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;
import com.js.lib_common.databinding.ErrorEmptyLayoutBinding;

public class ErrorEmptyView implements IEmptyView {
    /**
     * Null until notifyEmptyData has run at least once.
     */
    private ErrorEmptyLayoutBinding mBinding;
    private int mImageRes;
    private String mImageUrls;
    private int mBackground;
    private String mTextHint;

    public static ErrorEmptyView create() {
        return new ErrorEmptyView();
    }

    public ErrorEmptyLayoutBinding getBinding() {
        return mBinding;
    }

    @Override
    public int getLayoutId() {
        return R.id.empty_view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.error_empty_layout;
    }

    @Override
    public void notifyEmptyData(ViewDataBinding binding) {
        mBinding = (ErrorEmptyLayoutBinding)binding;
        Context context = mBinding.getRoot().getContext();
        // A drawable resource takes priority over a URL, so with both set only imageEmptyIcon is
        // shown. With neither set, both image views keep the visibility their layout gives them.
        if (mImageRes != 0) {
            mBinding.imageEmptyIcon.setVisibility(View.VISIBLE);
            mBinding.emptyIcon.setVisibility(View.GONE);
            mBinding.imageEmptyIcon.setImageResource(mImageRes);
        } else if (!TextUtils.isEmpty(mImageUrls)) {
            mBinding.imageEmptyIcon.setVisibility(View.GONE);
            mBinding.emptyIcon.setVisibility(View.VISIBLE);
            mBinding.emptyIcon.setImageURI(Uri.parse(mImageUrls));
        }

        // Zero means unset. Any other value is a colour resource id, resolved through the root
        // view's context.
        if(mBackground != 0) {
            mBinding.getRoot().setBackgroundColor(context.getResources().getColor(mBackground));
        }

        // A null or empty hint leaves the layout's own text in place.
        if(!TextUtils.isEmpty(mTextHint)) {
            mBinding.emptyText.setText(mTextHint);
        }
    }

    public ErrorEmptyView setBackground(int colorResId) {
        this.mBackground = colorResId;
        return this;
    }

    public ErrorEmptyView setIconDrawable(int drawableRes) {
        this.mImageRes = drawableRes;
        return this;
    }

    public ErrorEmptyView setIconUrls(String imageUrl) {
        this.mImageUrls = imageUrl;
        return this;
    }

    public ErrorEmptyView setTextHint(String textHint) {
        this.mTextHint = textHint;
        return this;
    }
}
