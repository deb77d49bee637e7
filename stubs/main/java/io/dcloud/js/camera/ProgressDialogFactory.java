// Stand-in for the DCloud uni-app SDK (not served): the camera feature's progress dialog.
package io.dcloud.js.camera;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

class ProgressDialogFactory {
    static Dialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }
}
