/*
 * Adapts a shared Listener to Android's View.OnClickListener by tagging each click with a fixed
 * source id, so one Listener can serve several views.
 */
package com.js.lib_common.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callerView) {
        // Passes the id fixed at construction along with the clicked view, so the listener can
        // tell which source fired.
        mListener._internalCallbackOnClick(mSourceId, callerView);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
