/*
 * Reads the whole body as text and parses it with Byte.valueOf; whitespace, non-numeric text or
 * values outside -128..127 throw NumberFormatException.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ByteConverter implements retrofit2.Converter<ResponseBody, Byte> {
  public static final ByteConverter INSTANCE = new ByteConverter();

  @Override public Byte convert(ResponseBody value) throws IOException {
    return Byte.valueOf(value.string());
  }
}
