/*
 * Exposes an image upload to uni-app scripts. uploadPic validates a local path, sends the file as
 * a multipart part named "file" through the avatar upload API, and reports back through the JS
 * callback. The server's reply is converted to a fastjson object on the main thread. Empty paths,
 * missing files and request errors all answer {"code": -1} through answerFail. getInstance offers
 * a lazily created shared instance.
 */
package cn.privovan.datasafemodule.uniplugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.entity.PicUpBack;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPicModule extends UniModule {
    public static final String TAG = "ShareToolModule";
    public static UploadPicModule instance;
    public int FILE_REQUEST_ALL = 0x0000ca;

    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static UploadPicModule getInstance() {
        if (instance == null) {
            synchronized (UploadPicModule.class) {
                if (instance == null) {
                    instance = new UploadPicModule();
                }
            }
        }
        return instance;
    }


    /**
     * Answers the server's reply, or {"code":-1} when there is no such file or the request fails.
     */
    @UniJSMethod(uiThread = true)
    public void uploadPic(String path, UniJSCallback jsCallback){
        if(TextUtils.isEmpty(path)) {
            answerFail(jsCallback);
            return ;
        }
        File file = new File(path);
        if(!file.exists()) {
            answerFail(jsCallback);
            return;
        }
        file.setReadable(true);
        // The body streams the file's contents when the request is written. The part carries the
        // file's own name as its filename.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.getYing().uploadAvatar(body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(picUpBack -> {
                    if(picUpBack != null){
                        JSONObject params = (JSONObject) JSON.toJSON(picUpBack);
                        if(jsCallback != null){
                            jsCallback.invoke(params);
                        }
                    }
                })
                .subscribe(picUpBack -> { }, throwable -> answerFail(jsCallback));
    }

    private static void answerFail(UniJSCallback jsCallback) {
        if(jsCallback != null){
            JSONObject params = new JSONObject();
            params.put("code", -1);
            jsCallback.invoke(params);
        }
    }


}
