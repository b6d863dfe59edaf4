/*
 * Wraps a Gson streaming reader for the payment parsers. The structural calls pass straight
 * through, while the value reads first consume a JSON null through skipNull and return null in its
 * place. An alias runs the same code as its original, so a change to one behaves the same under
 * every name.
 */
package billing.parsing;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * Reader of the payment backend's JSON. The value methods give null for a JSON null, so the
 * parsers can leave a field unset. Several methods stand under two names, as the parsers call them.
 */
public final class JsonReader2 implements Closeable {

    /**
     * Public so callers can make Gson reader calls not wrapped here; any read through it moves the
     * same cursor as these methods.
     */
    public final JsonReader delegate;

    public JsonReader2(Reader reader) {
        this.delegate = new JsonReader(reader);
    }

    public void beginObject() throws IOException {
        delegate.beginObject();
    }

    /**
     * Alias of beginObject; openArray below does the same for beginArray.
     */
    public void openObject() throws IOException {
        beginObject();
    }

    public void endObject() throws IOException {
        delegate.endObject();
    }

    public void beginArray() throws IOException {
        delegate.beginArray();
    }

    public void openArray() throws IOException {
        beginArray();
    }

    public void endArray() throws IOException {
        delegate.endArray();
    }

    public boolean hasNext() throws IOException {
        return delegate.hasNext();
    }

    public String nextName() throws IOException {
        return delegate.nextName();
    }

    public JsonToken peek() throws IOException {
        return delegate.peek();
    }

    public void skipValue() throws IOException {
        delegate.skipValue();
    }

    /**
     * A number or boolean is given as its text.
     */
    public String nextString() throws IOException {
        // skipNull must run first: it consumes the null token, so the caller moves on to the next
        // name or element.
        if (skipNull()) {
            return null;
        }
        // Gson's nextString already gives a number as its text but fails on a boolean, so true is
        // read here and returned as "true".
        if (delegate.peek() == JsonToken.BOOLEAN) {
            return String.valueOf(delegate.nextBoolean());
        }
        return delegate.nextString();
    }

    public Boolean nextBooleanOrNull() throws IOException {
        if (skipNull()) {
            return null;
        }
        return delegate.nextBoolean();
    }

    public Boolean readBoolean() throws IOException {
        return nextBooleanOrNull();
    }

    public Boolean nextBooleanObject() throws IOException {
        return nextBooleanOrNull();
    }

    public Integer nextIntOrNull() throws IOException {
        if (skipNull()) {
            return null;
        }
        // Gson's nextInt also takes a quoted number such as "42", and fails on a fraction such as
        // 1.5 rather than rounding it.
        return delegate.nextInt();
    }

    public Integer readInt() throws IOException {
        return nextIntOrNull();
    }

    public Integer nextInteger() throws IOException {
        return nextIntOrNull();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /**
     * Only a null is consumed; on false the next value is still unread for the caller.
     */
    private boolean skipNull() throws IOException {
        if (delegate.peek() == JsonToken.NULL) {
            delegate.nextNull();
            return true;
        }
        return false;
    }
}
