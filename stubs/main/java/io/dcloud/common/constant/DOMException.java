// Stand-in for the DCloud uni-app SDK (not served): the error answers of its features.
package io.dcloud.common.constant;

import com.alibaba.fastjson.JSONObject;

public class DOMException {
    public static String MSG_USER_CANCEL = "User cancelled";

    /**
     * The error answer {"code": code, "message": msg}.
     */
    public static String toJSON(int code, String msg) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("message", msg);
        return json.toJSONString();
    }
}
