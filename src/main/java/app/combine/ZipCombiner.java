package app.combine;

import io.reactivex.functions.BiFunction;

/**
 * Combines a retried error with its attempt number; the attempt number goes on to the retry delay.
 */
public final class ZipCombiner implements BiFunction<Throwable, Integer, Integer> {
    public static final ZipCombiner ERROR_WITH_ATTEMPT = new ZipCombiner();

    @Override
    public Integer apply(Throwable error, Integer attempt) {
        return attempt;
    }
}
