/*
 * Streams a json.JsonElement tree into a gson JsonWriter by walking it recursively. A null
 * reference and JsonNull both become a JSON null. A primitive is written by the runtime type of
 * its held value. Arrays and objects are opened, each child is written by a recursive call, and
 * then they are closed. Object members are written in the iteration order of the members map.
 */
package vg;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import json.JsonArray;
import json.JsonElement;
import json.JsonNull;
import json.JsonObject;
import json.JsonPrimitive;

/** Writes a json.JsonElement tree to a JsonWriter (gson's Streams.write takes only gson's own tree). */
public final class a_2 {

    public static void a(JsonWriter writer, JsonElement element) throws IOException {
        if (element == null || element instanceof JsonNull) {
            writer.nullValue();
        } else if (element instanceof JsonPrimitive) {
            Object value = ((JsonPrimitive) element).value;
            if (value instanceof Number) {
                writer.value((Number) value);
            } else if (value instanceof Boolean) {
                writer.value((Boolean) value);
            } else {
                // Any held value that is neither a Number nor a Boolean is written as a string.
                writer.value((String) value);
            }
        } else if (element instanceof JsonArray) {
            writer.beginArray();
            for (JsonElement item : (JsonArray) element) {
                a(writer, item);
            }
            writer.endArray();
        } else {
            writer.beginObject();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).members.entrySet()) {
                writer.name(entry.getKey());
                a(writer, entry.getValue());
            }
            writer.endObject();
        }
    }
}
