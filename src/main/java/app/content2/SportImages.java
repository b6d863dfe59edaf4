package app.content2;

import android.graphics.drawable.Drawable;

import app.android.res.Tuple4;
import app.core2.DispatchHandler;
import app.error.ValueHolder;
import app.functions.Function1;
import app.utils2.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.utils.ObservableUtilsKt;

/** ContentUtils' sport image loader, on its own because it combines through the shared DispatchHandler. */
public final class SportImages {
    /**
     * Loads the cover at 1920x1080 and two team logos at 270x270, then combines all three with the
     * item.
     */
    public static final Observable<Tuple4<SportItem.SportItemWithCover, Drawable, Drawable, Drawable>> createSportImageObservable(final SportItem.SportItemWithCover sportItemWithCover, final Function1<? super String, ? extends Observable<Drawable>> function1) {
        Intrinsics.checkNotNullParameter(function1, "imageLoader");
        final Observable<ValueHolder<Drawable>> loadImage = AppHelpers.loadImage(function1, sportItemWithCover.getCoverUrl(), "1920x1080");
        // Only BaseSportEvent items have team logos; for any other item both logo loads get a null
        // URL.
        final boolean b = sportItemWithCover instanceof SportItem.BaseSportEvent;
        SportItem.BaseSportEvent sportEvent = null;
        SportItem.BaseSportEvent baseSportEvent;
        if (b) {
            baseSportEvent = (SportItem.BaseSportEvent) sportItemWithCover;
        } else {
            baseSportEvent = null;
        }
        String teamLogoUrl;
        if (baseSportEvent == null) {
            teamLogoUrl = null;
        } else {
            teamLogoUrl = baseSportEvent.getTeamLogoUrl(0);
        }
        final Observable<ValueHolder<Drawable>> loadImage2 = AppHelpers.loadImage(function1, teamLogoUrl, "270x270");
        if (b) {
            sportEvent = (SportItem.BaseSportEvent) sportItemWithCover;
        }
        String teamLogoUrl2;
        if (sportEvent == null) {
            teamLogoUrl2 = null;
        } else {
            teamLogoUrl2 = sportEvent.getTeamLogoUrl(1);
        }
        return Observable.zip(ObservableUtilsKt.defaultIfEmpty(loadImage), ObservableUtilsKt.defaultIfEmpty(loadImage2), ObservableUtilsKt.defaultIfEmpty(AppHelpers.loadImage(function1, teamLogoUrl2, "270x270")), new DispatchHandler(sportItemWithCover));
    }
}
