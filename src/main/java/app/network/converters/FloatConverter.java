/*
 * Reads the whole body as text and parses it with Float.valueOf, which trims surrounding
 * whitespace and throws NumberFormatException on non-numeric text.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class FloatConverter implements retrofit2.Converter<ResponseBody, Float> {
  public static final FloatConverter INSTANCE = new FloatConverter();

  @Override public Float convert(ResponseBody value) throws IOException {
    return Float.valueOf(value.string());
  }
}
