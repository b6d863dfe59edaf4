/*
 * Reads the whole body as text and parses it with Double.valueOf, which trims surrounding
 * whitespace and throws NumberFormatException on non-numeric text.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class DoubleConverter implements retrofit2.Converter<ResponseBody, Double> {
  public static final DoubleConverter INSTANCE = new DoubleConverter();

  @Override public Double convert(ResponseBody value) throws IOException {
    return Double.valueOf(value.string());
  }
}
