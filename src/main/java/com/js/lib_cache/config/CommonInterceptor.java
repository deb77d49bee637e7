package com.js.lib_cache.config;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = "";
        // With no token, the header still goes out as "Bearer " with nothing after it.
        if (!TextUtils.isEmpty(CommonData.getToken())) {
            accessToken = CommonData.getToken();
        }
        TextUtils.isEmpty(CommonData.time_difference);

        Request.Builder builder = chain.request().newBuilder();

        // The flags are one-shot. An upload omits Authorization and a registration check adds
        // Tenant-Id. fileStartSize 1024 adds "Range: bytes=1024-". Each is reset after one
        // request.
        if (!CommonData.isUpLoadMinio) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        }

        if (CommonData.isCheckRegist) {
            builder.addHeader("Tenant-Id", "1");
            CommonData.isCheckRegist = false;
        }

        if (CommonData.isUpLoadMinio) {
            CommonData.isUpLoadMinio = false;
        }

        if (CommonData.fileStartSize > 0L) {
            builder.addHeader("Range", "bytes=" + CommonData.fileStartSize + "-");
            CommonData.fileStartSize = 0L;
        }
        builder.addHeader("Connection", "keep-alive");
        builder.addHeader("app", "android");
        return chain.proceed(builder.build());
    }
}
