/*
 * Base for comparators that rank keys by a fixed position table. toIndexMap builds the table from
 * an array, validateIndices checks that every expected key has its own position, and
 * compareByIndex orders two keys by position. Keys absent from the table all share missingIndex,
 * so they sort together, either first or last.
 */
package app.player.streams;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class StreamOrderComparator<T> implements Comparator<T> {

    public final int missingIndex;

    public StreamOrderComparator(boolean z, int i) {
        // When bit 0 of i is set, z is ignored and treated as false.
        if ((i & 1) != 0) {
            z = false;
        }
        // A true z gives Integer.MIN_VALUE, so missing keys sort before all listed ones; a false z
        // gives MAX_VALUE, so they sort after them.
        this.missingIndex = z ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }

    public static final <T> Map<T, Integer> validateIndices(Map<T, Integer> map, Iterable<? extends T> iterable) {
        Set linkedHashSet = new LinkedHashSet();
        for (Object obj : iterable) {
            Integer num = map.get(obj);
            if (num == null) {
                throw new IllegalStateException(obj + " is not ordered!");
            } else if (linkedHashSet.contains(num.intValue())) {
                throw new IllegalStateException("Index " + num + " is used twice!");
            } else {
                linkedHashSet.add(num.intValue());
            }
        }
        return map;
    }

    public static final <T> Map<T, Integer> toIndexMap(T[] tArr) {
        Map linkedHashMap = new LinkedHashMap();
        int length = tArr.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            linkedHashMap.put(tArr[i], Integer.valueOf(i2));
            i++;
            i2++;
        }
        return linkedHashMap;
    }

    public final <T> int compareByIndex(Map<T, Integer> map, T t, T t2) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Integer num = map.get(t);
        int intValue = num == null ? this.missingIndex : num;
        num = map.get(t2);
        int intValue2 = num == null ? this.missingIndex : num;
        // Explicit comparisons avoid the overflow that subtraction would hit with MIN_VALUE or
        // MAX_VALUE; e.g. a missing key (MAX_VALUE) against index 0 returns 1.
        if (intValue < intValue2) {
            return -1;
        }
        return intValue > intValue2 ? 1 : 0;
    }
}
