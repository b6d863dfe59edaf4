/*
 * Ordered list of JSON elements that can be iterated, compared by content in order, and read as a
 * string only when it holds exactly one element.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {

    public final List<JsonElement> elements = new ArrayList<>();

    @Override
    public String getAsString() {
        // Only a one-element array has a string form: ["x"] yields "x", while an empty or longer
        // array throws IllegalStateException.
        if (elements.size() == 1) {
            return elements.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    public void add(String value) {
        elements.add(value == null ? JsonNull.INSTANCE: new JsonPrimitive(value));
    }

    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof JsonArray && ((JsonArray) o).elements.equals(elements));
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        return elements.iterator();
    }
}
