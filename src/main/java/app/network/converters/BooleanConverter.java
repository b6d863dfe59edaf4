/*
 * Reads the whole response body as text; Boolean.valueOf gives true only for "true" in any letter
 * case, and false for anything else.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class BooleanConverter implements retrofit2.Converter<ResponseBody, Boolean> {
  public static final BooleanConverter INSTANCE = new BooleanConverter();

  @Override public Boolean convert(ResponseBody value) throws IOException {
    return Boolean.valueOf(value.string());
  }
}
