/*
 * Reads an array element by element with the child parser's read, so a child parse error reaches
 * the caller as an IOException when the child keeps the base read.
 */
package billing.parsing;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array with the child parser; a JSON null gives nullValue.
 */
public final class ListTypeAdapter<T> extends JsonTypeAdapter<List<T>> {

    public final JsonTypeAdapter<? extends T> childParser;

    public final List<T> nullValue;

    public ListTypeAdapter(JsonTypeAdapter<? extends T> childParser, List<T> nullValue) {
        this.childParser = childParser;
        this.nullValue = nullValue;
    }

    @Override
    public List<T> read(JsonReader2 reader) throws IOException {
        // A null is consumed and the same nullValue instance is returned for every null list; an
        // empty array instead gives a new empty list.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return nullValue;
        }
        List<T> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(childParser.read(reader));
        }
        reader.endArray();
        return items;
    }

    @Override
    public List<T> parse(JsonReader2 reader) throws IOException {
        return read(reader);
    }
}
