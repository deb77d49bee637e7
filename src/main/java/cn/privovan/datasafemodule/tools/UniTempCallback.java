/*
 * A UniJSCallback that casts each invoke payload to JSONObject, keeps it in jsonObject, and passes
 * it to setViewData. setViewData is empty here, so subclasses override it. A non-JSONObject
 * payload throws ClassCastException, and invokeAndKeepAlive ignores its argument.
 */
package cn.privovan.datasafemodule.tools;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

public class UniTempCallback implements UniJSCallback {

    JSONObject jsonObject;

    @Override
    public void invoke(Object o) {
        jsonObject = (JSONObject) o;
        setViewData(jsonObject);
    }


    public void setViewData(JSONObject jsonObject) {
    }


    @Override
    public void invokeAndKeepAlive(Object o) {

    }
}
