package app.presentation.adapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import compare.g_2;

public final class ItemTypeMapper implements Function1<Object, Object> {
    public final Map<Object, Integer> typeIndex = new LinkedHashMap<>();

    public final int indexOf(Object item) {
        Integer num = typeIndex.get(item);
        // Items that are not in the map share type 0.
        return num == null ? 0 : num.intValue();
    }

    @Override
    public Object invoke(Object item) {
        g_2.f(item, "item");
        return indexOf(item);
    }
}
