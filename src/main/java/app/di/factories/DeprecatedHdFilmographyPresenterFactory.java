/*
 * Assembles a DeprecatedHdFilmographyViewModelFactory from seventeen providers plus a module
 * reference. The constructor only stores the providers. Each get() reads every provider once, in a
 * fixed order, and unboxes the three Integer values and the Long person id. It then passes all
 * seventeen results to a newly constructed view-model factory. Because get() always calls new,
 * each call yields a separate factory built from whatever the providers return at that moment.
 */
package app.di.factories;

import app.analytics.PersonCardAnalytics;
import app.android.res.PriceFormatter;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.StringResolver;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import app.navigation.CollectionsNavigator;
import app.reporting.EventTracker;
import dagger.internal.Factory;
import inject.Provider;
import purchase.ContentListRequest;
import purchase.ItemByIndexRequest;
import ru.syreno.domain.stat.ProfileStat;
import ru.syreno.tv.hd.presentation.filmography.DeprecatedHdFilmographyFragment;
import storecheck.StoreAvailabilityChecker;

public final class DeprecatedHdFilmographyPresenterFactory implements Factory {
    public final Provider<CollectionsNavigator> directionsProvider;
    public final Provider<StringResolver> durationFormatterProvider;
    public final Provider<EventTracker> errorMetadataProvider;
    public final Provider<ItemByIndexRequest> filmographyInteractorProvider;
    public final Provider<ProfileStat> filmographyStatProvider;
    public final Provider<DeprecatedHdFilmographyFragment> fragmentProvider;
    public final Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifierProvider;
    /**
     * Boxed value; get() unboxes it with intValue(), so a null from this provider throws
     * NullPointerException before any factory is built.
     */
    public final Provider<Integer> imageSizeProvider;
    public final Provider<StoreAvailabilityChecker> inAppSettingsProvider;
    public final Provider<ImagePairLoader> loadAndBlurImageInteractorProvider;
    public final Provider<DrawableLoader> loadImageInteractorProvider;
    public final DeprecatedHdFilmographyModule module;
    public final Provider<Integer> pageProvider;
    public final Provider<PersonCardAnalytics> personCardTrackerProvider;
    /**
     * Unboxed with longValue() in get() and passed twelfth to the view-model factory.
     */
    public final Provider<Long> personIdProvider;
    public final Provider<PriceFormatter> priceFormatterProvider;
    public final Provider<Integer> subscribersProvider;
    public final Provider<ContentListRequest> subscriptionOptionsInteractorProvider;

    /**
     * Parameter order differs from both the field order and get()'s argument order. Callers must
     * pass each provider in the position shown here. The three Provider<Integer> parameters
     * (imageSize, subscribers, page) can be swapped without a compile error, and they would then
     * feed the wrong numbers downstream.
     */
    public DeprecatedHdFilmographyPresenterFactory(DeprecatedHdFilmographyModule module, Provider<DeprecatedHdFilmographyFragment> fragmentProvider, Provider<Integer> imageSizeProvider, Provider<ContentListRequest> subscriptionOptionsInteractorProvider, Provider<Integer> subscribersProvider, Provider<DrawableLoader> loadImageInteractorProvider, Provider<ImagePairLoader> loadAndBlurImageInteractorProvider, Provider<ItemByIndexRequest> filmographyInteractorProvider, Provider<StringResolver> durationFormatterProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifierProvider, Provider<ProfileStat> filmographyStatProvider, Provider<EventTracker> errorMetadataProvider, Provider<StoreAvailabilityChecker> inAppSettingsProvider, Provider<Integer> pageProvider, Provider<Long> personIdProvider, Provider<PersonCardAnalytics> personCardTrackerProvider, Provider<CollectionsNavigator> directionsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.imageSizeProvider = imageSizeProvider;
        this.subscriptionOptionsInteractorProvider = subscriptionOptionsInteractorProvider;
        this.subscribersProvider = subscribersProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.loadAndBlurImageInteractorProvider = loadAndBlurImageInteractorProvider;
        this.filmographyInteractorProvider = filmographyInteractorProvider;
        this.durationFormatterProvider = durationFormatterProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.fullscreenImageSizeSpecifierProvider = fullscreenImageSizeSpecifierProvider;
        this.filmographyStatProvider = filmographyStatProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.pageProvider = pageProvider;
        this.personIdProvider = personIdProvider;
        this.personCardTrackerProvider = personCardTrackerProvider;
        this.directionsProvider = directionsProvider;
    }

    @Override
    public Object get() {
        // Providers are read in this sequence, so one that throws stops the call before the later
        // providers run and before anything is constructed.
        DeprecatedHdFilmographyFragment fragment = this.fragmentProvider.get();
        // intValue() here, on subscribers and on page, and longValue() on personId all throw
        // NullPointerException if their provider yields null.
        int imageSize = this.imageSizeProvider.get().intValue();
        ContentListRequest getSubscriptionOptionsInteractor = this.subscriptionOptionsInteractorProvider.get();
        int subscribers = this.subscribersProvider.get().intValue();
        DrawableLoader loadImageInteractor = this.loadImageInteractorProvider.get();
        ImagePairLoader loadAndBlurImageInteractor = this.loadAndBlurImageInteractorProvider.get();
        ItemByIndexRequest getFilmographyInteractor = this.filmographyInteractorProvider.get();
        StringResolver durationFormatter = this.durationFormatterProvider.get();
        PriceFormatter priceFormatter = this.priceFormatterProvider.get();
        ScreenSizeUriTransform fullscreenImageSizeSpecifier = this.fullscreenImageSizeSpecifierProvider.get();
        ProfileStat filmographyStat = this.filmographyStatProvider.get();
        EventTracker errorMetadata = this.errorMetadataProvider.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettingsProvider.get();
        int page = this.pageProvider.get().intValue();
        long personId = this.personIdProvider.get().longValue();
        PersonCardAnalytics personCardTracker = this.personCardTrackerProvider.get();
        CollectionsNavigator directions = this.directionsProvider.get();
        // Arguments follow DeprecatedHdFilmographyViewModelFactory's parameter order, not the
        // fetch order above. The ints land at positions 3 (subscribers), 11 (page) and 14
        // (imageSize), with personId at 12. Since the three ints share a type, reordering them
        // here would still compile and would silently exchange their values.
        return new DeprecatedHdFilmographyViewModelFactory(fragment, getSubscriptionOptionsInteractor, subscribers, loadAndBlurImageInteractor, getFilmographyInteractor, filmographyStat, priceFormatter, errorMetadata, inAppSettings, personCardTracker, page, personId, directions, imageSize, loadImageInteractor, durationFormatter, fullscreenImageSizeSpecifier);
    }
}
