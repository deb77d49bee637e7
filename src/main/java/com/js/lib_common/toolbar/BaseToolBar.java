/*
 * Toolbar configured by chained setters. The setters only record drawable resources, texts, colour
 * resources and listeners. notifyToolBar later pushes them all into the inflated
 * ToolbarBaseBinding. Defaults for the start icon, colours, bold text and background are copied
 * from BaseActConfig when the object is built. onCreateView has to run before notifyToolBar, which
 * reads the binding. Each of the start, middle and end text views goes through bindDrawable, where
 * a resource id of 0 means none.
 */
package com.js.lib_common.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.js.lib_common.R;
import com.js.lib_common.config.BaseActConfig;
import com.js.lib_common.databinding.ToolbarBaseBinding;

public class BaseToolBar implements IToolBar {

    private ToolbarBaseBinding mBinding;
    /**
     * The start slot shows the configured default icon unless setStartDrawable replaces it;
     * passing 0 removes it.
     */
    private int mStartRes = BaseActConfig.mStartRes;
    private int mMiddleRes;
    private int mMiddleEndRes;
    private int mEndRes;
    private CharSequence mStartTex;
    private CharSequence mMiddleTex;
    private CharSequence mEndTex;
    /**
     * Colour fields hold color resource ids that are resolved at bind time. A value of 0 leaves
     * the TextView's current colour.
     */
    private int mStartTextColor = BaseActConfig.basetoolbar_text_color;
    private int mMiddleTextColor = BaseActConfig.basetoolbar_text_color;
    private int mEndTextColor = BaseActConfig.basetoolbar_endtext_color;
    /**
     * When true, bold is applied to the start and middle texts only; the end text keeps its style.
     */
    private boolean statusbar_text_isBold = BaseActConfig.statusbar_text_isBold;
    private int basetoolbar_text_size = BaseActConfig.basetoolbar_text_size;
    private View.OnClickListener mStartListener;
    private View.OnClickListener mMiddleListener;
    private View.OnClickListener mEndListener;
    /**
     * Color resource id; 0 keeps the layout's own background.
     */
    private int mBackground = BaseActConfig.basetoolbar_color;
    private boolean showLine;
    private boolean isPinned;

    protected BaseToolBar() {
        showLine = false;
    }

    /**
     * Loads each non-zero drawable id and sets its bounds to its intrinsic size, because
     * setCompoundDrawables does not size drawables itself. It then sets the text, the colour if
     * non-zero, and the listener.
     */
    private void bindDrawable(TextView textView, int start, int end, CharSequence text, int textColor, View.OnClickListener listener) {
        Context context = textView.getContext();
        Drawable startDrawable = null;
        Drawable endDrawable = null;
        if (0 != start) {
            startDrawable = context.getResources().getDrawable(start);
            startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());
        }
        if (0 != end) {
            endDrawable = context.getResources().getDrawable(end);
            endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight());
        }


        // Only the left and right compound slots are used; the top and bottom slots are cleared.
        textView.setCompoundDrawables(startDrawable, null, endDrawable, null);
        textView.setText(text);
        if (0 != textColor) {
            textView.setTextColor(context.getResources().getColor(textColor));
        }

        // Set unconditionally, so a null listener replaces any earlier click handler with none.
        textView.setOnClickListener(listener);

    }

    public static BaseToolBar create() {
        return new BaseToolBar();
    }


    public ToolbarBaseBinding getBinding() {
        return mBinding;
    }

    @Override
    public int getFootViewId() {
        return R.id.foot_view;
    }

    @Override
    public int getLayoutId() {
        return R.id.layoutToolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.toolbar_base;
    }

    @Override
    public void notifyToolBar() {
        // Needs the binding created by onCreateView; called earlier, this dereferences null.
        Context context = mBinding.getRoot().getContext();
        if (0 != mBackground) {
            mBinding.getRoot().setBackgroundColor(context.getResources().getColor(mBackground));
        }

        if (statusbar_text_isBold) {
            mBinding.texStart.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.texMiddle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }

        // The start and end slots take only a leading drawable. The middle slot can also show a
        // trailing drawable after its text through mMiddleEndRes.
        bindDrawable(mBinding.texStart, mStartRes, 0, mStartTex, mStartTextColor, mStartListener);
        bindDrawable(mBinding.texMiddle, mMiddleRes, mMiddleEndRes, mMiddleTex, mMiddleTextColor, mMiddleListener);
        bindDrawable(mBinding.texEnd, mEndRes, 0, mEndTex, mEndTextColor, mEndListener);

        // An empty or null end text makes the whole end view INVISIBLE, end drawable included.
        // INVISIBLE rather than GONE keeps its space in the layout.
        mBinding.texEnd.setVisibility(TextUtils.isEmpty(mEndTex) ? View.INVISIBLE : View.VISIBLE);
        // After binding, setStartInterrupt removes the start view entirely with GONE.
        if (isShowInterrupt)
            mBinding.texStart.setVisibility(View.GONE);
        mBinding.viewLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // A size of 0 means unset. setTextSize(float) interprets the value in sp, so 16 gives
        // 16sp.
        if (mEndTextSize != 0)
            mBinding.texEnd.setTextSize(mEndTextSize);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false);
        return mBinding.getRoot();
    }

    /**
     * Each setter stores one value and returns this for chaining. Nothing reaches the views until
     * notifyToolBar runs.
     */
    public BaseToolBar setBackground(int background) {
        mBackground = background;
        return this;
    }

    public BaseToolBar setEndDrawable(int end) {
        mEndRes = end;
        return this;
    }

    public BaseToolBar setEndListener(View.OnClickListener listener) {
        mEndListener = listener;
        return this;
    }

    public BaseToolBar setEndText(CharSequence end) {
        mEndTex = end;
        return this;
    }

    public BaseToolBar setEndTextColor(int endTextColor) {
        mEndTextColor = endTextColor;
        return this;
    }

    private float mEndTextSize;

    public BaseToolBar setEndTextSize(float textSize) {
        mEndTextSize = textSize;
        return this;
    }

    private boolean showSaveBtn = false;

    public BaseToolBar setShowSaveBtn(boolean show) {
        showSaveBtn = show;
        return this;
    }

    public BaseToolBar setLineShow(boolean b) {
        showLine = b;
        return this;
    }

    public BaseToolBar setMiddleDrawable(int middle) {
        mMiddleRes = middle;
        return this;
    }

    public BaseToolBar setMiddleEndDrawable(int middleEnd) {
        mMiddleEndRes = middleEnd;
        return this;
    }

    public BaseToolBar setMiddleListener(View.OnClickListener listener) {
        mMiddleListener = listener;
        return this;
    }

    public BaseToolBar setMiddleText(CharSequence middle) {
        mMiddleTex = middle;
        return this;
    }

    public BaseToolBar setMiddleTextColor(int textColor) {
        mMiddleTextColor = textColor;
        return this;
    }

    public BaseToolBar setPinned(boolean pinned) {
        isPinned = pinned;
        return this;
    }

    private View.OnClickListener mInterruptListener;
    private boolean isShowInterrupt = false;

    public BaseToolBar setInterruptListener(View.OnClickListener listener) {
        mInterruptListener = listener;
        return this;
    }

    public BaseToolBar setStartInterrupt() {
        isShowInterrupt = true;
        return this;
    }

    private View.OnClickListener mSaveListener;

    public BaseToolBar setSaveListener(View.OnClickListener listener) {
        mSaveListener = listener;
        return this;
    }

    /**
     * Pass 0 to drop the default start icon taken from BaseActConfig.
     */
    public BaseToolBar setStartDrawable(int start) {
        mStartRes = start;
        return this;
    }

    public BaseToolBar setStartListener(View.OnClickListener listener) {
        mStartListener = listener;
        return this;
    }

    public BaseToolBar setStartText(CharSequence start) {
        mStartTex = start;
        return this;
    }

    public BaseToolBar setStartTextColor(int textColor) {
        mStartTextColor = textColor;
        return this;
    }

}
