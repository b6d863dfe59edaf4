/*
 * Reports deep-link navigation and deep-link failures. trackNavigated maps a DeepLinkDestination
 * to a screen value, and only for destinations that have one it sends "Application.Link.Navigated"
 * with the source type, the raw link and a from/to pair. trackError accepts a null uri and sends
 * "Application.Link.ErrorRaised" with the source type and link only. Both methods get the source
 * type from the nested LinkSourceResolver through the shared static instance.
 */
package app.analytics;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import app.utils2.AppHelpers;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.domain.evgen.DeepLinkDestination;
import utm.UtmParam;

public final class DeepLinkAnalytics {
    /**
     * Shared instance passed as the first argument to resolveSourceType by both tracking methods.
     */
    public static final LinkSourceResolver LINK_SOURCE_RESOLVER = new LinkSourceResolver();
    public final EvgenAnalytics analytics;

    /**
     * Works out whether a link came from the TV remote or from outside the app by looking at its
     * UTM tags.
     */
    public static final class LinkSourceResolver {
        // A link carrying the TV remote UTM parameter counts as opened from the remote
        public static final EvgenAnalytics.LinkSourceType resolveSourceType(LinkSourceResolver linkSourceResolver, Uri uri) {
            boolean fromRemote;
            ArrayList<UtmParam> list = (ArrayList) AppHelpers.parseUtmTags(uri);
            // With no UTM tags the loop is skipped and the link counts as external.
            if (!list.isEmpty()) {
                Iterator<UtmParam> iterator = list.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        // One REMOTE_CONTROL tag is enough. The scan stops at the first match.
                        if (Intrinsics.areEqual(iterator.next(), UtmParam.RemoteControlParam.REMOTE_CONTROL)) {
                            fromRemote = true;
                            break;
                        }
                    } else {
                        fromRemote = false;
                        break;
                    }
                }
            } else {
                fromRemote = false;
            }
            // A link with no tags, or with tags that include no REMOTE_CONTROL, gives
            // ExternalLink.
            return fromRemote ? EvgenAnalytics.LinkSourceType.TvRemote : EvgenAnalytics.LinkSourceType.ExternalLink;
        }
    }

    public DeepLinkAnalytics(EvgenAnalytics evgenAnalytics) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    /**
     * Sends a navigation event for a deep link. The uri is read only after a screen value is
     * found, and it must then be non-null. A destination with no case below throws
     * NoWhenBranchMatchedException.
     */
    public final void trackNavigated(DeepLinkDestination deepLinkDestination, Uri uri) {
        Intrinsics.checkNotNullParameter(deepLinkDestination, "destination");
        // Staying null means the destination has no screen value, and the check after the switch
        // then skips sending.
        EvgenAnalytics.ApplicationLinkNavigatedTo to = null;
        switch (deepLinkDestination) {
            case LAUNCH:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.Launch;
                break;
            case SEARCH:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.SearchTabScreen;
                break;
            case MY_FILMS:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.MyMoviesScreen;
                break;
            case STORE:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.ShopScreen;
                break;
            case FAVORITES:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.BookmarksScreen;
                break;
            case PERSONAL_CONTENT:
            case TV:
            case TV_CHANNEL:
                // These three destinations leave to null, so no event is sent for them.
                break;
            case PURCHASES:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.PurchasesScreen;
                break;
            case MUSIC:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.MusicTab;
                break;
            case SPORT:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.SportScreen;
                break;
            case PROFILE:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.ProfileScreen;
                break;
            case SELECTION_WINDOW:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.ShowcaseScreen;
                break;
            case SELECTION:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.SelectionScreen;
                break;
            case FILM:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.MovieCardScreen;
                break;
            case EPISODE:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.SerialStructureScreen;
                break;
            case PERSON:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.PersonCardScreen;
                break;
            case SPORT_COMPETITION:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.SportCompetitionScreen;
                break;
            case SPORT_TEAM:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.SportTeamScreen;
                break;
            case MUSIC_PLAYER:
                to = EvgenAnalytics.ApplicationLinkNavigatedTo.MusicPlayerScreen;
                break;
            // A constant later added to DeepLinkDestination must get a case here, or every call
            // with it throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (to != null) {
            EvgenAnalytics analytics = this.analytics;
            EvgenAnalytics.LinkSourceType sourceType = LinkSourceResolver.resolveSourceType(LINK_SOURCE_RESOLVER, uri);
            String link = uri.toString();
            Intrinsics.checkNotNullExpressionValue(link, "uri.toString()");
            Objects.requireNonNull(analytics);
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("sourceType", sourceType.getEventValue());
            params.put("link", link);
            params.put("from", "link");
            params.put("to", to.getEventValue());
            // This event's meta has empty nested params, with no schema version entry.
            params.put("_meta", analytics.buildMeta(1, new HashMap<>()));
            analytics.sendEvent("Application.Link.Navigated", params);
        }
    }

    /**
     * Reports a deep link that failed. With a null uri the source type is Unknown and the link is
     * "". No from/to pair is sent.
     */
    public final void trackError(Uri uri) {
        EvgenAnalytics analytics = this.analytics;
        String link = null;
        EvgenAnalytics.LinkSourceType sourceType;
        if (uri == null) {
            sourceType = null;
        } else {
            sourceType = LinkSourceResolver.resolveSourceType(LINK_SOURCE_RESOLVER, uri);
        }
        // Covers the null-uri path, where no UTM tags can be read.
        if (sourceType == null) {
            sourceType = EvgenAnalytics.LinkSourceType.Unknown;
        }
        if (uri != null) {
            link = uri.toString();
        }
        if (link == null) {
            link = "";
        }
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(link, "link");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sourceType", sourceType.getEventValue());
        params.put("link", link);
        params.put("_meta", analytics.buildMeta(1, new HashMap<>()));
        analytics.sendEvent("Application.Link.ErrorRaised", params);
    }
}
