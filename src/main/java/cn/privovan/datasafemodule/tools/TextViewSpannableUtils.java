/*
 * Makes part of a TextView's text tappable and colored. setSpannable finds cutString and adds
 * click, style and color spans, and taps go to a callback kept in a static field that
 * setClickableSpanCallBack fills. Because the field is static, the callback set last through any
 * instance handles taps on every span this class has made.
 */
package cn.privovan.datasafemodule.tools;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

public class TextViewSpannableUtils {

    /**
     * Static, so it is shared by all instances and by the static setSpannable.
     */
    private static ClickableSpanCallBack mClickableSpanCallBack;//对象回调

    /**
     * @param allString     整个字符串{已阅读并同意1条协议}
     * @param cutString     需要点击的{1条协议}
     * @param color         颜色:cut 点击后的颜色
     * @param textView 赋值展示
     */
    public static void setSpannable(String allString, String cutString, int color, TextView textView) {
        // The spans run from the first occurrence of cutString to the end of allString. For "Agree
        // to terms and policy" with cutString "terms", start is 9 and end is 25, so "terms and
        // policy" is tappable.
        int start = allString.indexOf(cutString);
        int totalLength = allString.length();//获取所有字符串长度
        int end = totalLength;

        XLog.i("setSpannable ------------- start: " + start);
        XLog.i("setSpannable ------------- totalLength: " + totalLength);

        //防止崩溃
        if (start < 0) {
            if (!TextUtils.isEmpty(allString)) {
                textView.setText(allString);
            } else {
                textView.setText("");
            }
            return;
        }
        SpannableString spannableString = new SpannableString(allString);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //+ 点击后的操作
                XLog.i("setSpannable 点击后的操作 -------------");
                if (mClickableSpanCallBack != null) {
                    mClickableSpanCallBack.onClick();
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(8), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色

        textView.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpan would receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //设置回调监听
    public void setClickableSpanCallBack(ClickableSpanCallBack clickableSpanCallBack) {
        // An instance setter that writes the static field, so it replaces the callback for every
        // span.
        this.mClickableSpanCallBack = clickableSpanCallBack;
    }

    //回调接口
    public interface ClickableSpanCallBack {
        void onClick();
    }
}
