/*
 * Opens a film from a film deep link. handleUri requires a filmId query parameter and first lets
 * the optional PartnerBindingHandler take over the link. Otherwise it routes to the player when
 * action is play, and to the film details screen in every other case. Film statistics and the FILM
 * destination are recorded only when a film screen opens; a missing filmId records a reason plus
 * an error and returns false.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import app.analytics.DeepLinkAnalytics;
import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.utils.SecurityUtilsKt;

import java.util.Collection;
import java.util.List;

import ru.syreno.domain.evgen.DeepLinkDestination;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.model.FilmPathType;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.FilmReferrerType;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.playerdata.FilmPlayerData;
import ru.syreno.domain.model.playerdata.PreviousDestination;
import ru.syreno.domain.stat.DeepLinkStat;

public final class FilmDeepLinkHandler extends BaseDeepLinkHandler {

    /**
     * The only pair this handler claims: scheme kpatv with authority film.
     */
    public static final List<SchemeAndAuthority> supportedSchemes = SecurityUtilsKt.listOf(
            new SchemeAndAuthority("kpatv", "film"));

    public final DeepLinkAnalytics router;

    /**
     * May be null; handleUri then skips the partner step.
     */
    public final PartnerBindingHandler partnerHandler;

    public final DeepLinkStat stat;

    public FilmDeepLinkHandler(DeepLinkStat stat, DeepLinkAnalytics router,
                               PartnerBindingHandler partnerHandler) {
        this.stat = stat;
        this.router = router;
        this.partnerHandler = partnerHandler;
    }

    @Override // deeplink.DeepLinkHandler
    public Collection<SchemeAndAuthority> getSchemes() {
        return supportedSchemes;
    }

    @Override // deeplink.BaseDeepLinkHandler
    public boolean handleUri(Navigator navigator, boolean navigationFlag, int navigationCode, Intent deepLink,
                             Uri uri, DeepLinkCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        // An empty filmId is not rejected here; only an absent parameter fails.
        String queryParameter = uri.getQueryParameter("filmId");
        if (queryParameter == null) {
            this.stat.trackFilmWithReason(uri, "Param \"filmId\" is not found");
            this.router.trackError(uri);
            return false;
        }
        PartnerBindingHandler partnerBindingHandler = this.partnerHandler;
        // A partner link that is taken over returns true at once, so neither film navigation nor
        // film statistics happen. A null partnerHandler counts as not handled.
        if (partnerBindingHandler == null ? false : partnerBindingHandler.handle(uri, navigator, deepLink)) {
            return true;
        }
        // areEqual accepts null, so a missing action falls to the details branch. For example,
        // filmId=123 with action=play opens the player, while any other action value opens
        // details.
        if (kotlin.jvm.internal.Intrinsics.areEqual(uri.getQueryParameter("action"), "play")) {
            openFilmPlayer(navigator, navigationFlag, navigationCode, queryParameter);
        } else {
            openFilmDetails(navigator, navigationFlag, navigationCode, deepLink, queryParameter, uri);
        }
        this.stat.trackFilm(queryParameter, uri);
        this.router.trackNavigated(DeepLinkDestination.FILM, uri);
        return true;
    }

    /**
     * Passes the incoming Intent and a FilmReferrer of type DEEPLINK with path TARGET, carrying
     * the raw target query value, which is null when absent.
     */
    public final void openFilmDetails(Navigator navigator, boolean navigationFlag, int navigationCode, Intent intent, String filmId, Uri uri) {
        NavigationHelper.navigate(navigator, "FILM_DETAILS", navigationFlag, false, navigationCode, null, intent, new Object[]{new FilmId(filmId), new FilmReferrer(FilmReferrerType.DEEPLINK, null, null, null, FilmPathType.TARGET,
                uri.getQueryParameter("target"))});
    }

    /**
     * Unlike details, no Intent is passed here. The player gets a Movie built with LAUNCH_PAGE as
     * its source block and DEEPLINK_WITH_PLAY_ACTION as previous destination.
     */
    public final void openFilmPlayer(Navigator navigator, boolean navigationFlag, int navigationCode, String filmId) {
        FromBlock fromBlock = FromBlock.LAUNCH_PAGE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromBlock, "fromBlock");
        NavigationHelper.navigate(navigator, "PLAY_CONTENT", navigationFlag, false, navigationCode, null, null,
                new Object[]{new FilmPlayerData.Movie(fromBlock, filmId, null, null, false), PreviousDestination.DEEPLINK_WITH_PLAY_ACTION});
    }
}
