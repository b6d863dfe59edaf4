package billing.parsing;

import com.yandex.plus.pay.api.BillingParseException;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads one value of type T. The parsers override either read or parse, and callers use both
 * names, so each one hands on to the other. Through read, a parse error arrives as the cause of
 * an IOException.
 */
public abstract class JsonTypeAdapter<T> {

    public T read(JsonReader2 reader) throws IOException {
        try {
            return parse(reader);
        } catch (BillingParseException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public T parse(JsonReader2 reader) throws IOException, BillingParseException {
        return read(reader);
    }

    /**
     * Reads the whole document; the reader is closed afterwards.
     */
    public final T fromJson(Reader json) throws IOException {
        try (JsonReader2 reader = new JsonReader2(json)) {
            return read(reader);
        }
    }
}
