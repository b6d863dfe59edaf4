package app.network.converters;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Sends a string, primitive or boxed value as a plain-text body, written by String.valueOf. */
public final class PrimitiveRequestConverter implements retrofit2.Converter<Object, RequestBody> {
  public static final PrimitiveRequestConverter INSTANCE = new PrimitiveRequestConverter();
  private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

  @Override public RequestBody convert(Object value) throws IOException {
    return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
  }
}
