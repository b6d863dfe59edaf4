/*
 * Collects the player activity and twelve content, subscription, playback and reporting
 * dependencies from their providers, null-checks each, and hands them to
 * ContentPlayerViewModelFactory. The constructor takes them in its own parameter order, which
 * differs from the field order.
 */
package app.di4;

import java.util.Objects;

import providers.Provider;

import app.android.res.PageSource;
import app.android.res.PlaybackRepository;
import app.android.res.SubprofileCheck;

import app.preferences.WatchedContentIdPreference;

import app.reporting.EventTracker;

import purchase.ContentBonusLoader;
import purchase.ContentUserRatingRequest;
import purchase.PlayerDataFetcher;
import purchase.PurchaseLoader;

import storecheck.StoreAvailabilityChecker;

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.tv.presentation.player.TvContentPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * This Dagger factory builds a new ContentPlayerViewModelFactory on every get(), resolving all thirteen
 * providers each time.
 */
public final class TvContentPlayerFactory implements dagger.internal.Factory {
    public final NpsDialogGraphModule module;
    public final Provider<TvContentPlayerActivity> activity;
    /**
     * Resolved into the local contentMetadataInteractor, checked under the name
     * getContentDataInteractor, and passed as the constructor's second argument.
     */
    public final Provider<GetContentDataInteractor> contentDataInteractor;
    /**
     * Resolved into contentDurationInteractor, checked as getContentMetadataInteractor, and passed
     * sixth.
     */
    public final Provider<ContentBonusLoader> contentMetadataInteractor;
    /**
     * Passed last, as the thirteenth constructor argument.
     */
    public final Provider<PlayerDataFetcher> startTvChannelInteractor;
    public final Provider<GetActiveUserSubprofileInteractor> activeUserSubprofileInteractor;
    public final Provider<PurchaseLoader> userSubscriptionInteractor;
    public final Provider<ContentUserRatingRequest> contentUserRatingInteractor;
    /**
     * Resolved as subscriptionStatusInteractor and passed eighth, right after the age restriction
     * checker.
     */
    public final Provider<SubprofileCheck> userSubprofileSubscriptionChecker;
    public final Provider<PlaybackRepository> contentManifestRepository;
    /**
     * Resolved as continueWatchingPreferences and passed tenth.
     */
    public final Provider<WatchedContentIdPreference> watchedContentIdPreference;
    /**
     * These three move relative to the field order: ageRestrictionChecker is passed seventh,
     * errorMetadata eleventh and inAppSettings twelfth.
     */
    public final Provider<StoreAvailabilityChecker> inAppSettings;
    public final Provider<PageSource> ageRestrictionChecker;
    public final Provider<EventTracker> errorMetadata;

    public TvContentPlayerFactory(NpsDialogGraphModule module, Provider<TvContentPlayerActivity> activity, Provider<GetContentDataInteractor> contentDataInteractor, Provider<ContentBonusLoader> contentMetadataInteractor, Provider<PlayerDataFetcher> startTvChannelInteractor, Provider<GetActiveUserSubprofileInteractor> activeUserSubprofileInteractor, Provider<PurchaseLoader> userSubscriptionInteractor, Provider<ContentUserRatingRequest> contentUserRatingInteractor, Provider<SubprofileCheck> userSubprofileSubscriptionChecker, Provider<PlaybackRepository> contentManifestRepository, Provider<WatchedContentIdPreference> watchedContentIdPreference, Provider<StoreAvailabilityChecker> inAppSettings, Provider<PageSource> ageRestrictionChecker, Provider<EventTracker> errorMetadata) {
        this.module = module;
        this.activity = activity;
        this.contentDataInteractor = contentDataInteractor;
        this.contentMetadataInteractor = contentMetadataInteractor;
        this.startTvChannelInteractor = startTvChannelInteractor;
        this.activeUserSubprofileInteractor = activeUserSubprofileInteractor;
        this.userSubscriptionInteractor = userSubscriptionInteractor;
        this.contentUserRatingInteractor = contentUserRatingInteractor;
        this.userSubprofileSubscriptionChecker = userSubprofileSubscriptionChecker;
        this.contentManifestRepository = contentManifestRepository;
        this.watchedContentIdPreference = watchedContentIdPreference;
        this.inAppSettings = inAppSettings;
        this.ageRestrictionChecker = ageRestrictionChecker;
        this.errorMetadata = errorMetadata;
    }

    @Override
    public Object get() {
        NpsDialogGraphModule module = this.module;
        TvContentPlayerActivity activity = this.activity.get();
        // Every provider is resolved before the first check, so each provider's get() runs even
        // when a later check throws.
        GetContentDataInteractor contentMetadataInteractor = this.contentDataInteractor.get();
        ContentBonusLoader contentDurationInteractor = this.contentMetadataInteractor.get();
        PlayerDataFetcher startTvChannelInteractor = this.startTvChannelInteractor.get();
        GetActiveUserSubprofileInteractor userSubprofileInteractor = this.activeUserSubprofileInteractor.get();
        PurchaseLoader userSubscriptionInteractor = this.userSubscriptionInteractor.get();
        ContentUserRatingRequest contentUserRatingInteractor = this.contentUserRatingInteractor.get();
        SubprofileCheck subscriptionStatusInteractor = this.userSubprofileSubscriptionChecker.get();
        PlaybackRepository contentManifestRepository = this.contentManifestRepository.get();
        WatchedContentIdPreference continueWatchingPreferences = this.watchedContentIdPreference.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettings.get();
        PageSource ageVerificationInteractor = this.ageRestrictionChecker.get();
        EventTracker errorMetadataInteractor = this.errorMetadata.get();
        // The check strings follow the constructor's parameter names, not the locals. For example,
        // a null from the contentMetadataInteractor provider is reported as
        // getContentMetadataInteractor.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(contentMetadataInteractor, "getContentDataInteractor");
        Intrinsics.checkNotNullParameter(contentDurationInteractor, "getContentMetadataInteractor");
        Intrinsics.checkNotNullParameter(startTvChannelInteractor, "getStartTvChannelInteractor");
        Intrinsics.checkNotNullParameter(userSubprofileInteractor, "getActiveUserSubprofileInteractor");
        Intrinsics.checkNotNullParameter(userSubscriptionInteractor, "getUserSubscriptionInteractor");
        Intrinsics.checkNotNullParameter(contentUserRatingInteractor, "getContentUserRatingInteractor");
        Intrinsics.checkNotNullParameter(subscriptionStatusInteractor, "userSubprofileSubscriptionChecker");
        Intrinsics.checkNotNullParameter(contentManifestRepository, "contentManifestRepository");
        Intrinsics.checkNotNullParameter(continueWatchingPreferences, "watchedContentIdPreference");
        Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        Intrinsics.checkNotNullParameter(ageVerificationInteractor, "ageRestrictionChecker");
        Intrinsics.checkNotNullParameter(errorMetadataInteractor, "errorMetadata");
        // A change here must follow the constructor's parameter list (activity, content data,
        // active subprofile, subscription, rating, metadata, age restriction, subprofile checker,
        // manifest, watched id, error metadata, in-app settings, start channel), not the field
        // order.
        return new ContentPlayerViewModelFactory(activity, contentMetadataInteractor, userSubprofileInteractor, userSubscriptionInteractor, contentUserRatingInteractor, contentDurationInteractor, ageVerificationInteractor, subscriptionStatusInteractor, contentManifestRepository, continueWatchingPreferences, errorMetadataInteractor, inAppSettings, startTvChannelInteractor);
    }
}
