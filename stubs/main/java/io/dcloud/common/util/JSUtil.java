// Stand-in for the DCloud uni-app SDK (not served): how a feature answers a page's callback.
package io.dcloud.common.util;

import com.alibaba.fastjson.JSON;

import io.dcloud.common.DHInterface.IWebview;

public class JSUtil {
    public static int OK = 1;
    public static int ERROR = 9;

    /**
     * Hands the page the script that calls its callback callbackId with
     * {status, message, keepCallback}. message is put in as JSON when isJson, else as a string.
     */
    public static void execCallback(IWebview webview, String callbackId, String message, int status,
                                    boolean isJson, boolean keepCallback) {
        String value = isJson && message != null ? message : JSON.toJSONString(message);
        webview.evalJS("__callbackFromNative(" + JSON.toJSONString(callbackId) + ",{\"status\":" + status
                + ",\"message\":" + value + ",\"keepCallback\":" + keepCallback + "})");
    }
}
