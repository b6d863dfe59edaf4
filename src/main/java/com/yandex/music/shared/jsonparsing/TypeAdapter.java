/*
 * Base class for adapters that parse one type from a JsonReader2. fromStream reads an InputStream
 * through a buffered, error-tolerant DelegatingJsonReader.
 */
package com.yandex.music.shared.jsonparsing;

import com.yandex.music.shared.jsonparsing.gson.GsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader2 reader) throws IOException;

    public final T fromStream(InputStream inputStream) throws IOException {
        // InputStreamReader decodes the bytes with the platform default charset. This method does
        // not close the stream or the readers built around it.
        return read(new DelegatingJsonReader(new GsonReader(new BufferedReader(new InputStreamReader(inputStream)))));
    }
}
