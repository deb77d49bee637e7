/*
 * Deserializes a response body with the given Jackson reader. When the result is a BaseEntity that
 * reports an invalid token, the app is signalled. The exact message "账号未登录" sends a token-invalid
 * broadcast, but only while token checking is on. Any other message logs the user out and sends a
 * single-login broadcast.
 */
package com.js.lib_cache.retrofit;

import com.fasterxml.jackson.databind.ObjectReader;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_cache.util.AppGlobals;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

final class JacksonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final ObjectReader adapter;

  JacksonResponseBodyConverter(ObjectReader adapter) {
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    try {
      // charStream decodes using the body's declared charset, defaulting to UTF-8.
      T respData = adapter.readValue(value.charStream());
      if (respData instanceof BaseEntity) {
        BaseEntity baseRespData = (BaseEntity) respData;
        if (baseRespData.isTokenInvalid()) {
          if ("账号未登录".equals(baseRespData.msg)) {
            if (CommonData.isCheckToken()) {
              BroadcastPools.sendTokenInvalid(AppGlobals.getApplication(), baseRespData.msg);
            }
          } else {
            CommonData.loginOut();
            BroadcastPools.sendSingleLogin(AppGlobals.getApplication(), baseRespData.msg);
          }
        }
      }
      return respData;
    } finally {
      // Closing in finally releases the connection even when parsing throws.
      value.close();
    }
  }
}
