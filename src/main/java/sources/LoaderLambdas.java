package sources;

import io.reactivex.functions.Predicate;

import ru.syreno.data.model.updater.UpdateInfo;

/** The loaders' shared filters. */
public final class LoaderLambdas {
    /** A cached update answer counts only while its hold lasts. */
    public static final Predicate<UpdateInfo> CACHED_UPDATE_FILTER = info -> {
        Long expires = info.getExpires();
        return expires != null && expires > System.currentTimeMillis();
    };

    private LoaderLambdas() {
    }
}
