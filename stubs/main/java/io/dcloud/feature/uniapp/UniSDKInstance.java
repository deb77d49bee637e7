package io.dcloud.feature.uniapp;

import android.content.Context;

/** Stand-in for DCloud's uni-app SDK (not served by any registry here): only the members that the app uses. One uni-app page instance: its Context (the host Activity) and where the events of its components go. */
public class UniSDKInstance {

    /** Where fired component events go (the host prints them). */
    public interface EventSink {
        void onEvent(String component, String type, java.util.Map<String, Object> params);
    }

    private final Context context;
    private final EventSink eventSink;

    public UniSDKInstance(Context context, EventSink eventSink) {
        this.context = context;
        this.eventSink = eventSink;
    }

    public Context getContext() {
        return context;
    }

    public void fireEvent(String component, String type, java.util.Map<String, Object> params) {
        if (eventSink != null) {
            eventSink.onEvent(component, type, params);
        }
    }
}
