/*
 * Routes a home deep link to the HOME screen, optionally preselecting a page chosen from the page
 * query parameter. The favorites, tv, music and sport pages are each gated by a supplier invoked
 * on every call, so a disabled feature behaves like an unknown value. Navigation to HOME always
 * happens, even with no page. Afterwards it records either the page and its analytics destination,
 * or a reason (invalid versus missing) plus an error; handleUri returns true in every case.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import app.analytics.DeepLinkAnalytics;
import app.featureflags.FeatureFlagState;
import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.utils.SecurityUtilsKt;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.syreno.domain.evgen.DeepLinkDestination;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.domain.stat.DeepLinkStat;

public final class HomeDeepLinkHandler extends BaseDeepLinkHandler {

    public static final List<SchemeAndAuthority> supportedSchemes = SecurityUtilsKt.listOf(new SchemeAndAuthority("kpatv", "home"));

    /**
     * Suppliers are invoked per link rather than read once, so flag changes take effect without
     * rebuilding the handler.
     */
    public final kotlin.jvm.functions.Function0<FeatureFlagState> favoritesFlag;

    public final kotlin.jvm.functions.Function0<Boolean> musicEnabled;

    public final DeepLinkAnalytics router;

    public final DeepLinkStat stat;

    public final kotlin.jvm.functions.Function0<Boolean> sportEnabled;

    public final kotlin.jvm.functions.Function0<Boolean> tvEnabled;

    /**
     * Only favoritesFlag is null-checked here; the other suppliers and collaborators are stored as
     * given.
     */
    public HomeDeepLinkHandler(kotlin.jvm.functions.Function0<FeatureFlagState> favoritesFlag, kotlin.jvm.functions.Function0<Boolean> sportEnabled,
                               kotlin.jvm.functions.Function0<Boolean> musicEnabled, kotlin.jvm.functions.Function0<Boolean> tvEnabled,
                               DeepLinkStat stat, DeepLinkAnalytics router) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritesFlag, "favoritesFlag");
        this.favoritesFlag = favoritesFlag;
        this.sportEnabled = sportEnabled;
        this.musicEnabled = musicEnabled;
        this.tvEnabled = tvEnabled;
        this.stat = stat;
        this.router = router;
    }

    @Override // deeplink.DeepLinkHandler
    public Collection<SchemeAndAuthority> getSchemes() {
        return supportedSchemes;
    }

    @Override // deeplink.BaseDeepLinkHandler
    public boolean handleUri(Navigator navigator, boolean navigationFlag, int navigationCode, Intent deepLink,
                             Uri uri, DeepLinkCallback callback) {
        kotlin.Unit unit;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        // Page values are matched exactly, so any difference in case or spacing falls to default
        // and leaves pageType null.
        String queryParameter = uri.getQueryParameter("page");
        PageType pageType = null;
        // The null guard is required because a Java switch on a null String throws
        // NullPointerException.
        if (queryParameter != null) {
            switch (queryParameter) {
                case "purchases":
                    pageType = PageType.PURCHASES;
                    break;
                case "favorites":
                    // Favorites needs the flag state's visible field to be true; otherwise
                    // pageType stays null and the link is later reported as invalid.
                    if (this.favoritesFlag.invoke().visible) {
                        pageType = PageType.FAVORITES;
                    }
                    break;
                case "search":
                    pageType = PageType.SEARCH;
                    break;
                case "profile":
                    pageType = PageType.PROFILE;
                    break;
                case "tv":
                    if (this.tvEnabled.invoke().booleanValue()) {
                        pageType = PageType.TV;
                    }
                    break;
                case "music":
                    if (this.musicEnabled.invoke().booleanValue()) {
                        pageType = PageType.MUSIC;
                    }
                    break;
                case "sport":
                    if (this.sportEnabled.invoke().booleanValue()) {
                        pageType = PageType.SPORT;
                    }
                    break;
                case "store":
                    pageType = PageType.STORE;
                    break;
                // subscription and myfilms both open MY_FILMS, and store and transactions both
                // open STORE, so distinct links can land on one page.
                case "subscription":
                    pageType = PageType.MY_FILMS;
                    break;
                case "myfilms":
                    pageType = PageType.MY_FILMS;
                    break;
                case "transactions":
                    pageType = PageType.STORE;
                    break;
                default:
                    break;
            }
        }
        // The page argument may be null, in which case HOME opens with no preselected page;
        // navigation runs before any tracking.
        NavigationHelper.navigate(navigator, "HOME", navigationFlag, false, navigationCode, null, deepLink, new Object[]{pageType});
        // unit stays null exactly when no page was resolved, and that null is what selects the
        // error reporting below.
        if (pageType == null) {
            unit = null;
        } else {
            this.stat.trackHome(pageType, uri);
            DeepLinkDestination destination;
            // Maps each page to its analytics destination one to one. No page value above produces
            // PERSONAL_CONTENT, and a PageType constant not listed here would throw.
            switch (pageType) {
                case MY_FILMS:
                    destination = DeepLinkDestination.MY_FILMS;
                    break;
                case STORE:
                    destination = DeepLinkDestination.STORE;
                    break;
                case SEARCH:
                    destination = DeepLinkDestination.SEARCH;
                    break;
                case FAVORITES:
                    destination = DeepLinkDestination.FAVORITES;
                    break;
                case PERSONAL_CONTENT:
                    destination = DeepLinkDestination.PERSONAL_CONTENT;
                    break;
                case PURCHASES:
                    destination = DeepLinkDestination.PURCHASES;
                    break;
                case SPORT:
                    destination = DeepLinkDestination.SPORT;
                    break;
                case MUSIC:
                    destination = DeepLinkDestination.MUSIC;
                    break;
                case PROFILE:
                    destination = DeepLinkDestination.PROFILE;
                    break;
                case TV:
                    destination = DeepLinkDestination.TV;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (destination != null) {
                this.router.trackNavigated(destination, uri);
            }
            unit = kotlin.Unit.INSTANCE;
        }
        // Example: page=sport with sport disabled reports 'Param "page" is invalid: sport', while
        // no page parameter reports 'Param "page" is not found'; both then call trackError.
        if (unit == null) {
            if (queryParameter != null) {
                this.stat.trackHomeWithReason(uri, "Param \"page\" is invalid: " + queryParameter);
                // Setting unit here keeps the following not-found check from also firing.
                unit = kotlin.Unit.INSTANCE;
            }
            if (unit == null) {
                this.stat.trackHomeWithReason(uri, "Param \"page\" is not found");
            }
            this.router.trackError(uri);
        }
        // Returns true even for an invalid or missing page, since HOME was still opened.
        return true;
    }
}
