// Stand-in for com.android.support:support-compat (served, but its resources clash with androidx core's under
// aapt 1): ARouter 1.5.2 starts activities through these two members of the support library; they do what the
// androidx ActivityCompat does, which is what Jetifier would point ARouter at.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
