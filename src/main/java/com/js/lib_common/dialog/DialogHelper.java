/*
 * Builds and shows the app's dialogs from chained settings. The add and set methods each store one
 * value on this instance and return it, so they must run before a create method, which reads the
 * stored text, flags and colors once while building the views. Click handlers read the listener
 * fields only when clicked. setDialogBaseParam does the shared window work for the 304 dp
 * two-button, progress, input and bottom-sheet dialogs, then shows the dialog; createCommonDialog
 * and createListDialog build and show their own AlertDialog. DecimalDigitsFilter is an InputFilter
 * that limits how many digits follow the decimal point.
 */
package com.js.lib_common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.js.lib_common.R;
import com.js.lib_common.databinding.DialogBottomBinding;
import com.js.lib_common.databinding.WpDoubleBtnDialogBinding;
import com.js.lib_common.databinding.WsDoubleBtnInputDialogBinding;
import com.js.lib_common.tools.DisplayUtils;
import com.js.lib_common.tools.ViewUtils;

import java.util.List;

/**
 * One helper holds the settings for the dialogs it creates, and create methods may be called more
 * than once. Each call inflates fresh views from whatever fields are set at that moment.
 */
public class DialogHelper {
    /**
     * Of these type codes, only TYPE_PHOTO and TYPE_CAMERA change the layout in
     * createBottomDialog. Any other value leaves the bottom layout as inflated.
     */
    public static final int TYPE_CAMERA = 0x65;
    public static final int TYPE_PHOTO = 0x66;
    public static final int TYPE_CONNECT = 0x67;
    public static final int TYPE_FEEDBACK = 0x68;
    public static final int TYPE_BANKCARD = 0x69;
    private boolean isVertical = false;
    private String mTitle;
    private SpannableStringBuilder mSbTitle;
    private String mContent;
    /**
     * Heights in dp; zero keeps the layout's own height. createCommonDialog applies them only when
     * it shows two buttons.
     */
    private int contentMarginHeight;
    private int margin1Height;
    private SpannableStringBuilder mSbContent;
    private String mTopBtn;
    private String mBottomBtn;
    private String mConfirmBtn;
    private String mLeftBtn;
    private String mRightBtn;
    private String mSubtitle;
    /**
     * True after the single-button addBtnDescribe and false after either two-button overload, so
     * the last of these calls decides the mode. The bottom-listener overload leaves it unchanged.
     */
    private boolean mSingleBtn;
    private IDialogBottomListener mBottomListener;
    private IDialogSingleListener mSingleListener;
    private IDialogSingleEntityListener mSingleEntityListener;
    private IDialogListener mListener;
    private IDialogBottom1ParamListener mBottom1ParamListener;
    private IDialogInputListener mInputListener;
    private IDialogSinglePayListener mSinglePayListener;
    private IDialogSinglePayListener mPayGiveUpListener;
    private IDialogSignUpListener mSignUpListener;
    private DialogInterface.OnClickListener mListListener;
    /**
     * Only compared with -1 in createCommonDialog, where it chooses between two builders. The
     * value itself is never passed on as a style.
     */
    private int mTheme;
    /**
     * Color and background fields hold resource ids. Zero means the layout's own color or drawable
     * is kept.
     */
    private int mConfirmColor;
    private int mLeftColor;
    private int mRightColor;
    private int mLeftBg;
    private int mRightBg;
    /**
     * Defaults to true, which is also the dialog default, so the create methods only call
     * setCancelable when this is false.
     */
    private boolean mCancelable = true;
    /**
     * In createCommonDialog this shows the input field in one content branch, and it makes the
     * button handlers call mInputListener with the field text instead of mListener.
     */
    private boolean isEdInput = false;
    private String edtText;
    /**
     * Hides the two-button row in createCommonDialog, and only when single-button mode is off.
     */
    private boolean mNoneBtn;
    private boolean isIcon = false;
    private boolean isDismiss = true;//单个按钮时点击默认消失dialog
    private Context mContext;
    private int pwdNum = 0;
    //dialog content
    private String mContentHint;

    /**
     * Largest number of digits DecimalDigitsFilter lets stand after the decimal point.
     */
    private static final int DECIMAL_DIGITS = 2;

    /**
     * Under the InputFilter contract, returning null keeps the typed text unchanged and returning
     * "" drops it. The filter never changes digits; it only accepts, rejects, or adds a leading
     * zero.
     */
    static class DecimalDigitsFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            XLog.i("", "source=" + source + ",start=" + start + ",end=" + end + ",dest=" + dest.toString() + ",dstart=" + dstart + ",dend=" + dend);
            // A point typed into an empty field becomes "0.", so the value never starts with a
            // bare point.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // Only input after the point is limited: once the field holds DECIMAL_DIGITS digits
            // after the point, not counting those the input replaces, the input is dropped. For
            // example "12.34" rejects "5" typed at the end but accepts it in the integer part or
            // in place of a selected "4", and "12.3" accepts it. "12." splits to one part and is
            // not limited.
            String[] splitArray = dest.toString().split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                if (dstart > dest.toString().indexOf('.')
                        && dotValue.length() - (dend - dstart) >= DECIMAL_DIGITS) {
                    return "";
                }
            }
            return null;
        }

    }


    public DialogHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Clears the selected state of each view in the list; an empty list leaves nothing changed.
     */
    private void clearAllCheckBox(List<TextView> list) {
        for (TextView view : list) {
            view.setSelected(false);
        }
    }

    public static DialogHelper createInstance(Context context) {
        return new DialogHelper(context);
    }

    public DialogHelper addBtnColor(int confirmColor) {
        this.mConfirmColor = confirmColor;
        return this;
    }

    public DialogHelper addBtnColor(int leftColor, int rightColor) {
        this.mLeftColor = leftColor;
        this.mRightColor = rightColor;
        return this;
    }

    public DialogHelper addBtnBg(int leftBg, int rightBg) {
        this.mLeftBg = leftBg;
        this.mRightBg = rightBg;
        return this;
    }

    /**
     * Turns on single-button mode. createCommonDialog then shows only the horizontal confirm
     * button, labelled with confirm, and calls the listener on each click.
     */
    public DialogHelper addBtnDescribe(String confirm, IDialogSingleListener listener) {
        mSingleListener = listener;
        mConfirmBtn = confirm;
        mSingleBtn = true;
        return this;
    }

    public DialogHelper addBtnDescribe(IDialogSingleEntityListener listener) {
        this.mSingleEntityListener = listener;
        return this;
    }

    public DialogHelper addCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    public DialogHelper addContent(String content) {
        this.mContent = content;
        return this;
    }


    public DialogHelper addTitle(SpannableStringBuilder SbTitle) {
        this.mSbTitle = SbTitle;
        return this;
    }

    public DialogHelper addContent(SpannableStringBuilder sbContent) {
        this.mSbContent = sbContent;
        return this;
    }

    public DialogHelper addSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        return this;
    }

    /**
     * Turns on two-button mode for createCommonDialog. The same button labels are also read by
     * createWpDoubleBtnDialog and createDoubleBtnInputDialog.
     */
    public DialogHelper addBtnDescribe(String leftBtn, String rightBtn, IDialogListener listener) {
        this.mLeftBtn = leftBtn;
        this.mRightBtn = rightBtn;
        this.mListener = listener;
        mSingleBtn = false;
        return this;
    }

    /**
     * Same as the IDialogListener overload, but the buttons report to mInputListener.
     * createCommonDialog uses it when addEdtInput(true) is set, and createDoubleBtnInputDialog
     * uses it for its right button.
     */
    public DialogHelper addBtnDescribe(String leftBtn, String rightBtn, IDialogInputListener listener) {
        this.mLeftBtn = leftBtn;
        this.mRightBtn = rightBtn;
        this.mInputListener = listener;
        mSingleBtn = false;
        return this;
    }

    /**
     * Supplies the listener that createBottomDialog's option rows call without a null check, so it
     * has to be set before any option is tapped.
     */
    public DialogHelper addBtnDescribe(String topBtn, String bottomBtn, IDialogBottomListener listener) {
        this.mBottomListener = listener;
        this.mTopBtn = topBtn;
        this.mBottomBtn = bottomBtn;
        return this;
    }

    public DialogHelper addFbListener(IDialogBottom1ParamListener listener) {
        this.mBottom1ParamListener = listener;
        return this;
    }


    public DialogHelper addInputListener(IDialogInputListener listener) {
        this.mInputListener = listener;
        return this;
    }

    public DialogHelper addListListener(DialogInterface.OnClickListener listListener) {
        this.mListListener = listListener;
        return this;
    }

    public DialogHelper addSinglePayListener(IDialogSinglePayListener singlePayListener) {
        mSinglePayListener = singlePayListener;
        return this;
    }

    public DialogHelper addPayGiveUpListener(IDialogSinglePayListener payGiveUpListener) {
        mPayGiveUpListener = payGiveUpListener;
        return this;
    }

    public DialogHelper addSignUpDescribe(IDialogSignUpListener listener) {
        this.mSignUpListener = listener;
        return this;
    }

    public DialogHelper addTheme(int theme) {
        this.mTheme = theme;
        return this;
    }

    public DialogHelper addTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public DialogHelper addEdtInput(boolean isEdInput) {
        this.isEdInput = isEdInput;
        return this;
    }

    /**
     * Starting text for the input field of createCommonDialog; the cursor is placed after its last
     * character.
     */
    public DialogHelper addEdtText(String edtText) {
        this.edtText = edtText;
        return this;
    }

    /**
     * When false, the single confirm button runs its listener but leaves the dialog open.
     */
    public DialogHelper addIsDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
        return this;
    }


    /**
     * createCommonDialog shows this as an extra line of text. createDoubleBtnInputDialog puts it
     * into the edit field as real text, not as a hint.
     */
    public DialogHelper addContentHint(String contentHint) {
        this.mContentHint = contentHint;
        return this;
    }

    /**
     * Applies only when single-button mode is off.
     */
    public DialogHelper setIsNoneBtn() {
        mNoneBtn = true;
        return this;
    }

    public DialogHelper addIcon(boolean isIcon) {
        this.isIcon = isIcon;
        return this;
    }

    public DialogHelper addContentMargin(int contentMarginHeight) {
        this.contentMarginHeight = contentMarginHeight;
        return this;
    }

    public DialogHelper addContentMargin1(int margin1Height) {
        this.margin1Height = margin1Height;
        return this;
    }

    /**
     * Makes createCommonDialog show the vertical button container and hide the horizontal one.
     */
    public DialogHelper setBtnVertical() {
        isVertical = true;
        return this;
    }


    /**
     * A 304 dp wide, centred dialog; label fields left empty keep the layout's default text.
     */
    public Dialog createWpDoubleBtnDialog() {
        WpDoubleBtnDialogBinding binding = WpDoubleBtnDialogBinding.inflate(LayoutInflater.from(mContext));
        if (!TextUtils.isEmpty(mContent)) {
            binding.content1.setText(mContent);
        }
        if (!TextUtils.isEmpty(mLeftBtn)) {
            binding.btn1.setText(mLeftBtn);
        }
        if (!TextUtils.isEmpty(mRightBtn)) {
            binding.btn2.setText(mRightBtn);
        }
        // setDialogBaseParam has already shown the dialog by the time it returns, so the handlers
        // below are attached to a dialog that is on screen.
        Dialog dialog = setDialogBaseParam(binding.getRoot(),
                DisplayUtils.dp2px(304.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                R.style.dialog_alert_light_dim, Gravity.CENTER);
        // Both buttons dismiss first and then call mListener, so a listener that opens another
        // dialog does so after this one is gone.
        binding.btn1.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onLeftClick();
            }
        });
        binding.btn2.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onRightClick();
            }
        });
        return dialog;
    }

    /**
     * A 40 × 40 dp loading view, shown at once by setDialogBaseParam. It is null if the context is
     * null or the activity is finishing.
     */
    public Dialog createProgressDialog() {
        int px = DisplayUtils.dp2px(40.0F);
        return setDialogBaseParam(LayoutInflater.from(mContext).inflate(R.layout.loading_dialog, null), px, px, R.style.dialog_alert, Gravity.CENTER);
    }

    /**
     * A 351 dp wide dialog with a text field. The content text and the buttons become visible only
     * when their strings are non-empty.
     */
    public Dialog createDoubleBtnInputDialog() {
        WsDoubleBtnInputDialogBinding binding = WsDoubleBtnInputDialogBinding.inflate(LayoutInflater.from(mContext));
        if (!TextUtils.isEmpty(mContent)) {
            binding.content1.setText(mContent);
            binding.content1.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mContentHint)) {
            binding.edt1.setText(mContentHint);
        }
        if (!TextUtils.isEmpty(mLeftBtn)) {
            binding.btn1.setText(mLeftBtn);
            binding.btn1.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mRightBtn)) {
            binding.btn2.setText(mRightBtn);
            binding.btn2.setVisibility(View.VISIBLE);
        }
        Dialog dialog = setDialogBaseParam(binding.getRoot(),
                DisplayUtils.dp2px(351.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                R.style.dialog_alert_light_dim, Gravity.CENTER);
        // The left button only closes the dialog and hides the keyboard; no listener is told about
        // it.
        binding.btn1.setOnClickListener(v -> {
            dialog.dismiss();
            ViewUtils.hideKeyboard(binding.edt1);

        });
        // The keyboard is hidden while the field's window still exists, then the dialog closes.
        binding.btn2.setOnClickListener(v -> {
            ViewUtils.hideKeyboard(binding.edt1);
            dialog.dismiss();
            // Empty input is not reported: with an empty field the dialog still closes, but
            // onRightClick is not called.
            if (mInputListener != null && !TextUtils.isEmpty(binding.edt1.getText().toString())) {
                mInputListener.onRightClick(binding.edt1.getText().toString());
            }
        });
        return dialog;

    }

    /**
     * 创建底部弹窗
     */
    public Dialog createBottomDialog(String[] topBtnStrings, int type) {
        // A full-width sheet pinned to the bottom. Tapping an option calls mBottomListener before
        // dismissing, while Cancel only dismisses.
        DialogBottomBinding binding = DialogBottomBinding.inflate(LayoutInflater.from(mContext));
        Dialog dialog = setDialogBaseParam(binding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                R.style.dialog_alert_light_dim, Gravity.BOTTOM);
        // setDialogBaseParam returns null while the activity is finishing; so does this method then.
        if (dialog == null) {
            return null;
        }
        // The animation style is set on a dialog that setDialogBaseParam has already shown.
        dialog.getWindow().setWindowAnimations(R.style.anim_dialog);

        // layout1 and tv3 both map to onTopClick, and layout2 and tv4 both map to onBottomClick.
        // The type switch below decides which pair is visible.
        binding.layout1.setOnClickListener(v -> {
            mBottomListener.onTopClick();
            dialog.dismiss();
        });
        binding.layout2.setOnClickListener(v -> {
            mBottomListener.onBottomClick();
            dialog.dismiss();
        });
        binding.tv3.setOnClickListener(v -> {
            mBottomListener.onTopClick();
            dialog.dismiss();
        });
        binding.tv4.setOnClickListener(v -> {
            mBottomListener.onBottomClick();
            dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // If the array is empty, the layout is left unchanged; null array entries become empty
        // labels.
        switch (type) {
            // Photo mode sets only the first label, tv3, and hides both layouts and both dividers.
            case TYPE_PHOTO:
                if (topBtnStrings.length != 0) {
                    binding.tv3.setText(topBtnStrings[0] != null ? topBtnStrings[0] : "");
                    binding.layout1.setVisibility(View.GONE);
                    binding.view1.setVisibility(View.GONE);
                    binding.layout2.setVisibility(View.GONE);
                    binding.view2.setVisibility(View.GONE);
                }
                break;
            // Camera mode reads indexes 0 and 1, so any non-empty array here has to hold at least
            // two entries.
            case TYPE_CAMERA:
                if (topBtnStrings.length != 0) {
                    binding.tv3.setText(topBtnStrings[0] != null ? topBtnStrings[0] : "");
                    binding.tv4.setText(topBtnStrings[1] != null ? topBtnStrings[1] : "");
                    binding.layout1.setVisibility(View.GONE);
                    binding.view1.setVisibility(View.GONE);
                    binding.layout2.setVisibility(View.GONE);
                    binding.view2.setVisibility(View.GONE);
                }
                break;
        }
        return dialog;
    }

    /**
     * Returns null, and shows nothing, if the context is null or the activity is finishing.
     * Otherwise the dialog is returned and shown.
     */
    public AlertDialog createCommonDialog() {
        if (mContext == null) {
            return null;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return null;
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_layout, null);
        AlertDialog dialog;
        // mTheme starts at 0, so the R.style.alertDialog builder is used unless addTheme(-1) was
        // called.
        if (mTheme != -1) {
            dialog = new AlertDialog.Builder(mContext, R.style.alertDialog).setView(dialogView).create();
        } else {
            dialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
        }
        if (!mCancelable) {
            dialog.setCancelable(mCancelable);
        }


        TextView tex_title = dialogView.findViewById(R.id.tex_title);
        TextView texContent = dialogView.findViewById(R.id.texContent);
        EditText etInput = dialogView.findViewById(R.id.etInput);
        ImageView ivInputDel = dialogView.findViewById(R.id.ivInputDel);

        FrameLayout LayoutEtInput = dialogView.findViewById(R.id.LayoutEtInput);
        TextView tex_cancel = dialogView.findViewById(R.id.tex_cancel);
        TextView tex_sure = dialogView.findViewById(R.id.tex_sure);
        TextView tex_sure_ver = dialogView.findViewById(R.id.tex_sure_ver);
        TextView tex_cancel_ver = dialogView.findViewById(R.id.tex_cancel_ver);
        LinearLayout ll_two_button_vertical = dialogView.findViewById(R.id.ll_two_button_vertical);
        LinearLayout ll_two_button = dialogView.findViewById(R.id.ll_two_button);
        View line1 = dialogView.findViewById(R.id.line1);
        View view_diver = dialogView.findViewById(R.id.view_diver);

        TextView txt_content_hint = dialogView.findViewById(R.id.txt_content_hint);

        // Title and hint start hidden; the chain below shows them only in the branches that use
        // them. With no title and no content, both stay hidden.
        tex_title.setVisibility(View.GONE);
        txt_content_hint.setVisibility(View.GONE);

        View view_content_margin = dialogView.findViewById(R.id.view_content_margin);
        View margin1 = dialogView.findViewById(R.id.margin1);
        View ivIcon = dialogView.findViewById(R.id.ivIcon);

        // The checks run in order and the first match wins. For example, title, content and hint
        // together take this branch, while title plus content without a hint takes the next one.
        if (!TextUtils.isEmpty(mContentHint) && !TextUtils.isEmpty(mContent) && !TextUtils.isEmpty(mTitle)) {//带标题，带内容提示文字
            view_content_margin.setVisibility(View.VISIBLE);
            txt_content_hint.setVisibility(View.VISIBLE);
            txt_content_hint.setText(mContentHint);

            tex_title.setText(mTitle);
            tex_title.setVisibility(View.VISIBLE);

            texContent.setText(mContent);
            texContent.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(mContent) && !TextUtils.isEmpty(mTitle)) {//带标题，不带内容提示文字
            txt_content_hint.setVisibility(View.GONE);
            view_content_margin.setVisibility(View.VISIBLE);

            tex_title.setText(mTitle);
            tex_title.setVisibility(View.VISIBLE);

            texContent.setText(mContent);
            texContent.setVisibility(View.VISIBLE);
        } else if (isEdInput && !TextUtils.isEmpty(mTitle)) { //可输入dialog
            txt_content_hint.setVisibility(View.GONE);
            view_content_margin.setVisibility(View.VISIBLE);
            tex_title.setText(mTitle);
            tex_title.setVisibility(View.VISIBLE);
            LayoutEtInput.setVisibility(View.VISIBLE);
            // The clear icon is visible exactly while the field holds text. For example, deleting
            // the last character hides it.
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        ivInputDel.setVisibility(View.VISIBLE);

                    } else {
                        ivInputDel.setVisibility(View.GONE);
                    }
                }
            });
            ivInputDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etInput.setText("");
                    ivInputDel.setVisibility(View.GONE);
                }
            });
            // Setting edtText here fires the watcher above, so the clear icon shows whenever there
            // is preset text.
            if (!TextUtils.isEmpty(edtText)) {
                etInput.setText(edtText);
                etInput.setSelection(edtText.length());
            }
            texContent.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mContent)) { //不带标题
            txt_content_hint.setVisibility(View.GONE);
            tex_title.setVisibility(View.GONE);
            view_content_margin.setVisibility(View.VISIBLE);
            texContent.setText(mContent);
            texContent.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(mTitle)) {
            txt_content_hint.setVisibility(View.GONE);
            view_content_margin.setVisibility(View.GONE);
            texContent.setVisibility(View.GONE);
            tex_title.setText(mTitle);
            tex_title.setVisibility(View.VISIBLE);
        }
        if (isVertical) {
            ll_two_button_vertical.setVisibility(View.VISIBLE);
            ll_two_button.setVisibility(View.GONE);
        } else {
            ll_two_button_vertical.setVisibility(View.GONE);
            ll_two_button.setVisibility(View.VISIBLE);
        }
        // In single-button mode, only the horizontal confirm button is set up. The vertical
        // buttons get no text or handler, so single-button mode is for the horizontal layout.
        if (mSingleBtn) {
            if (mConfirmColor != 0) {
                tex_sure.setTextColor(mContext.getResources().getColor(mConfirmColor));
            }
            tex_cancel.setVisibility(View.GONE);
            tex_sure.setVisibility(View.VISIBLE);
            view_diver.setVisibility(View.GONE);
            tex_sure.setText(mConfirmBtn);
            tex_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before calling the listener means the listener always runs with
                    // the dialog already closed, or still open when isDismiss is false.
                    if (isDismiss) {
                        dialog.dismiss();
                    }
                    if (mSingleListener != null) {
                        mSingleListener.onSingleBtnClick();
                    }
                }
            });
        } else {
            if (mNoneBtn) {
                ll_two_button.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            } else {
                // The color and background ids are resolved through the context's resources. Zero
                // skips them, so the layout's defaults stay.
                if (mLeftColor != 0) {
                    tex_cancel.setTextColor(mContext.getResources().getColor(mLeftColor));
                }
                if (mRightColor != 0) {
                    tex_sure.setTextColor(mContext.getResources().getColor(mRightColor));
                }
                if (mLeftBg != 0) {
                    tex_cancel.setBackground(mContext.getResources().getDrawable(mLeftBg));
                }
                if (mRightBg != 0) {
                    tex_sure.setBackground(mContext.getResources().getDrawable(mRightBg));
                }
                if (contentMarginHeight != 0) {
                    view_content_margin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(contentMarginHeight)));
                }
                if (margin1Height != 0) {
                    margin1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(margin1Height)));
                }
                if (isIcon) {
                    ivIcon.setVisibility(View.VISIBLE);
                }
                // Both the horizontal and the vertical buttons get the same text and the same
                // actions, so either layout from setBtnVertical behaves the same.
                tex_cancel.setVisibility(View.VISIBLE);
                tex_sure.setVisibility(View.VISIBLE);
                view_diver.setVisibility(View.GONE);
                tex_cancel.setText(mLeftBtn);
                tex_sure.setText(mRightBtn);
                tex_cancel_ver.setText(mLeftBtn);
                tex_sure_ver.setText(mRightBtn);
                // In all four handlers, the listener is called before dismiss(). isEdInput decides
                // whether mInputListener, with the field text, or mListener is called.
                tex_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEdInput) {
                            if (mInputListener != null) {
                                mInputListener.onRightClick(etInput.getText().toString());
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onRightClick();
                            }
                        }
                        dialog.dismiss();
                    }
                });
                tex_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEdInput) {
                            if (mInputListener != null) {
                                mInputListener.onLeftClick();
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onLeftClick();
                            }
                        }
                        dialog.dismiss();
                    }
                });
                tex_sure_ver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEdInput) {
                            if (mInputListener != null) {
                                mInputListener.onRightClick(etInput.getText().toString());
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onRightClick();
                            }
                        }
                        dialog.dismiss();
                    }
                });
                tex_cancel_ver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEdInput) {
                            if (mInputListener != null) {
                                mInputListener.onLeftClick();
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onLeftClick();
                            }
                        }
                        dialog.dismiss();
                    }
                });
            }
        }
        // If the activity is finishing, the dialog is not shown, but its window is still sized and
        // it is still returned.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                dialog.show();
            }
        } else {
            dialog.show();
        }
        // The window is given a fixed 320 dp width and wrap-content height after show(), which
        // updates a dialog that is already visible.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dp2px(320.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }


    /**
     * Builds a system list dialog and shows it at once. There is no finishing-activity check here.
     * Title and message appear only if they are non-empty.
     */
    public AlertDialog createListDialog(String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            builder.setMessage(mContent);
        }
        // The click is passed to mListListener with the item index, read at click time. When the
        // list is used through setItems, the dialog closes after an item is picked.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListListener != null) {
                    mListListener.onClick(dialog, which);
                }
            }
        });
        // the returned dialog is the one that is shown
        AlertDialog dialog = builder.create();
        // Unlike the other builders, this applies mCancelable to both back-press and outside-touch
        // cancelling, even when it is true.
        dialog.setCanceledOnTouchOutside(mCancelable);
        dialog.setCancelable(mCancelable);
        dialog.show();
        return dialog;
    }


    /**
     * Returns null if the context is null or the activity is finishing. Otherwise it returns the
     * created dialog, already shown unless an activity context is finishing. style is used as the
     * dialog theme; width and height are pixels or LayoutParams constants.
     */
    public Dialog setDialogBaseParam(View rootView, int width, int height, int style, int gravity) {
        if (mContext == null) {
            return null;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return null;
        }
        Dialog dialog = new AlertDialog.Builder(mContext, style).setView(rootView).create();
        // When the dialog is not cancelable, outside taps are blocked too, so neither Back nor
        // tapping outside can close it.
        if (!mCancelable) {
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
        }
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        // Without the decor view's padding, the content would be inset from the edges. With it
        // removed, for example, MATCH_PARENT in the bottom dialog reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        // The window is sized before show() is called here, so callers get a dialog that is
        // already visible.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                dialog.show();
            }
        } else {
            dialog.show();

        }
        return dialog;
    }


}
