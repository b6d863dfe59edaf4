/*
 * Base type for the JSON tree. Subclasses override the getAs accessors they support. toString
 * passes this element and a lenient Gson JsonWriter backed by a StringWriter to vg.a_2.a, then
 * returns the collected text.
 */
package json;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {

    public JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        } else {
            throw new IllegalStateException("Not a JSON Object: " + this);
        }
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            com.google.gson.stream.JsonWriter jsonWriter = new com.google.gson.stream.JsonWriter(stringWriter);
            // Lenient mode lets the writer accept values such as NaN or infinite numbers, which
            // strict mode rejects.
            jsonWriter.setLenient(true);
            vg.a_2.a(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
