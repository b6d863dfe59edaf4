package app.sport.updates;

import java.util.Comparator;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class PairLongComparator<T> implements Comparator {

    // Orders pairs by their first component read as a long.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Pairs whose first component is a Number, or the casts throw.
        return Intrinsics.compare(((Number) ((Pair) obj).getFirst()).longValue(), ((Number) ((Pair) obj2).getFirst()).longValue());
    }
}
