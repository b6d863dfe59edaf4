/*
 * Reads the whole body as text and parses it with Short.valueOf; whitespace, non-numeric text or
 * values outside -32768..32767 throw NumberFormatException.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ShortConverter implements retrofit2.Converter<ResponseBody, Short> {
  public static final ShortConverter INSTANCE = new ShortConverter();

  @Override public Short convert(ResponseBody value) throws IOException {
    return Short.valueOf(value.string());
  }
}
