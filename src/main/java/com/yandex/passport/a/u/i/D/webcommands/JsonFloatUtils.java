package com.yandex.passport.a.u.i.D.webcommands;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFloatUtils {

  /** Returns the value under the key as a float, or null when the key is absent. */
  public static final Float getOptionalFloat(JSONObject json, String key) throws JSONException {
    // The value is narrowed to float, which keeps about seven significant digits; a present key
    // whose value is not a number throws JSONException.
    return json.has(key) ? Float.valueOf((float) json.getDouble(key)) : null;
  }
}
