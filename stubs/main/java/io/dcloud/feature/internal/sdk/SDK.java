package io.dcloud.feature.internal.sdk;

import android.content.Context;

/**
 * Stand-in for DCloud's uni-app SDK (not served by any registry here): only the members that the app uses.
 * The user's answer to the privacy dialog, which the real runtime stores when the user agrees:
 * here it is read from the "dcloud_privacy" preferences (key "agreed"); the host writes it.
 */
public class SDK {

    public static final String PREFS = "dcloud_privacy";
    public static final String KEY_AGREED = "agreed";

    public static boolean isAgreePrivacy(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }
}
