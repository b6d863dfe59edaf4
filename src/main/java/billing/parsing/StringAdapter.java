/*
 * Reads one string value; a JSON null gives null.
 */
package billing.parsing;

import java.io.IOException;

public final class StringAdapter extends JsonTypeAdapter<String> {
    @Override
    public String read(JsonReader2 reader) throws IOException {
        return reader.nextString();
    }
}
