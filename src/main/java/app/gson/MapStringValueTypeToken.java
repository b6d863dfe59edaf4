/*
 * Captures the generic type Map<String, ?> for Gson adapter lookups.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapStringValueTypeToken extends TypeToken<Map<String, ?>> {
}
