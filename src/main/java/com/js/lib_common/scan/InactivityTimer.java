/*
 * Holds an optional scheduled inactivity task, keyed to an activity. onActivity, shutdown and the
 * constructor each cancel any pending future and clear the field.
 */
package com.js.lib_common.scan;

import android.app.Activity;

import java.util.concurrent.ScheduledFuture;

public final class InactivityTimer {

    /**
     * Five minutes expressed in seconds: 5 * 60 = 300.
     */
    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        inactivityFuture = null;

        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        cancel();
    }

    private void cancel() {
        // Copies the field to a local so the null check and the cancel act on the same reference.
        ScheduledFuture<?> future = inactivityFuture;
        if (future != null) {
            // cancel(true) may interrupt a running task. Clearing the field afterwards makes a
            // repeated cancel a no-op.
            future.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
    }
}
