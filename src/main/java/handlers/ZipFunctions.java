package handlers;

import app.error.ValueHolder;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;

/**
 * Zippers that pair the items of two loads.
 */
public final class ZipFunctions implements BiFunction<Object, Object, Pair<Object, Object>> {
    /** A series' seasons with the episode to play, which comes in its holder (null where none). */
    public static final ZipFunctions SEASONS_AND_EPISODE = new ZipFunctions();

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, ((ValueHolder<?>) second).value);
    }
}
