/*
 * Returns the entire response body as text, decoded by ResponseBody.string() from the declared
 * charset or UTF-8.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class StringConverter implements retrofit2.Converter<ResponseBody, String> {
  public static final StringConverter INSTANCE = new StringConverter();

  @Override public String convert(ResponseBody value) throws IOException {
    return value.string();
  }
}
