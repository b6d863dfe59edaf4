package app.sport.updates;

import java.util.Comparator;

import kotlin.Pair;

import comparisons.IntCompare;

public final class PairLongComparator<T> implements Comparator {

    // Orders pairs by their first component read as a long.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Pairs whose first component is a Number, or the casts throw.
        return IntCompare.compare(((Number) ((Pair) obj).a()).longValue(), ((Number) ((Pair) obj2).a()).longValue());
    }
}
