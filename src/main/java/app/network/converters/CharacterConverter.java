/*
 * Reads the whole response body and returns its only character; a body of any other length,
 * including an empty one, fails with an IOException stating that length.
 */
package app.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class CharacterConverter implements retrofit2.Converter<ResponseBody, Character> {
  public static final CharacterConverter INSTANCE = new CharacterConverter();

  @Override public Character convert(ResponseBody value) throws IOException {
    String s = value.string();
    if (s.length() != 1) {
      throw new IOException("Expected body of length 1 for Character conversion but was "+s.length());
    }
    return s.charAt(0);
  }
}
