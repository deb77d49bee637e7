/*
 * Lets Retrofit send and receive plain String values. A String parameter becomes a text/plain
 * request body, and a String return type receives the raw body text. Other types get null and pass
 * on to later factories, which is why DownloadService registers this factory before the catch-all
 * Jackson factory.
 */
package com.js.lib_cache.retrofit;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class StringConverterFactory extends Converter.Factory {

  private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

  private StringConverterFactory() {
  }

  public static Converter.Factory create() {
    return new StringConverterFactory();
  }

  @Override
  public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    if (String.class.equals(type)) {
      return new Converter<String, RequestBody>() {
        @Override
        public RequestBody convert(String value) throws IOException {
          // OkHttp encodes the string as UTF-8 when the media type names no charset, as text/plain
          // here does not.
          return RequestBody.create(MEDIA_TYPE, value);
        }
      };
    }
    return null;
  }

  @Override
  public Converter responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    if (String.class.equals(type)) {
      return new Converter<ResponseBody, String>() {
        @Override
        public String convert(ResponseBody value) throws IOException {
          // Reads the whole body into memory and closes it. A large response is held entirely as
          // one String.
          return value.string();
        }
      };
    }
    return null;
  }
}
