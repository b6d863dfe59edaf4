package sources;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Pair;

import app.sport.SportSelection;
import app.util2.ApiUtilsKt;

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

    /** A competition keeps only the sport items the app can show, as a team does. */
    public static final Function<SportSelection.CompetitionSelection, SportSelection.CompetitionSelection> COMPETITION_MAPPER =
            selection -> SportSelection.CompetitionSelection.copyCompetition(selection, null, null, null, null,
                    ApiUtilsKt.filterSportItems(selection.getItems()), 15);

    private LoaderLambdas() {
    }
}
