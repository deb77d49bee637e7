/*
 * Every show overload ends in the private show. It skips empty text and posts a short toast on the
 * application context to a main-thread Handler, so callers may be on any thread. The overloads
 * without a context use AppGlobals.getApplication().
 */
package com.js.lib_common.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.js.lib_common.util.AppGlobals;

/**
 * Short toasts on the application context, posted to the main thread; empty text shows nothing.
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so every post runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        show(AppGlobals.getApplication(), text);
    }

    public static void show(int resId) {
        show(AppGlobals.getApplication(), resId);
    }

    public static void show(Context context, int resId) {
        show(context, context.getText(resId));
    }

    private static void show(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the queued post from holding onto an activity.
        Context app = context.getApplicationContext();
        MAIN.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
