/*
 * JSON object whose members keep insertion order. Null values are stored as JsonNull, and equality
 * compares the member maps regardless of order.
 */
package json;

import java.util.LinkedHashMap;

public final class JsonObject extends JsonElement {

    public final LinkedHashMap<String, JsonElement> members = new LinkedHashMap<>();

    public void add(String property, JsonElement jsonElement) {
        // Re-adding an existing property replaces its value but keeps its original position.
        members.put(property, jsonElement == null ? JsonNull.INSTANCE : jsonElement);
    }

    public final JsonElement createJsonElement(Object value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }

    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof JsonObject && ((JsonObject) o).members.equals(members));
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
