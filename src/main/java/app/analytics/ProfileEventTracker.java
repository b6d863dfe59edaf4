/*
 * Implements ProfileAnalytics by turning profile screen actions into analytics events. Each method
 * either forwards to a dedicated client method or builds an insertion-ordered map, attaches
 * "_meta" and calls trackEvent. trackNavigation converts the domain destination into the client's
 * destination enum before sending. The analytics client set in the constructor is the only state.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.dispatch.ErrorMapFiller;
import app.dispatch.MapBuilder;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.domain.analytics.ProfileAnalytics;

public final class ProfileEventTracker implements ProfileAnalytics {
    public final EvgenAnalytics analytics;

    public ProfileEventTracker(EvgenAnalytics evgenAnalytics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    /**
     * Derives type, title and message from the throwable the same way PersonCardAnalytics.logError
     * does.
     */
    @Override // ru.syreno.domain.analytics.ProfileAnalytics
    public void trackError(Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(throwable);
        String errorTitle = ErrorMapper.getErrorName(throwable);
        String errorMessage = ErrorMapper.getErrorMessage(throwable);
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorType, "errorType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorTitle, "errorTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // Checks the empty request id literal, so this check can never fail.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "requestId");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        ErrorMapFiller.fill(errorType, map, "errorType", "errorTitle", errorTitle);
        // The message and an empty requestId are written to the map. The map MapBuilder.put
        // returns is the meta sent at version 1.
        map.put("_meta", evgenAnalytics.buildMeta(1, MapBuilder.put(map, "errorMessage", errorMessage, "requestId", "")));
        evgenAnalytics.trackEvent("Profile.ErrorRaised", map);
    }

    @Override // ru.syreno.domain.analytics.ProfileAnalytics
    public void trackEnabled(boolean enabled) {
        // Forwards the flag unchanged to the client's profile-showed event and builds no map here.
        this.analytics.trackProfileShowed(enabled);
    }

    @Override // ru.syreno.domain.analytics.ProfileAnalytics
    public void trackNavigation(ProfileAnalytics.NavigatedTo navigatedTo) {
        EvgenAnalytics.ProfileNavigatedV2To profileNavigatedV2To;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigatedTo, "navigatedTo");
        EvgenAnalytics evgenAnalytics = this.analytics;
        // Each of the thirteen listed destinations maps to one client value. An unlisted
        // destination throws NoWhenBranchMatchedException, so a new NavigatedTo constant needs a
        // branch here.
        switch (navigatedTo) {
            case ALL_PROFILES:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.AllProfilesScreen;
                break;
            case AUTH:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.AuthScreen;
                break;
            case CASHBACK:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.Cashback;
                break;
            case DOWNLOADS:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.DownloadsScreen;
                break;
            case LICENSE_AGREEMENT:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.LicenseAgreementScreen;
                break;
            case MOVIE_FOLDERS:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.MovieFoldersScreen;
                break;
            case NEW_PROFILE:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.NewProfileScreen;
                break;
            case PERSON_FOLDERS:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.PersonFoldersScreen;
                break;
            case PURCHASES:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.PurchasesScreen;
                break;
            case SEARCH_HISTORY:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.SearchHistoryScreen;
                break;
            case SETTINGS:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.SettingsScreen;
                break;
            case SUPPORT_CHAT:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.SupportChat;
                break;
            case SUPPORT_SCREEN:
                profileNavigatedV2To = EvgenAnalytics.ProfileNavigatedV2To.SupportScreen;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileNavigatedV2To, "to");
        Map<String, Object> map = new LinkedHashMap<>();
        // Navigation from this screen is always reported as user-driven, so autoShowed is "false",
        // and the origin is always "profile_screen".
        map.put("autoShowed", String.valueOf(false));
        map.put("to", profileNavigatedV2To.getEventValue());
        map.put("from", "profile_screen");
        map.put("_meta", evgenAnalytics.buildMeta(2, new HashMap<>()));
        evgenAnalytics.trackEvent("Profile.Navigated", map);
    }

    @Override // ru.syreno.domain.analytics.ProfileAnalytics
    public void trackProfile(long profileId) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        // Boxing and then converting gives the plain decimal text, so profile 7 is sent as "7".
        String newSubprofileId = String.valueOf(Long.valueOf(profileId));
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSubprofileId, "newSubprofileId");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("newSubprofileId", newSubprofileId);
        com.google.android.exoplayer2.ui.m_2.a(evgenAnalytics, 2, map, "_meta");
        evgenAnalytics.trackEvent("NewProfile.Succeed", map);
    }

    @Override // ru.syreno.domain.analytics.ProfileAnalytics
    public void trackOpened() {
        EvgenAnalytics evgenAnalytics = this.analytics;
        LinkedHashMap map = EventMapFactory.createMap(evgenAnalytics);
        com.google.android.exoplayer2.ui.m_2.a(evgenAnalytics, 1, map, "_meta");
        evgenAnalytics.trackEvent("NewProfile.Showed", map);
    }

    @Override // ru.syreno.domain.analytics.ProfileAnalytics
    public void trackProfileSelected(long profileId, boolean isTargetMaster, boolean autoShowed) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        String targetProfileId = String.valueOf(Long.valueOf(profileId));
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetProfileId, "targetProfileId");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("autoShowed", String.valueOf(autoShowed));
        map.put("targetProfileId", targetProfileId);
        map.put("isTargetMaster", String.valueOf(isTargetMaster));
        map.put("_meta", evgenAnalytics.buildMeta(1, new HashMap<>()));
        evgenAnalytics.trackEvent("Profile.Profile.Selected", map);
    }
}
