package combine;

import java.util.List;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.collections.EmptyList;

/**
 * The loaders' two-source combiners: TO_PAIR pairs the two values as they come; WITH_PROFILE pairs
 * the two lists that two results hold, an empty list standing for a result without a value.
 */
public final class Combiners implements BiFunction {
    public static final Combiners TO_PAIR = new Combiners(0);
    public static final Combiners WITH_PROFILE = new Combiners(1);

    public final int kind;

    public Combiners(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind == 0) {
            return new Pair<>(first, second);
        }
        return new Pair<>(listOf(first), listOf(second));
    }

    private static List<?> listOf(Object result) {
        Object value = result instanceof error.ValueHolder ? ((error.ValueHolder<?>) result).value
                : result instanceof app.error.ValueHolder ? ((app.error.ValueHolder<?>) result).value : result;
        return value instanceof List ? (List<?>) value : EmptyList.INSTANCE;
    }
}
