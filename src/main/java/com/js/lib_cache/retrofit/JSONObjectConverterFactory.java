/*
 * Gives Retrofit a response converter that parses the body text into a JSONObject, and returns
 * null for every other type so Retrofit asks the next factory. A body that is not valid JSON
 * becomes an empty JSONObject rather than an error.
 */
package com.js.lib_cache.retrofit;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectConverterFactory extends Converter.Factory {

  private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

  private JSONObjectConverterFactory() {
  }

  public static Converter.Factory create() {
    return new JSONObjectConverterFactory();
  }

  @Override
  public Converter responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    if (JSONObject.class.equals(type)) {
      return new Converter<ResponseBody, JSONObject>() {
        @Override
        public JSONObject convert(ResponseBody value) throws IOException {
          JSONObject jsonObj;
          try {
            // Malformed JSON is logged and replaced by an empty object, so callers get {} instead
            // of a failure. I/O errors while reading the body still propagate.
            jsonObj = new JSONObject(value.string());
          } catch (JSONException e) {
            e.printStackTrace();
            jsonObj = new JSONObject();
          }
          return jsonObj;
        }
      };
    }
    return null;
  }
}
