/*
 * Reads an optional string from JSON, treating a missing key, a JSON null and an empty string all
 * as null.
 */
package com.yandex.passport.device.environment;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();

    public static final String getStringOrNull(JSONObject json, String key) {
        try {
            Intrinsics.checkNotNullParameter(json, "$this$getStringOrNull");
            Intrinsics.checkNotNullParameter(key, "key");
            String result = null;
            if (json.has(key)) {
                if (json.isNull(key)) {
                    return null;
                }
                String string = json.getString(key);
                // An empty string falls through with result still null, so for a key holding ""
                // the caller gets null, not "".
                if (!(string == null || string.length() == 0)) {
                    result = string;
                }
            }
            return result;
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from getString, is rethrown as it is, without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
