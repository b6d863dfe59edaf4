/*
 * Reads a JSON array into a list by applying elementAdapter to each element and dropping every
 * element for which it returns null.
 */
package com.yandex.music.shared.jsonparsing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListAdapter2<T> extends TypeAdapter<List<? extends T>> {

    public final TypeAdapter<T> elementAdapter;

    public ListAdapter2(TypeAdapter<T> elementAdapter, DefaultConstructorMarker marker) {
        this.elementAdapter = elementAdapter;
    }

    @Override // com.yandex.music.shared.jsonparsing.TypeAdapter
    public List<T> read(JsonReader2 reader) throws IOException {
        // When no array could be opened here, the result is null rather than an empty list, so a
        // caller can tell a missing array from an empty one.
        if (!reader.beginArray()) {
            return null;
        }
        ArrayList<T> arrayList = new ArrayList<>();
        while (reader.hasNext()) {
            T element = elementAdapter.read(reader);
            if (element != null) {
                arrayList.add(element);
            }
        }
        reader.endArray();
        return arrayList;
    }
}
