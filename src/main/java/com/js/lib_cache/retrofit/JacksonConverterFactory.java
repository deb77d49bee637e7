/*
 * Builds Retrofit request and response converters from one Jackson ObjectMapper, for any type.
 * Each lookup resolves Retrofit's Type into a Jackson JavaType and binds an ObjectWriter or
 * ObjectReader to it. Because it never returns null, Retrofit never consults factories registered
 * after it. Narrower factories must therefore be added first, as DownloadService does.
 */
package com.js.lib_cache.retrofit;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A {@linkplain Converter.Factory converter} which uses Jackson for JSON.
 */
public final class JacksonConverterFactory extends Converter.Factory {
  /**
   * Create an instance using a default {@link ObjectMapper} instance for conversion.
   */
  public static JacksonConverterFactory create() {
    return create(new ObjectMapper());
  }

  /**
   * Create an instance using {@code mapper} for conversion.
   */
  public static JacksonConverterFactory create(ObjectMapper mapper) {
    return new JacksonConverterFactory(mapper);
  }

  private final ObjectMapper mapper;

  private JacksonConverterFactory(ObjectMapper mapper) {
    // Fails fast at construction, so a null mapper never reaches the converters.
    if (mapper == null) {
      throw new NullPointerException("mapper == null");
    }
    this.mapper = mapper;
  }

  @Override
  public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    // Resolving through the mapper's TypeFactory keeps generic arguments, such as the element type
    // of List<Foo>, which a raw Class would lose.
    JavaType javaType = mapper.getTypeFactory().constructType(type);
    ObjectWriter writer = mapper.writerFor(javaType);
    return new JacksonRequestBodyConverter<>(writer);
  }

  @Override
  public Converter responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // The reader is bound to this exact type once, here, and is then used for every body the
    // returned converter handles.
    JavaType javaType = mapper.getTypeFactory().constructType(type);
    ObjectReader reader = mapper.readerFor(javaType);
    return new JacksonResponseBodyConverter<>(reader);
  }
}
