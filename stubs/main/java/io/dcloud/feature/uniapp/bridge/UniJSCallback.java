package io.dcloud.feature.uniapp.bridge;

/** Stand-in for DCloud's uni-app SDK (not served by any registry here): only the members that the app uses. The answer channel of a JS call. */
public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
