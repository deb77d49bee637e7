package io.dcloud.feature.uniapp.ui.component;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

/** Stand-in for DCloud's uni-app SDK (not served by any registry here): only the members that the app uses. A native component: the host creates it, asks for its host view and receives the events it fires. */
public abstract class UniVContainer<T extends ViewGroup> extends AbsVContainer<T> {

    private final UniSDKInstance instance;
    private final AbsComponentData componentData;
    private T hostView;

    public UniVContainer(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        this.instance = instance;
        this.componentData = basicComponentData;
    }

    protected abstract T initComponentHostView(Context context);

    /** Creates the host view once (the host calls it when it mounts the component). */
    public T getHostView() {
        if (hostView == null) {
            hostView = initComponentHostView(instance.getContext());
        }
        return hostView;
    }

    public UniSDKInstance getInstance() {
        return instance;
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    public void fireEvent(String type, Map<String, Object> params) {
        instance.fireEvent(componentData == null ? null : componentData.getName(), type, params);
    }

    public void onActivityDestroy() {
    }

    /** The host removes the component (its page closes while the activity runs on). */
    public void destroy() {
    }
}
