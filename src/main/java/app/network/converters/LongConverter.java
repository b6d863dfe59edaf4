/*
 * Reads the whole body as text and parses it with Long.valueOf; whitespace, non-numeric text or
 * values beyond long range throw NumberFormatException.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class LongConverter implements retrofit2.Converter<ResponseBody, Long> {
  public static final LongConverter INSTANCE = new LongConverter();

  @Override public Long convert(ResponseBody value) throws IOException {
    return Long.valueOf(value.string());
  }
}
