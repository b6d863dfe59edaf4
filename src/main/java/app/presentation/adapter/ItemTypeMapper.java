/*
 * Maps an item to its index through a map lookup, usable as a Kotlin function.
 */
package app.presentation.adapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTypeMapper implements Function1<Object, Object> {
    public final Map<Object, Integer> typeIndex = new LinkedHashMap<>();

    public final int indexOf(Object item) {
        Integer num = typeIndex.get(item);
        // Any item without an entry maps to 0, the same as one stored at index 0.
        return num == null ? 0 : num.intValue();
    }

    @Override
    public Object invoke(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return indexOf(item);
    }
}
