package billing.parsing;

import com.yandex.plus.pay.api.BillingParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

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
     * Reads a UTF-8 document; the stream is closed afterwards.
     */
    public final T read(InputStream json) throws IOException {
        return fromJson(new InputStreamReader(json, StandardCharsets.UTF_8));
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
