package purchase;

import io.reactivex.functions.Function;

/**
 * Maps a request's result to kotlin.Unit, for requests whose callers only wait for completion.
 */
public final class UnitMapper {
    public static final Function<Object, kotlin.Unit> toUnit = result -> kotlin.Unit.INSTANCE;

    private UnitMapper() {
    }
}
