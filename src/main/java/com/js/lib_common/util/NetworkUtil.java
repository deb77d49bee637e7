package com.js.lib_common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.js.lib_common.R;
import com.js.lib_common.tools.ToastUtils;

public class NetworkUtil {

    /**
     * True when a network is connected; otherwise false, with a toast when showToast is set.
     */
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (!available && showToast) {
            ToastUtils.show(R.string.tip_network_unavailable);
        }
        return available;
    }
}
