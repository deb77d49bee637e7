/*
 * Serializes each Retrofit request value to JSON bytes with the ObjectWriter it is given and wraps
 * them in a request body typed as UTF-8 JSON.
 */
package com.js.lib_cache.retrofit;

import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

final class JacksonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

  private final ObjectWriter adapter;

  JacksonRequestBodyConverter(ObjectWriter adapter) {
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    // Jackson writes these bytes in UTF-8, which matches the charset in MEDIA_TYPE.
    return RequestBody.create(adapter.writeValueAsBytes(value), MEDIA_TYPE);
  }
}
