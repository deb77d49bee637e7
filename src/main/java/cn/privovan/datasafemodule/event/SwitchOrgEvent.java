package cn.privovan.datasafemodule.event;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

/**
 * Pairs a value with the script callback to answer once it is handled.
 */
public class SwitchOrgEvent {
    public final Integer data;
    public UniJSCallback callback;
    /**
     * Either argument may be null; only data is final, callback stays reassignable.
     */
    public SwitchOrgEvent(Integer data,UniJSCallback callback) {
        this.data = data;
        this.callback = callback;
    }



}
