package cn.privovan.datasafemodule.event;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

/**
 * Pairs a tenant id with the script callback to answer once it is handled.
 */
public class SwitchOrgEvent {
    public final Integer tenantId;
    public UniJSCallback callback;
    /**
     * Either argument may be null; only tenantId is final, callback stays reassignable.
     */
    public SwitchOrgEvent(Integer tenantId,UniJSCallback callback) {
        this.tenantId = tenantId;
        this.callback = callback;
    }



}
