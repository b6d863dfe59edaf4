package sources;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Pair;

import ru.syreno.data.model.updater.UpdateInfo;

/** The loaders' shared filters. */
public final class LoaderLambdas {
    /** A cached update answer counts only while its hold lasts. */
    public static final Predicate<UpdateInfo> CACHED_UPDATE_FILTER = info -> {
        Long expires = info.getExpires();
        return expires != null && expires > System.currentTimeMillis();
    };

    /** An image that could not be loaded gives an empty image and an empty blurred copy. */
    public static final Function<Throwable, Pair<Drawable, Drawable>> IMAGE_PAIR_FALLBACK =
            error -> new Pair<>(new ColorDrawable(), new ColorDrawable());

    private LoaderLambdas() {
    }
}
