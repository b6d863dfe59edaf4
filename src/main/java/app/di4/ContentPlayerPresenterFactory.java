/*
 * Builds a ContentPlayerViewModelFactory for the content player screen out of fourteen injected
 * dependencies. The constructor only stores a module and fourteen Providers. Each call to get()
 * pulls one value from every Provider in constructor order, checks the module and each value for
 * null, and passes the fourteen values to a newly made ContentPlayerViewModelFactory in that
 * class's own argument order. A null from any Provider makes get() throw before anything is built.
 * The fields are final, so the same Providers serve every call.
 */
package app.di4;

import java.util.Objects;

import app.android.res.PageSource;
import app.android.res.PlaybackRepository;
import app.android.res.SubprofileCheck;
import app.loaders.SportEventLoader;
import app.preferences.WatchedContentIdPreference;
import app.reporting.EventTracker;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import purchase.ContentBonusLoader;
import purchase.ContentUserRatingRequest;
import purchase.PlayerDataFetcher;
import purchase.PurchaseLoader;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.tv.presentation.player.ContentPlayerActivity;
import storecheck.StoreAvailabilityChecker;
import javax.inject.Provider;

/**
 * Implements the raw dagger.internal.Factory type, so get() is declared to return Object and
 * callers receive the built factory untyped.
 */
public final class ContentPlayerPresenterFactory implements Factory {
    public final Provider<ContentPlayerActivity> activityProvider;
    /**
     * Supplies the PageSource that get() checks and passes on as ageRestrictionChecker.
     */
    public final Provider<PageSource> ageRestrictionCheckerProvider;
    public final Provider<PlaybackRepository> contentManifestRepositoryProvider;
    /**
     * Supplies the EventTracker that get() passes on as errorMetadata.
     */
    public final Provider<EventTracker> errorMetadataProvider;
    public final Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;
    /**
     * Supplies the ContentBonusLoader that get() passes on as getContentMetadataInteractor.
     */
    public final Provider<ContentBonusLoader> getContentMetadataInteractorProvider;
    public final Provider<ContentUserRatingRequest> getContentUserRatingInteractorProvider;
    public final Provider<GetContentDataInteractor> getContentDataInteractorProvider;
    public final Provider<SportEventLoader> getSportEventInteractorProvider;
    /**
     * Supplies the PlayerDataFetcher passed on as getStartTvChannelInteractor.
     */
    public final Provider<PlayerDataFetcher> getStartTvChannelInteractorProvider;
    public final Provider<PurchaseLoader> getUserSubscriptionInteractorProvider;
    /**
     * Supplies the StoreAvailabilityChecker passed on as inAppSettings.
     */
    public final Provider<StoreAvailabilityChecker> inAppSettingsProvider;
    /**
     * A null module is accepted here but makes every later get() throw.
     */
    public final ContentPlayerModule module;
    public final Provider<SubprofileCheck> userSubprofileSubscriptionCheckerProvider;
    public final Provider<WatchedContentIdPreference> watchedContentIdPreferenceProvider;

    /**
     * Stores the module and each Provider without calling any of them, so no dependency is created
     * until get() runs. The parameter order is the order in which get() later fetches.
     */
    public ContentPlayerPresenterFactory(ContentPlayerModule module, Provider<ContentPlayerActivity> activityProvider, Provider<GetContentDataInteractor> getContentDataInteractorProvider, Provider<ContentBonusLoader> getContentMetadataInteractorProvider, Provider<SportEventLoader> getSportEventInteractorProvider, Provider<PlayerDataFetcher> getStartTvChannelInteractorProvider, Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider, Provider<PurchaseLoader> getUserSubscriptionInteractorProvider, Provider<ContentUserRatingRequest> getContentUserRatingInteractorProvider, Provider<SubprofileCheck> userSubprofileSubscriptionCheckerProvider, Provider<PlaybackRepository> contentManifestRepositoryProvider, Provider<WatchedContentIdPreference> watchedContentIdPreferenceProvider, Provider<EventTracker> errorMetadataProvider, Provider<StoreAvailabilityChecker> inAppSettingsProvider, Provider<PageSource> ageRestrictionCheckerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.getContentDataInteractorProvider = getContentDataInteractorProvider;
        this.getContentMetadataInteractorProvider = getContentMetadataInteractorProvider;
        this.getSportEventInteractorProvider = getSportEventInteractorProvider;
        this.getStartTvChannelInteractorProvider = getStartTvChannelInteractorProvider;
        this.getActiveUserSubprofileInteractorProvider = getActiveUserSubprofileInteractorProvider;
        this.getUserSubscriptionInteractorProvider = getUserSubscriptionInteractorProvider;
        this.getContentUserRatingInteractorProvider = getContentUserRatingInteractorProvider;
        this.userSubprofileSubscriptionCheckerProvider = userSubprofileSubscriptionCheckerProvider;
        this.contentManifestRepositoryProvider = contentManifestRepositoryProvider;
        this.watchedContentIdPreferenceProvider = watchedContentIdPreferenceProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.ageRestrictionCheckerProvider = ageRestrictionCheckerProvider;
    }

    /**
     * Fetches again from every Provider on each call. Whether two calls see the same instances
     * depends on how each Provider is bound, while the returned ContentPlayerViewModelFactory is
     * always new.
     */
    @Override
    public Object get() {
        ContentPlayerModule module = this.module;
        ContentPlayerActivity activity = this.activityProvider.get();
        GetContentDataInteractor getContentDataInteractor = this.getContentDataInteractorProvider.get();
        ContentBonusLoader getContentMetadataInteractor = this.getContentMetadataInteractorProvider.get();
        SportEventLoader getSportEventInteractor = this.getSportEventInteractorProvider.get();
        PlayerDataFetcher getStartTvChannelInteractor = this.getStartTvChannelInteractorProvider.get();
        GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor = this.getActiveUserSubprofileInteractorProvider.get();
        PurchaseLoader getUserSubscriptionInteractor = this.getUserSubscriptionInteractorProvider.get();
        ContentUserRatingRequest getContentUserRatingInteractor = this.getContentUserRatingInteractorProvider.get();
        SubprofileCheck userSubprofileSubscriptionChecker = this.userSubprofileSubscriptionCheckerProvider.get();
        PlaybackRepository contentManifestRepository = this.contentManifestRepositoryProvider.get();
        WatchedContentIdPreference watchedContentIdPreference = this.watchedContentIdPreferenceProvider.get();
        EventTracker errorMetadata = this.errorMetadataProvider.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettingsProvider.get();
        PageSource ageRestrictionChecker = this.ageRestrictionCheckerProvider.get();
        // All fourteen fetches happen before these checks, so a Provider that throws fails first
        // and a null value is only caught here. requireNonNull throws NullPointerException for a
        // null module.
        Objects.requireNonNull(module);
        // Each checkNotNullParameter throws a NullPointerException that names the value. The
        // checks run in fetch order, so the earliest null value is the one reported.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(getContentDataInteractor, "getContentDataInteractor");
        Intrinsics.checkNotNullParameter(getContentMetadataInteractor, "getContentMetadataInteractor");
        Intrinsics.checkNotNullParameter(getSportEventInteractor, "getSportEventInteractor");
        Intrinsics.checkNotNullParameter(getStartTvChannelInteractor, "getStartTvChannelInteractor");
        Intrinsics.checkNotNullParameter(getActiveUserSubprofileInteractor, "getActiveUserSubprofileInteractor");
        Intrinsics.checkNotNullParameter(getUserSubscriptionInteractor, "getUserSubscriptionInteractor");
        Intrinsics.checkNotNullParameter(getContentUserRatingInteractor, "getContentUserRatingInteractor");
        Intrinsics.checkNotNullParameter(userSubprofileSubscriptionChecker, "userSubprofileSubscriptionChecker");
        Intrinsics.checkNotNullParameter(contentManifestRepository, "contentManifestRepository");
        Intrinsics.checkNotNullParameter(watchedContentIdPreference, "watchedContentIdPreference");
        Intrinsics.checkNotNullParameter(errorMetadata, "errorMetadata");
        Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        Intrinsics.checkNotNullParameter(ageRestrictionChecker, "ageRestrictionChecker");
        // Argument order differs from fetch order: ageRestrictionChecker, fetched last, goes
        // seventh, and getSportEventInteractor, fetched fourth, goes last. When adding a
        // dependency, follow ContentPlayerViewModelFactory's parameter order here rather than this
        // constructor's.
        return new ContentPlayerViewModelFactory(activity, getContentDataInteractor, getActiveUserSubprofileInteractor, getUserSubscriptionInteractor, getContentUserRatingInteractor, getContentMetadataInteractor, ageRestrictionChecker, userSubprofileSubscriptionChecker, contentManifestRepository, watchedContentIdPreference, errorMetadata, inAppSettings, getStartTvChannelInteractor, getSportEventInteractor);
    }
}
