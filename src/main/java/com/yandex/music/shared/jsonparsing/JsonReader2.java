/*
 * Abstracts a streaming JSON reader so that adapters can run on the Gson-backed reader or on a
 * wrapper around it. The begin methods report whether a container was opened, and the boxed next
 * methods let an implementation return null, as DelegatingJsonReader does for a value that fails
 * to read.
 */
package com.yandex.music.shared.jsonparsing;

import com.google.gson.stream.JsonToken;

import java.io.Closeable;
import java.io.IOException;

public interface JsonReader2 extends Closeable {
    boolean beginArray() throws IOException;

    boolean beginObject() throws IOException;

    @Override
    void close() throws IOException;

    void endArray() throws IOException;

    void endObject() throws IOException;

    boolean hasNext() throws IOException;

    Boolean nextBoolean() throws IOException;

    Double nextDouble() throws IOException;

    Integer nextInt() throws IOException;

    Long nextLong() throws IOException;

    String nextName() throws IOException;

    void nextNull() throws IOException;

    String nextString() throws IOException;

    JsonToken peek() throws IOException;

    void skipValue() throws IOException;
}
