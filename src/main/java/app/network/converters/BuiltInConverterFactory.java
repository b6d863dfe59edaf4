/*
 * Retrofit asks this factory for a converter for each parameter or return type. It answers only
 * for exact Class matches, compared by identity, so parameterized types never match. For any other
 * type it returns null, which tells Retrofit to try the next registered factory.
 */
package app.network.converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts strings, primitives and their boxed types to and from request and response bodies.
 */
public final class BuiltInConverterFactory extends Converter.Factory {
  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit
  ) {
    // All seventeen accepted types, String plus eight primitives and their eight boxes, share the
    // single PrimitiveRequestConverter.INSTANCE.
    if (type == String.class
        || type == boolean.class
        || type == Boolean.class
        || type == byte.class
        || type == Byte.class
        || type == char.class
        || type == Character.class
        || type == double.class
        || type == Double.class
        || type == float.class
        || type == Float.class
        || type == int.class
        || type == Integer.class
        || type == long.class
        || type == Long.class
        || type == short.class
        || type == Short.class) {
      return PrimitiveRequestConverter.INSTANCE;
    }
    // Null means this factory declines the type, leaving it to another factory.
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type,
      Annotation[] annotations,
      Retrofit retrofit
  ) {
    // Each primitive and its box map to one shared singleton; for example, int and Integer both
    // get IntegerConverter.INSTANCE.
    if (type == String.class) {
      return StringConverter.INSTANCE;
    }
    if (type == Boolean.class || type == boolean.class) {
      return BooleanConverter.INSTANCE;
    }
    if (type == Byte.class || type == byte.class) {
      return ByteConverter.INSTANCE;
    }
    if (type == Character.class || type == char.class) {
      return CharacterConverter.INSTANCE;
    }
    if (type == Double.class || type == double.class) {
      return DoubleConverter.INSTANCE;
    }
    if (type == Float.class || type == float.class) {
      return FloatConverter.INSTANCE;
    }
    if (type == Integer.class || type == int.class) {
      return IntegerConverter.INSTANCE;
    }
    if (type == Long.class || type == long.class) {
      return LongConverter.INSTANCE;
    }
    if (type == Short.class || type == short.class) {
      return ShortConverter.INSTANCE;
    }
    // Any other response type, such as a model class or List<String>, gets null.
    return null;
  }
}
