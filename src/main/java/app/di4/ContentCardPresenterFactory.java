/*
 * Gives the content card screen an HdContentCardViewModelFactory built from one module and
 * fifty-five sources. The constructor only stores each argument in the field of the same name. In
 * get(), every source is called in field declaration order and the number sources are unboxed.
 * Only then is the module null-checked, and the values are passed to the
 * HdContentCardViewModelFactory constructor in that constructor's own order, which differs from
 * the field order in several places. Field and local names often do not match their declared
 * types, so trace a value by its type and position, not by its name.
 */
package app.di4;

import app.android.res.PageSource;
import app.android.res.UriTransform;
import app.android.res.StringResolver;
import app.android.res.EventSubject;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.PriceFormatter;
import app.android.res.SubprofileCheck;
import app.reporting.EventTracker;
import app.featureflags.SleepTimerToggle;
import app.featureflags.ChannelToggle;
import film.playback.ItemMapper;
import app.loaders.ImagePairLoader;
import app.loaders.PromoImageLoader;
import app.loaders.DrawableLoader;
import purchase.TemplateFetchRequest;
import purchase.PurchaseMetadataRequest;
import purchase.RequestDependencies;
import purchase.ContentStatusLoader;
import purchase.ContentBonusLoader;
import purchase.ContentMetadataLoader;
import purchase.ContentPurchaseOptionsRequest;
import purchase.ContentUserRatingRequest;
import purchase.PurchaseOptionsRequest;
import purchase.ItemByIndexRequest;
import purchase.ContentByIdLoader;
import purchase.FilmOfferLoader;
import purchase.FilmBonusLoader;
import purchase.PurchaseLoader;
import purchase.ContentLoader;
import purchase.FilmRatingLoader;
import purchase.ContentDeleteAction;
import purchase.ContentPurchaseLoader;
import purchase.FilmResponseRequest;
import notification2.NotificationManager2;
import purchase.flow.PaymentFlowHandler;
import app.preferences.DeviceTokenPreference;
import app.preferences.WatchedContentIdPreference;
import app.preferences.WatchedContentPositionPreference;
import storecheck.StoreAvailabilityChecker;
import app.content.ContentData;
import javax.inject.Provider;

import java.util.Objects;

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor;
import ru.syreno.data.interactor.GetContentStreamsMetadataInteractor;
import ru.syreno.data.interactor.GetContentTrailersInteractor;
import ru.syreno.data.interactor.GetRecommendationsInteractor;
import ru.syreno.data.interactor.GetSeasonsInteractor;
import ru.syreno.domain.analytics.MovieCardOfferAnalytics;
import ru.syreno.domain.evgen.EvgenMovieCardAnalytics;
import ru.syreno.domain.stat.MonetizationPriceStat;
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity;
import ru.yandex.video.player.utils.ResourceProvider;

/**
 * Builds a HdContentCardViewModelFactory from the module plus fifty-five dependency sources. Nothing is
 * kept between calls. Each get() reads every source again and returns a new presenter, so whether
 * dependencies are shared depends on the sources themselves.
 */
public final class ContentCardPresenterFactory implements dagger.internal.Factory {
    /**
     * Never handed to the built object; get() uses it only for a null check, and that check runs
     * after every source has already been called.
     */
    public final ContentCardModule module;
    /**
     * Its value becomes the first argument of the HdContentCardViewModelFactory constructor.
     */
    public final Provider<HdContentCardActivity> activityProvider;
    /**
     * This source and the next two, plus extraIntProvider, share the type Provider<Integer>.
     * Swapping any two of them anywhere still compiles and only moves a number into the wrong
     * constructor slot, so keep their positions matched by hand.
     */
    public final Provider<Integer> primaryIntProvider;
    public final Provider<Integer> secondaryIntProvider;
    public final Provider<Integer> tertiaryIntProvider;
    /**
     * Declared type MonetizationPriceStat; it is passed right after the four ints and the long.
     */
    public final Provider<MonetizationPriceStat> contentCardStatProvider;
    /**
     * The four image fields are declared as blur pair, fullscreen size, drawable, thumbnail size.
     * The constructor call takes them as fullscreen size, thumbnail size, drawable, then blur
     * pair.
     */
    public final Provider<ImagePairLoader> loadAndBlurImageInteractorProvider;
    public final Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifierProvider;
    public final Provider<DrawableLoader> loadImageInteractorProvider;
    public final Provider<UriTransform> coverThumbnailImageSizeSpecifierProvider;
    /**
     * Passed directly after the blur-pair loader and before the subprofile interactor.
     */
    public final Provider<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider;
    public final Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;
    public final Provider<PurchaseLoader> getUserSubscriptionInteractorProvider;
    /**
     * The name suggests metadata but the type is ContentBonusLoader; this and the next two fields
     * have the same kind of mismatch, and get() reuses these names for its locals.
     */
    public final Provider<ContentBonusLoader> getContentMetadataInteractorProvider;
    public final Provider<ContentStatusLoader> getContentMetadataExtInteractorProvider;
    public final Provider<ContentMetadataLoader> getContentMetadataLicenseAffectedInteractorProvider;
    public final Provider<ContentUserRatingRequest> getContentUserRatingInteractorProvider;
    public final Provider<GetContentStreamsMetadataInteractor> getContentStreamsMetadataInteractorProvider;
    public final Provider<GetSeasonsInteractor> getSeasonsInteractorProvider;
    public final Provider<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractorProvider;
    /**
     * Holds a ContentPurchaseOptionsRequest under a timings name; it is passed between the
     * next-episode and trailers values.
     */
    public final Provider<ContentPurchaseOptionsRequest> getContentTimingsInteractorProvider;
    public final Provider<GetContentTrailersInteractor> getContentTrailersInteractorProvider;
    public final Provider<FilmBonusLoader> getPurchasedFilmInteractorProvider;
    public final Provider<FilmOfferLoader> getPurchaseOptionsInteractorProvider;
    /**
     * Typed FilmRatingLoader, and the next field FilmResponseRequest, despite favourite-related
     * names; they are passed next to each other in that order.
     */
    public final Provider<FilmRatingLoader> isFavoriteInteractorProvider;
    public final Provider<FilmResponseRequest> setFavoriteInteractorProvider;
    public final Provider<ItemByIndexRequest> getFilmographyInteractorProvider;
    public final Provider<GetRecommendationsInteractor> getRecommendationsInteractorProvider;
    /**
     * Read in field order but passed late, after checkBundlePurchaseOrderInteractor and just
     * before paymentFlowNavigator.
     */
    public final Provider<PromoImageLoader> loadDiscountIconsInteractorProvider;
    public final Provider<PaymentFlowHandler> paymentFlowNavigatorProvider;
    /**
     * Passed immediately after getRecommendationsInteractor, ahead of the payment flow handler it
     * is declared after.
     */
    public final Provider<PurchaseOptionsRequest> getContentViewOptionsInteractorProvider;
    /**
     * Declared type SleepTimerToggle; its value fills the slot right after
     * getContentViewOptionsInteractor.
     */
    public final Provider<SleepTimerToggle> purchaseProgressFlagProvider;
    public final Provider<ContentByIdLoader> getLastActivePurchaseInteractorProvider;
    public final Provider<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider;
    public final Provider<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider;
    /**
     * This field and the three after it are declared mid-list but fill four consecutive slots near
     * the end of the constructor call, between resourceProvider and statusSystemFlag.
     */
    public final Provider<RequestDependencies> contentNotInterestedWatchStatusInteractorProvider;
    public final Provider<ContentLoader> isContentWatchedInteractorProvider;
    public final Provider<ContentPurchaseLoader> markContentWatchedInteractorProvider;
    public final Provider<ContentDeleteAction> markContentUnwatchedInteractorProvider;
    /**
     * Typed PageSource; it is the first of five values passed in a row after paymentFlowNavigator:
     * age check, subprofile check, value holder, duration formatter, price formatter.
     */
    public final Provider<PageSource> ageRestrictionCheckerProvider;
    public final Provider<SubprofileCheck> userSubprofileSubscriptionCheckerProvider;
    /**
     * The ContentData type argument is checked only at compile time; at runtime any ItemMapper
     * from the source would pass through get().
     */
    public final Provider<ItemMapper<ContentData>> valueHolderProvider;
    public final Provider<StringResolver> durationFormatterProvider;
    public final Provider<PriceFormatter> priceFormatterProvider;
    /**
     * Typed EventTracker; it is read before the three preferences but passed after
     * watchedContentPositionPreference and before inAppSettings.
     */
    public final Provider<EventTracker> errorMetadataProvider;
    /**
     * The three preference sources keep their declared order in the constructor call, directly
     * after priceFormatter.
     */
    public final Provider<DeviceTokenPreference> deviceTokenPreferenceProvider;
    public final Provider<WatchedContentIdPreference> watchedContentIdPreferenceProvider;
    public final Provider<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider;
    public final Provider<EvgenMovieCardAnalytics> movieCardAnalyticsProvider;
    /**
     * Declared near the end, but its unboxed value is the third constructor argument, ahead of
     * primaryInt, secondaryInt and tertiaryInt.
     */
    public final Provider<Integer> extraIntProvider;
    /**
     * Unboxed with longValue() and passed fourth, right after extraInt.
     */
    public final Provider<Long> longValueProvider;
    public final Provider<ResourceProvider> resourceProviderProvider;
    /**
     * Its value is passed second, directly after the activity, although it is declared near the
     * end.
     */
    public final Provider<EventSubject> eventDispatcherProvider;
    /**
     * Typed StoreAvailabilityChecker; passed between errorMetadata and movieCardAnalytics.
     */
    public final Provider<StoreAvailabilityChecker> inAppSettingsProvider;
    /**
     * Typed ChannelToggle; passed second to last, followed only by the notification manager.
     */
    public final Provider<ChannelToggle> statusSystemFlagProvider;
    public final Provider<NotificationManager2> notificationManagerProvider;

    /**
     * Parameters arrive in the same order as the fields are declared. None is checked or called
     * here, so a null source surfaces only when get() reaches it, as a NullPointerException on its
     * get() call.
     */
    public ContentCardPresenterFactory(ContentCardModule module, Provider<HdContentCardActivity> activityProvider,
            Provider<Integer> primaryIntProvider, Provider<Integer> secondaryIntProvider, Provider<Integer> tertiaryIntProvider,
            Provider<MonetizationPriceStat> contentCardStatProvider,
            Provider<ImagePairLoader> loadAndBlurImageInteractorProvider,
            Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifierProvider,
            Provider<DrawableLoader> loadImageInteractorProvider,
            Provider<UriTransform> coverThumbnailImageSizeSpecifierProvider,
            Provider<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider,
            Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider,
            Provider<PurchaseLoader> getUserSubscriptionInteractorProvider,
            Provider<ContentBonusLoader> getContentMetadataInteractorProvider,
            Provider<ContentStatusLoader> getContentMetadataExtInteractorProvider,
            Provider<ContentMetadataLoader> getContentMetadataLicenseAffectedInteractorProvider,
            Provider<ContentUserRatingRequest> getContentUserRatingInteractorProvider,
            Provider<GetContentStreamsMetadataInteractor> getContentStreamsMetadataInteractorProvider,
            Provider<GetSeasonsInteractor> getSeasonsInteractorProvider,
            Provider<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractorProvider,
            Provider<ContentPurchaseOptionsRequest> getContentTimingsInteractorProvider,
            Provider<GetContentTrailersInteractor> getContentTrailersInteractorProvider,
            Provider<FilmBonusLoader> getPurchasedFilmInteractorProvider,
            Provider<FilmOfferLoader> getPurchaseOptionsInteractorProvider,
            Provider<FilmRatingLoader> isFavoriteInteractorProvider,
            Provider<FilmResponseRequest> setFavoriteInteractorProvider,
            Provider<ItemByIndexRequest> getFilmographyInteractorProvider,
            Provider<GetRecommendationsInteractor> getRecommendationsInteractorProvider,
            Provider<PromoImageLoader> loadDiscountIconsInteractorProvider,
            Provider<PaymentFlowHandler> paymentFlowNavigatorProvider,
            Provider<PurchaseOptionsRequest> getContentViewOptionsInteractorProvider,
            Provider<SleepTimerToggle> purchaseProgressFlagProvider,
            Provider<ContentByIdLoader> getLastActivePurchaseInteractorProvider,
            Provider<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider,
            Provider<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider,
            Provider<RequestDependencies> contentNotInterestedWatchStatusInteractorProvider,
            Provider<ContentLoader> isContentWatchedInteractorProvider,
            Provider<ContentPurchaseLoader> markContentWatchedInteractorProvider,
            Provider<ContentDeleteAction> markContentUnwatchedInteractorProvider,
            Provider<PageSource> ageRestrictionCheckerProvider,
            Provider<SubprofileCheck> userSubprofileSubscriptionCheckerProvider,
            Provider<ItemMapper<ContentData>> valueHolderProvider,
            Provider<StringResolver> durationFormatterProvider,
            Provider<PriceFormatter> priceFormatterProvider,
            Provider<EventTracker> errorMetadataProvider,
            Provider<DeviceTokenPreference> deviceTokenPreferenceProvider,
            Provider<WatchedContentIdPreference> watchedContentIdPreferenceProvider,
            Provider<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider,
            Provider<EvgenMovieCardAnalytics> movieCardAnalyticsProvider, Provider<Integer> extraIntProvider,
            Provider<Long> longValueProvider, Provider<ResourceProvider> resourceProviderProvider,
            Provider<EventSubject> eventDispatcherProvider, Provider<StoreAvailabilityChecker> inAppSettingsProvider,
            Provider<ChannelToggle> statusSystemFlagProvider, Provider<NotificationManager2> notificationManagerProvider) {
        // Stored as given; a null module is accepted here and reported only by the requireNonNull
        // near the end of get().
        this.module = module;
        this.activityProvider = activityProvider;
        this.primaryIntProvider = primaryIntProvider;
        this.secondaryIntProvider = secondaryIntProvider;
        this.tertiaryIntProvider = tertiaryIntProvider;
        this.contentCardStatProvider = contentCardStatProvider;
        this.loadAndBlurImageInteractorProvider = loadAndBlurImageInteractorProvider;
        this.fullscreenImageSizeSpecifierProvider = fullscreenImageSizeSpecifierProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.coverThumbnailImageSizeSpecifierProvider = coverThumbnailImageSizeSpecifierProvider;
        this.movieCardOfferAnalyticsProvider = movieCardOfferAnalyticsProvider;
        this.getActiveUserSubprofileInteractorProvider = getActiveUserSubprofileInteractorProvider;
        this.getUserSubscriptionInteractorProvider = getUserSubscriptionInteractorProvider;
        this.getContentMetadataInteractorProvider = getContentMetadataInteractorProvider;
        this.getContentMetadataExtInteractorProvider = getContentMetadataExtInteractorProvider;
        this.getContentMetadataLicenseAffectedInteractorProvider = getContentMetadataLicenseAffectedInteractorProvider;
        this.getContentUserRatingInteractorProvider = getContentUserRatingInteractorProvider;
        this.getContentStreamsMetadataInteractorProvider = getContentStreamsMetadataInteractorProvider;
        this.getSeasonsInteractorProvider = getSeasonsInteractorProvider;
        this.getContentNextEpisodeInteractorProvider = getContentNextEpisodeInteractorProvider;
        this.getContentTimingsInteractorProvider = getContentTimingsInteractorProvider;
        this.getContentTrailersInteractorProvider = getContentTrailersInteractorProvider;
        this.getPurchasedFilmInteractorProvider = getPurchasedFilmInteractorProvider;
        this.getPurchaseOptionsInteractorProvider = getPurchaseOptionsInteractorProvider;
        this.isFavoriteInteractorProvider = isFavoriteInteractorProvider;
        this.setFavoriteInteractorProvider = setFavoriteInteractorProvider;
        this.getFilmographyInteractorProvider = getFilmographyInteractorProvider;
        this.getRecommendationsInteractorProvider = getRecommendationsInteractorProvider;
        this.loadDiscountIconsInteractorProvider = loadDiscountIconsInteractorProvider;
        this.paymentFlowNavigatorProvider = paymentFlowNavigatorProvider;
        this.getContentViewOptionsInteractorProvider = getContentViewOptionsInteractorProvider;
        this.purchaseProgressFlagProvider = purchaseProgressFlagProvider;
        this.getLastActivePurchaseInteractorProvider = getLastActivePurchaseInteractorProvider;
        this.checkFilmPurchaseOrderInteractorProvider = checkFilmPurchaseOrderInteractorProvider;
        this.checkBundlePurchaseOrderInteractorProvider = checkBundlePurchaseOrderInteractorProvider;
        this.contentNotInterestedWatchStatusInteractorProvider = contentNotInterestedWatchStatusInteractorProvider;
        this.isContentWatchedInteractorProvider = isContentWatchedInteractorProvider;
        this.markContentWatchedInteractorProvider = markContentWatchedInteractorProvider;
        this.markContentUnwatchedInteractorProvider = markContentUnwatchedInteractorProvider;
        this.ageRestrictionCheckerProvider = ageRestrictionCheckerProvider;
        this.userSubprofileSubscriptionCheckerProvider = userSubprofileSubscriptionCheckerProvider;
        this.valueHolderProvider = valueHolderProvider;
        this.durationFormatterProvider = durationFormatterProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.deviceTokenPreferenceProvider = deviceTokenPreferenceProvider;
        this.watchedContentIdPreferenceProvider = watchedContentIdPreferenceProvider;
        this.watchedContentPositionPreferenceProvider = watchedContentPositionPreferenceProvider;
        this.movieCardAnalyticsProvider = movieCardAnalyticsProvider;
        this.extraIntProvider = extraIntProvider;
        this.longValueProvider = longValueProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.statusSystemFlagProvider = statusSystemFlagProvider;
        // Last assignment; each of the fifty-six arguments lands in exactly one final field, so no
        // field is left unset.
        this.notificationManagerProvider = notificationManagerProvider;
    }

    /**
     * Calls the sources one after another before checking or building anything. If any source
     * throws, or returns null for a number that is unboxed, get() ends with that exception, the
     * remaining sources are not called and no object is returned.
     */
    @Override
    public Object get() {
        // The local copy feeds only the null check below; the module never reaches the built
        // object.
        ContentCardModule module = this.module;
        // The activity source is called first, so it is the first one whose failure can stop
        // get().
        HdContentCardActivity activity = activityProvider.get();
        // intValue() unboxes here. If primaryIntProvider returns null, this line throws
        // NullPointerException and no later source is called.
        int primaryInt = primaryIntProvider.get().intValue();
        int secondaryInt = secondaryIntProvider.get().intValue();
        int tertiaryInt = tertiaryIntProvider.get().intValue();
        MonetizationPriceStat contentCardStat = contentCardStatProvider.get();
        // Read in field order; see the field comments for the different order in which these
        // values are passed.
        ImagePairLoader loadAndBlurImageInteractor = loadAndBlurImageInteractorProvider.get();
        ScreenSizeUriTransform fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifierProvider.get();
        DrawableLoader loadImageInteractor = loadImageInteractorProvider.get();
        UriTransform coverThumbnailImageSizeSpecifier = coverThumbnailImageSizeSpecifierProvider.get();
        MovieCardOfferAnalytics movieCardOfferAnalytics = movieCardOfferAnalyticsProvider.get();
        // The only value of a ru.syreno interactor type among the first dozen; it fills the slot
        // after movieCardOfferAnalytics.
        GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor = getActiveUserSubprofileInteractorProvider.get();
        PurchaseLoader getUserSubscriptionInteractor = getUserSubscriptionInteractorProvider.get();
        ContentBonusLoader getContentMetadataInteractor = getContentMetadataInteractorProvider.get();
        ContentStatusLoader getContentMetadataExtInteractor = getContentMetadataExtInteractorProvider.get();
        ContentMetadataLoader getContentMetadataLicenseAffectedInteractor =
                getContentMetadataLicenseAffectedInteractorProvider.get();
        ContentUserRatingRequest getContentUserRatingInteractor = getContentUserRatingInteractorProvider.get();
        GetContentStreamsMetadataInteractor getContentStreamsMetadataInteractor =
                getContentStreamsMetadataInteractorProvider.get();
        GetSeasonsInteractor getSeasonsInteractor = getSeasonsInteractorProvider.get();
        GetContentNextEpisodeInteractor getContentNextEpisodeInteractor = getContentNextEpisodeInteractorProvider.get();
        ContentPurchaseOptionsRequest getContentTimingsInteractor = getContentTimingsInteractorProvider.get();
        GetContentTrailersInteractor getContentTrailersInteractor = getContentTrailersInteractorProvider.get();
        FilmBonusLoader getPurchasedFilmInteractor = getPurchasedFilmInteractorProvider.get();
        FilmOfferLoader getPurchaseOptionsInteractor = getPurchaseOptionsInteractorProvider.get();
        FilmRatingLoader isFavoriteInteractor = isFavoriteInteractorProvider.get();
        FilmResponseRequest setFavoriteInteractor = setFavoriteInteractorProvider.get();
        ItemByIndexRequest getFilmographyInteractor = getFilmographyInteractorProvider.get();
        GetRecommendationsInteractor getRecommendationsInteractor = getRecommendationsInteractorProvider.get();
        PromoImageLoader loadDiscountIconsInteractor = loadDiscountIconsInteractorProvider.get();
        // Read before getContentViewOptionsInteractor but passed after
        // loadDiscountIconsInteractor, near the middle of the call.
        PaymentFlowHandler paymentFlowNavigator = paymentFlowNavigatorProvider.get();
        PurchaseOptionsRequest getContentViewOptionsInteractor = getContentViewOptionsInteractorProvider.get();
        // The value is not inspected here; whatever the source returns, including null, goes
        // straight into the constructor call.
        SleepTimerToggle purchaseProgressFlag = purchaseProgressFlagProvider.get();
        ContentByIdLoader getLastActivePurchaseInteractor = getLastActivePurchaseInteractorProvider.get();
        PurchaseMetadataRequest checkFilmPurchaseOrderInteractor = checkFilmPurchaseOrderInteractorProvider.get();
        TemplateFetchRequest checkBundlePurchaseOrderInteractor =
                checkBundlePurchaseOrderInteractorProvider.get();
        RequestDependencies contentNotInterestedWatchStatusInteractor =
                contentNotInterestedWatchStatusInteractorProvider.get();
        ContentLoader isContentWatchedInteractor = isContentWatchedInteractorProvider.get();
        ContentPurchaseLoader markContentWatchedInteractor = markContentWatchedInteractorProvider.get();
        ContentDeleteAction markContentUnwatchedInteractor = markContentUnwatchedInteractorProvider.get();
        PageSource ageRestrictionChecker = ageRestrictionCheckerProvider.get();
        SubprofileCheck userSubprofileSubscriptionChecker =
                userSubprofileSubscriptionCheckerProvider.get();
        // Assigned without a runtime type check on ContentData because of erasure.
        ItemMapper<ContentData> valueHolder = valueHolderProvider.get();
        StringResolver durationFormatter = durationFormatterProvider.get();
        PriceFormatter priceFormatter = priceFormatterProvider.get();
        // Read here but passed after the three preferences below.
        EventTracker errorMetadata = errorMetadataProvider.get();
        DeviceTokenPreference deviceTokenPreference = deviceTokenPreferenceProvider.get();
        WatchedContentIdPreference watchedContentIdPreference = watchedContentIdPreferenceProvider.get();
        WatchedContentPositionPreference watchedContentPositionPreference =
                watchedContentPositionPreferenceProvider.get();
        EvgenMovieCardAnalytics movieCardAnalytics = movieCardAnalyticsProvider.get();
        // Unboxed like the three earlier ints; it is passed before all of them in the constructor
        // call.
        int extraInt = extraIntProvider.get().intValue();
        // A null Long from the source throws NullPointerException here, after every earlier source
        // has already been called.
        long longValue = longValueProvider.get().longValue();
        ResourceProvider resourceProvider = resourceProviderProvider.get();
        EventSubject eventDispatcher = eventDispatcherProvider.get();
        StoreAvailabilityChecker inAppSettings = inAppSettingsProvider.get();
        ChannelToggle statusSystemFlag = statusSystemFlagProvider.get();
        // Last source read; after this every value is in a local and only the module check
        // remains.
        NotificationManager2 notificationManager = notificationManagerProvider.get();
        // By the time a null module is reported, every source has already been called once, so
        // side effects of those calls have already happened.
        Objects.requireNonNull(module);
        // Argument order here is: activity, eventDispatcher, extraInt, longValue, then the three
        // other ints. Next come the stat, the image values and the interactors. Several values
        // then move ahead of, or behind, their field position, as noted on the fields. A new
        // object is built on each call, and no value from an earlier call is reused.
        return new HdContentCardViewModelFactory(activity, eventDispatcher, extraInt, longValue, primaryInt, secondaryInt,
                tertiaryInt, contentCardStat, fullscreenImageSizeSpecifier, coverThumbnailImageSizeSpecifier,
                loadImageInteractor, loadAndBlurImageInteractor, movieCardOfferAnalytics,
                getActiveUserSubprofileInteractor, getUserSubscriptionInteractor, getContentMetadataInteractor,
                getContentMetadataExtInteractor, getContentMetadataLicenseAffectedInteractor,
                getContentUserRatingInteractor, getContentStreamsMetadataInteractor, getSeasonsInteractor,
                getContentNextEpisodeInteractor, getContentTimingsInteractor, getContentTrailersInteractor,
                getPurchasedFilmInteractor, getPurchaseOptionsInteractor, isFavoriteInteractor, setFavoriteInteractor,
                getFilmographyInteractor, getRecommendationsInteractor, getContentViewOptionsInteractor,
                purchaseProgressFlag, getLastActivePurchaseInteractor, checkFilmPurchaseOrderInteractor,
                checkBundlePurchaseOrderInteractor, loadDiscountIconsInteractor, paymentFlowNavigator,
                ageRestrictionChecker, userSubprofileSubscriptionChecker, valueHolder, durationFormatter,
                priceFormatter, deviceTokenPreference, watchedContentIdPreference, watchedContentPositionPreference,
                errorMetadata, inAppSettings, movieCardAnalytics, resourceProvider,
                contentNotInterestedWatchStatusInteractor, isContentWatchedInteractor, markContentWatchedInteractor,
                markContentUnwatchedInteractor, statusSystemFlag, notificationManager);
    }
}
