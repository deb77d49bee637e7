package com.js.lib_cache.config;

import android.text.TextUtils;

import com.js.lib_cache.retrofit.ProgressRequestBody;
import com.js.lib_cache.retrofit.ProgressRequestContinueBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = "";
        // With no token, the header still goes out as "Bearer " with nothing after it.
        if (!TextUtils.isEmpty(CommonData.getToken())) {
            accessToken = CommonData.getToken();
        }

        Request.Builder builder = chain.request().newBuilder();
        RequestBody body = chain.request().body();

        // Each request is judged by itself, as requests run at once on the client's threads. An
        // upload (a progress body) omits Authorization, and a resumed one from 1024 adds
        // "Range: bytes=1024-". A registration check's Tenant-Id is declared on YingApi.
        if (!(body instanceof ProgressRequestBody || body instanceof ProgressRequestContinueBody)) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        }

        if (body instanceof ProgressRequestContinueBody && ((ProgressRequestContinueBody) body).getStartPosition() > 0L) {
            builder.addHeader("Range", "bytes=" + ((ProgressRequestContinueBody) body).getStartPosition() + "-");
        }
        builder.addHeader("Connection", "keep-alive");
        builder.addHeader("app", "android");
        return chain.proceed(builder.build());
    }
}
