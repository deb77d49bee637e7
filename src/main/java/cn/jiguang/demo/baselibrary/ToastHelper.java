/*
 * Shows a centered toast with a custom layout whose icon marks success or another outcome. Each
 * call inflates a new view, sets its icon, installs that view and the centered gravity on the
 * static ToastUtils, then shows the text.
 */
package cn.jiguang.demo.baselibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.jiguang.demo.R;

import com.hjq.toast.ToastUtils;

public class ToastHelper {


    private ToastHelper() {
    }

    public static void showOk(Context context, String msg) {
        // A toast view has no parent, so it is inflated with a null root and the lint warning is
        // suppressed.
        @SuppressLint("InflateParams") View toastRoot = LayoutInflater.from(context).inflate(
                R.layout.d_toast_customs, null);
        ImageView icon = toastRoot.findViewById(R.id.iv_icon);
        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.d_ic_toast_ok));
        // The view is set on every call because the other method may have installed a different
        // icon.
        ToastUtils.setView(toastRoot);
        //设置默认居中
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(msg);
    }

    /**
     * Differs from showOk only in the icon drawable.
     */
    public static void showOther(Context context, String msg) {
        @SuppressLint("InflateParams")
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        ImageView icon = toastRoot.findViewById(R.id.iv_icon);
        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.d_ic_toast_other));
        ToastUtils.setView(toastRoot);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(msg);
    }


}
