// Stand-in for com.hjq.toast ToastUtils (getActivity/ToastUtils, JitPack; not served): the members the
// app calls, over Android's Toast.
package com.hjq.toast;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows texts in a custom view that stays set for later calls. The view's TextView with the id
 * android.R.id.message carries the text.
 */
public final class ToastUtils {

    private static View sView;
    private static int sGravity = Gravity.BOTTOM;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void setView(View view) {
        sView = view;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(CharSequence text) {
        if (sView == null) {
            throw new IllegalStateException("ToastUtils has no view: call setView first");
        }
        TextView message = sView.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(text);
        }
        Toast toast = new Toast(sView.getContext());
        toast.setView(sView);
        toast.setGravity(sGravity, sXOffset, sYOffset);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
