package app.android.res;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairListKt {
    /**
     * Keeps pairs whose second is non-null, in input order. The pair objects are added as they are,
     * and an empty input gives an empty list.
     */
    public static final <K, V> List<Pair<K, V>> filterPairsWithNonNullSecond(List<? extends Pair<? extends K, ? extends V>> $this$filterPairsWithNonNullSecond) {
        Intrinsics.checkNotNullParameter($this$filterPairsWithNonNullSecond, "<this>");
        Collection destination$iv$iv$iv = new ArrayList();
        for (Object element$iv$iv : $this$filterPairsWithNonNullSecond) {
            Pair pair = (Pair) element$iv$iv;
            Pair it = pair.getSecond() != null ? pair : null;
            if (it != null) {
                destination$iv$iv$iv.add(element$iv$iv);
            }
        }
        return (List) destination$iv$iv$iv;
    }
}
