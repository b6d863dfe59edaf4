/*
 * Opens the sport-competition screen for deep links whose scheme is kpatv and whose authority is
 * sportcompetition, the single pair that getSchemes reports. handleUri first asks the enabled
 * supplier and then reads the competitionId query parameter. When the parameter is present, it
 * navigates and records a success in both trackers. When it is missing, it records the reason and
 * an error, and the call returns false.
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
import ru.syreno.domain.model.SportCompetitionId;
import ru.syreno.domain.stat.DeepLinkStat;

public final class SportCompetitionDeepLinkHandler extends BaseDeepLinkHandler {
    /**
     * Read again on each handleUri call; a false result makes the handler decline before anything
     * is read or tracked.
     */
    public final kotlin.jvm.functions.Function0<Boolean> enabled;
    public final DeepLinkStat stat;
    public final DeepLinkAnalytics tracker;

    public SportCompetitionDeepLinkHandler(kotlin.jvm.functions.Function0<Boolean> enabled, DeepLinkStat deepLinkStat, DeepLinkAnalytics deepLinkAnalytics) {
        this.enabled = enabled;
        this.stat = deepLinkStat;
        this.tracker = deepLinkAnalytics;
    }

    @Override
    public Collection<SchemeAndAuthority> getSchemes() {
        return linkTypes;
    }

    @Override
    public boolean handleUri(Navigator navigator, boolean replace, int i, Intent intent, Uri uri, DeepLinkCallback deepLinkCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "deepLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        // Stays null until navigation has run, so the null check below is what selects the failure
        // branch.
        Boolean bool = null;
        if (!this.enabled.invoke().booleanValue()) {
            return false;
        }
        // A parameter that is present with an empty value still comes back as an empty, non-null
        // string, so it navigates with an empty id.
        String queryParameter = uri.getQueryParameter("competitionId");
        if (queryParameter != null) {
            // Navigation comes before tracking, so an exception thrown while navigating means
            // neither success event is recorded.
            NavigationHelper.navigate(navigator, "SPORT_COMPETITION", replace, false, i, null, intent,
                    new Object[]{new SportCompetitionId(queryParameter)});
            this.stat.trackSportCompetition(queryParameter, uri);
            this.tracker.trackNavigated(DeepLinkDestination.SPORT_COMPETITION, uri);
            bool = Boolean.TRUE;
        }
        if (bool == null) {
            // Reached only when competitionId is absent; the reason text names the missing
            // parameter.
            this.stat.trackSportCompetitionWithReason(uri, "Param \"competitionId\" is not found");
            this.tracker.trackError(uri);
            bool = Boolean.FALSE;
        }
        return bool.booleanValue();
    }

    /**
     * Created once for the class and returned as-is by getSchemes.
     */
    public static final List<SchemeAndAuthority> linkTypes = SecurityUtilsKt.listOf(new SchemeAndAuthority("kpatv", "sportcompetition"));
}
