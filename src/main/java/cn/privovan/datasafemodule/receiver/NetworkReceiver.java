package cn.privovan.datasafemodule.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.privovan.datasafemodule.fileupload.FileUploadClient;
import cn.privovan.datasafemodule.uniplugin.ShareToolModule;

import com.elvishew.xlog.XLog;

/**
 * Follows the connectivity broadcasts. When the network is lost, the running uploads stop and the
 * encode slot is freed; the plug-ins read isNetworkConnected before they start network work.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public static boolean isNetworkConnected = true;

    private static NetworkReceiver instance;

    public static synchronized NetworkReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkReceiver();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        XLog.i("network connected: " + connected);
        if (isNetworkConnected && !connected) {
            FileUploadClient.getInstance().stopAllUpload();
            ShareToolModule.cancelEncodeTaskForNetErr();
        }
        isNetworkConnected = connected;
    }
}
