/*
 * Describes an empty-state view for a list. Callers chain the setters to pick an icon, a
 * background color and hint text, and notifyEmptyData later applies them to a binding inflated
 * from the layout named by getLayoutRes. Setters only store values, so a change shows up on the
 * next notifyEmptyData call.
 */
package com.js.lib_common.recycle;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.lib_common.R;
import com.js.lib_common.databinding.BaseEmptyBinding;

public class BaseEmptyView implements IEmptyView {

    private BaseEmptyBinding binding;
    private int background;
    private String image_urls;
    private int image_res;
    private String text_hint;

    public BaseEmptyView() {
    }

    public static BaseEmptyView create() {
        return new BaseEmptyView();
    }

    public BaseEmptyBinding getBinding() {
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.id.empty_view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_empty;
    }

    @Override
    public void notifyEmptyData(ViewDataBinding binding) {
        // The cast requires a binding inflated from base_empty, and any other binding throws
        // ClassCastException; the binding is kept for getBinding.
        this.binding = (BaseEmptyBinding) binding;
        Context context = this.binding.getRoot().getContext();
        // A drawable resource takes priority over a URL; if neither is set, both icon views keep
        // the visibility the layout gives them.
        if (image_res != 0) {
            this.binding.imageEmptyIcon.setVisibility(View.VISIBLE);
            this.binding.emptyIcon.setVisibility(View.GONE);
            this.binding.imageEmptyIcon.setImageResource(image_res);
        } else if (!TextUtils.isEmpty(image_urls)) {
            this.binding.imageEmptyIcon.setVisibility(View.GONE);
            this.binding.emptyIcon.setVisibility(View.VISIBLE);
            this.binding.emptyIcon.setImageURI(Uri.parse(image_urls));
        }
        if (background != 0) {
            // background is a color resource id passed to getColor, not an ARGB value, and zero
            // keeps the layout's own background.
            this.binding.getRoot().setBackgroundColor(context.getResources().getColor(background));
        }
        if (!TextUtils.isEmpty(text_hint)) {
            this.binding.emptyText.setText(text_hint);
        }
    }

    public BaseEmptyView setBackground(int background) {
        this.background = background;
        return this;
    }

    public BaseEmptyView setIconDrawable(int iconRes) {
        this.image_res = iconRes;
        return this;
    }

    public BaseEmptyView setIconUrls(String iconUrls) {
        this.image_urls = iconUrls;
        return this;
    }

    public BaseEmptyView setTextHint(String textHint) {
        this.text_hint = textHint;
        return this;
    }

}
