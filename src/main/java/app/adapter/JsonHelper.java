/*
 * Shared argument check used at the start of the object deserializers in this package.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonHelper {
    // Checks the deserializer arguments and returns the element as a JSON object.
    public static final JsonObject requireJsonObject(JsonElement json, String jsonName, Type type, String typeName, JsonDeserializationContext context, String contextName) {
        // Each name string becomes the NullPointerException message, so callers pass the parameter
        // names, such as "json"; a non-object element makes getAsJsonObject throw
        // IllegalStateException.
        Objects.requireNonNull(json, jsonName);
        Objects.requireNonNull(type, typeName);
        Objects.requireNonNull(context, contextName);
        return json.getAsJsonObject();
    }
}
