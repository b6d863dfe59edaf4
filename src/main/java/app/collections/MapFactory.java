package app.collections;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

/** Map builders for the Kotlin call sites that take a pair. */
public final class MapFactory {
    private MapFactory() {
    }

    /** An immutable map holding the pair's one entry. */
    public static <K, V> Map<K, V> singletonMap(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }
}
