/*
 * Reads the whole body as text and parses it with Integer.valueOf; whitespace, non-numeric text or
 * values beyond int range throw NumberFormatException.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class IntegerConverter implements retrofit2.Converter<ResponseBody, Integer> {
  public static final IntegerConverter INSTANCE = new IntegerConverter();

  @Override public Integer convert(ResponseBody value) throws IOException {
    return Integer.valueOf(value.string());
  }
}
