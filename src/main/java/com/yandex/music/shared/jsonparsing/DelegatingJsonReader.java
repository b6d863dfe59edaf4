/*
 * Wraps a GsonReader so that a bad value does not stop the whole parse. Each guarded read catches
 * any failure, logs it, skips the offending value and returns null, or false for the begin
 * methods. tokenStack records the containers opened through this wrapper: begin pushes and end
 * pops. nextName, nextNull, peek, hasNext, skipValue and the end methods call the delegate without
 * a guard, so their exceptions still reach the caller.
 */
package com.yandex.music.shared.jsonparsing;

import com.yandex.music.shared.jsonparsing.gson.GsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;

import app.json3.ParsingUtilsKt;

public final class DelegatingJsonReader implements JsonReader2 {

    public final GsonReader delegate;

    /**
     * Holds BEGIN_ARRAY or BEGIN_OBJECT for each open container, with the innermost one at the
     * head.
     */
    public final LinkedList<JsonToken> tokenStack;

    public DelegatingJsonReader(GsonReader delegate) {
        this.delegate = delegate;
        this.tokenStack = new LinkedList<>();
    }

    @Override
    public Long nextLong() throws IOException {
        try {
            // If the token is not a number that fits a long, the catch turns the failure into null
            // and the stream moves past the value.
            return delegate.nextLong();
        } catch (Throwable th) {
            handleError(th);
            return null;
        }
    }

    /**
     * Logs first and then skips the current value, so the stream is positioned after it. If
     * skipValue itself fails, its IOException reaches the caller.
     */
    public final void handleError(Throwable th) throws IOException {
        ParsingUtilsKt.logError(th);
        delegate.skipValue();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public void endArray() throws IOException {
        delegate.endArray();
        // The delegate closes the array before the stack changes. If the stack is empty, pop
        // throws NoSuchElementException.
        JsonToken popped = tokenStack.pop();
        JsonToken expectedToken = JsonToken.BEGIN_ARRAY;
    }

    @Override
    public void endObject() throws IOException {
        delegate.endObject();
        JsonToken popped = tokenStack.pop();
        JsonToken expectedToken = JsonToken.BEGIN_OBJECT;
    }

    @Override
    public Integer nextInt() throws IOException {
        Integer num;
        try {
            num = delegate.nextInt();
        } catch (Throwable th) {
            handleError(th);
            num = null;
        }
        return num;
    }

    @Override
    public boolean hasNext() throws IOException {
        return delegate.hasNext();
    }

    @Override
    public boolean beginObject() throws IOException {
        boolean started;
        try {
            delegate.beginObject();
            // The push happens only after the delegate succeeds, so a failed begin leaves the
            // stack unchanged and the caller receives false.
            tokenStack.push(JsonToken.BEGIN_OBJECT);
            started = true;
        } catch (Throwable th) {
            handleError(th);
            started = false;
        }
        return started;
    }

    @Override
    public Double nextDouble() throws IOException {
        Double value;
        try {
            // Boxed so that the failure path can return null in place of a number.
            value = Double.valueOf(delegate.nextDouble());
        } catch (Throwable th) {
            handleError(th);
            value = null;
        }
        return value;
    }

    @Override
    public boolean beginArray() throws IOException {
        boolean started;
        try {
            delegate.beginArray();
            // Same order as beginObject: the push happens only after the delegate has opened the
            // array.
            tokenStack.push(JsonToken.BEGIN_ARRAY);
            started = true;
        } catch (Throwable th) {
            handleError(th);
            started = false;
        }
        return started;
    }

    @Override
    public Boolean nextBoolean() throws IOException {
        Boolean value;
        try {
            value = Boolean.valueOf(delegate.nextBoolean());
        } catch (Throwable th) {
            handleError(th);
            value = null;
        }
        return value;
    }

    @Override
    public String nextName() throws IOException {
        // A failure is not caught here, so a NAME that cannot be read surfaces to the caller.
        String name = delegate.nextName();
        return name;
    }

    @Override
    public void nextNull() throws IOException {
        delegate.nextNull();
    }

    @Override
    public String nextString() throws IOException {
        String str;
        try {
            str = delegate.nextString();
        } catch (Throwable th) {
            handleError(th);
            str = null;
        }
        return str;
    }

    @Override
    public JsonToken peek() throws IOException {
        JsonToken next = delegate.peek();
        return next;
    }

    @Override
    public void skipValue() throws IOException {
        delegate.skipValue();
    }

    /**
     * Builds the Gson-backed delegate directly from a character stream.
     */
    public DelegatingJsonReader(Reader reader) {
        this(new GsonReader(reader));
    }
}
