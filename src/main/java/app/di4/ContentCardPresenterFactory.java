package app.di4;

import common.AgeRestrictionChecker;
import common.CoverThumbnailImageSizeSpecifier;
import common.DurationFormatter;
import common.EventDispatcher;
import common.FullscreenImageSizeSpecifier;
import app.android.res.PriceFormatter;
import common.UserSubprofileSubscriptionChecker;
import errors.ErrorMetadata;
import flags.PurchaseProgressFlag;
import app.featureflags.ChannelToggle;
import ui.selection2.ValueHolder;
import images.LoadAndBlurImageInteractor;
import images.LoadDiscountIconsInteractor;
import images.LoadImageInteractor;
import interactors.CheckBundlePurchaseOrderInteractor;
import interactors.CheckFilmPurchaseOrderInteractor;
import interactors.ContentNotInterestedWatchStatusInteractor;
import interactors.GetContentMetadataExtInteractor;
import interactors.GetContentMetadataInteractor;
import interactors.GetContentMetadataLicenseAffectedInteractor;
import interactors.GetContentTimingsInteractor;
import interactors.GetContentUserRatingInteractor;
import interactors.GetContentViewOptionsInteractor;
import interactors.GetFilmographyInteractor;
import interactors.GetLastActivePurchaseInteractor;
import interactors.GetPurchaseOptionsInteractor;
import interactors.GetPurchasedFilmInteractor;
import interactors.GetUserSubscriptionInteractor;
import interactors.IsContentWatchedInteractor;
import interactors.IsFavoriteInteractor;
import interactors.MarkContentUnwatchedInteractor;
import interactors.MarkContentWatchedInteractor;
import interactors.SetFavoriteInteractor;
import notifications.NotificationManager;
import purchase.flow.PaymentFlowHandler;
import app.preferences.DeviceTokenPreference;
import app.preferences.WatchedContentIdPreference;
import app.preferences.WatchedContentPositionPreference;
import settings.InAppSettings;
import values.HolderValue;
import zk.a_2;

import java.util.Objects;

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor;
import ru.syreno.data.interactor.GetContentStreamsMetadataInteractor;
import ru.syreno.data.interactor.GetContentTrailersInteractor;
import ru.syreno.data.interactor.GetRecommendationsInteractor;
import ru.syreno.data.interactor.GetSeasonsInteractor;
import ru.syreno.domain.analytics.MovieCardOfferAnalytics;
import ru.syreno.domain.evgen.EvgenMovieCardAnalytics;
import ru.syreno.domain.stat.ContentCardStat;
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity;
import ru.yandex.video.player.utils.ResourceProvider;

/**
 * Builds a ContentCardPresenter from the module plus fifty-five dependency sources. Nothing is
 * kept between calls. Each get() reads every source again and returns a new presenter, so whether
 * dependencies are shared depends on the sources themselves.
 */
public final class ContentCardPresenterFactory implements dagger.internal.d_2 {
    /**
     * Only null-checked in get(). Nothing from it is passed to the presenter.
     */
    public final ContentCardModule module;
    public final a_2<HdContentCardActivity> activityProvider;
    /**
     * primaryIntProvider, secondaryIntProvider, tertiaryIntProvider and extraIntProvider all carry
     * Integer, so the type system cannot tell them apart. Only their position in the constructor
     * call in get() ties each one to its presenter parameter. Swapping two of them still compiles
     * and silently mixes the values.
     */
    public final a_2<Integer> primaryIntProvider;
    public final a_2<Integer> secondaryIntProvider;
    public final a_2<Integer> tertiaryIntProvider;
    public final a_2<ContentCardStat> contentCardStatProvider;
    public final a_2<LoadAndBlurImageInteractor> loadAndBlurImageInteractorProvider;
    public final a_2<FullscreenImageSizeSpecifier> fullscreenImageSizeSpecifierProvider;
    public final a_2<LoadImageInteractor> loadImageInteractorProvider;
    public final a_2<CoverThumbnailImageSizeSpecifier> coverThumbnailImageSizeSpecifierProvider;
    /**
     * Separate from movieCardAnalyticsProvider further down. The presenter takes both, in
     * different argument slots.
     */
    public final a_2<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider;
    public final a_2<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;
    public final a_2<GetUserSubscriptionInteractor> getUserSubscriptionInteractorProvider;
    public final a_2<GetContentMetadataInteractor> getContentMetadataInteractorProvider;
    public final a_2<GetContentMetadataExtInteractor> getContentMetadataExtInteractorProvider;
    public final a_2<GetContentMetadataLicenseAffectedInteractor> getContentMetadataLicenseAffectedInteractorProvider;
    public final a_2<GetContentUserRatingInteractor> getContentUserRatingInteractorProvider;
    public final a_2<GetContentStreamsMetadataInteractor> getContentStreamsMetadataInteractorProvider;
    public final a_2<GetSeasonsInteractor> getSeasonsInteractorProvider;
    public final a_2<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractorProvider;
    public final a_2<GetContentTimingsInteractor> getContentTimingsInteractorProvider;
    public final a_2<GetContentTrailersInteractor> getContentTrailersInteractorProvider;
    public final a_2<GetPurchasedFilmInteractor> getPurchasedFilmInteractorProvider;
    public final a_2<GetPurchaseOptionsInteractor> getPurchaseOptionsInteractorProvider;
    public final a_2<IsFavoriteInteractor> isFavoriteInteractorProvider;
    public final a_2<SetFavoriteInteractor> setFavoriteInteractorProvider;
    public final a_2<GetFilmographyInteractor> getFilmographyInteractorProvider;
    public final a_2<GetRecommendationsInteractor> getRecommendationsInteractorProvider;
    public final a_2<LoadDiscountIconsInteractor> loadDiscountIconsInteractorProvider;
    /**
     * Named as a navigator but typed PaymentFlowHandler. It fills the presenter's
     * paymentFlowNavigator slot, right after loadDiscountIconsInteractor.
     */
    public final a_2<PaymentFlowHandler> paymentFlowNavigatorProvider;
    public final a_2<GetContentViewOptionsInteractor> getContentViewOptionsInteractorProvider;
    public final a_2<PurchaseProgressFlag> purchaseProgressFlagProvider;
    public final a_2<GetLastActivePurchaseInteractor> getLastActivePurchaseInteractorProvider;
    public final a_2<CheckFilmPurchaseOrderInteractor> checkFilmPurchaseOrderInteractorProvider;
    public final a_2<CheckBundlePurchaseOrderInteractor> checkBundlePurchaseOrderInteractorProvider;
    public final a_2<ContentNotInterestedWatchStatusInteractor> contentNotInterestedWatchStatusInteractorProvider;
    public final a_2<IsContentWatchedInteractor> isContentWatchedInteractorProvider;
    public final a_2<MarkContentWatchedInteractor> markContentWatchedInteractorProvider;
    public final a_2<MarkContentUnwatchedInteractor> markContentUnwatchedInteractorProvider;
    public final a_2<AgeRestrictionChecker> ageRestrictionCheckerProvider;
    public final a_2<UserSubprofileSubscriptionChecker> userSubprofileSubscriptionCheckerProvider;
    public final a_2<ValueHolder<HolderValue>> valueHolderProvider;
    public final a_2<DurationFormatter> durationFormatterProvider;
    public final a_2<PriceFormatter> priceFormatterProvider;
    public final a_2<ErrorMetadata> errorMetadataProvider;
    public final a_2<DeviceTokenPreference> deviceTokenPreferenceProvider;
    public final a_2<WatchedContentIdPreference> watchedContentIdPreferenceProvider;
    public final a_2<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider;
    public final a_2<EvgenMovieCardAnalytics> movieCardAnalyticsProvider;
    /**
     * The fourth Integer source. It is read near the end of get() but passed third, right after
     * eventDispatcher.
     */
    public final a_2<Integer> extraIntProvider;
    /**
     * The only Long source. It is passed fourth, right after extraInt.
     */
    public final a_2<Long> longValueProvider;
    public final a_2<ResourceProvider> resourceProviderProvider;
    public final a_2<EventDispatcher> eventDispatcherProvider;
    public final a_2<InAppSettings> inAppSettingsProvider;
    public final a_2<ChannelToggle> statusSystemFlagProvider;
    public final a_2<NotificationManager> notificationManagerProvider;

    /**
     * Stores every source as given, with no reads and no null checks. A null source only surfaces
     * as a NullPointerException when get() reaches it. A null module only fails at the
     * requireNonNull call in get().
     */
    public ContentCardPresenterFactory(ContentCardModule module, a_2<HdContentCardActivity> activityProvider,
            a_2<Integer> primaryIntProvider, a_2<Integer> secondaryIntProvider, a_2<Integer> tertiaryIntProvider,
            a_2<ContentCardStat> contentCardStatProvider,
            a_2<LoadAndBlurImageInteractor> loadAndBlurImageInteractorProvider,
            a_2<FullscreenImageSizeSpecifier> fullscreenImageSizeSpecifierProvider,
            a_2<LoadImageInteractor> loadImageInteractorProvider,
            a_2<CoverThumbnailImageSizeSpecifier> coverThumbnailImageSizeSpecifierProvider,
            a_2<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider,
            a_2<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider,
            a_2<GetUserSubscriptionInteractor> getUserSubscriptionInteractorProvider,
            a_2<GetContentMetadataInteractor> getContentMetadataInteractorProvider,
            a_2<GetContentMetadataExtInteractor> getContentMetadataExtInteractorProvider,
            a_2<GetContentMetadataLicenseAffectedInteractor> getContentMetadataLicenseAffectedInteractorProvider,
            a_2<GetContentUserRatingInteractor> getContentUserRatingInteractorProvider,
            a_2<GetContentStreamsMetadataInteractor> getContentStreamsMetadataInteractorProvider,
            a_2<GetSeasonsInteractor> getSeasonsInteractorProvider,
            a_2<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractorProvider,
            a_2<GetContentTimingsInteractor> getContentTimingsInteractorProvider,
            a_2<GetContentTrailersInteractor> getContentTrailersInteractorProvider,
            a_2<GetPurchasedFilmInteractor> getPurchasedFilmInteractorProvider,
            a_2<GetPurchaseOptionsInteractor> getPurchaseOptionsInteractorProvider,
            a_2<IsFavoriteInteractor> isFavoriteInteractorProvider,
            a_2<SetFavoriteInteractor> setFavoriteInteractorProvider,
            a_2<GetFilmographyInteractor> getFilmographyInteractorProvider,
            a_2<GetRecommendationsInteractor> getRecommendationsInteractorProvider,
            a_2<LoadDiscountIconsInteractor> loadDiscountIconsInteractorProvider,
            a_2<PaymentFlowHandler> paymentFlowNavigatorProvider,
            a_2<GetContentViewOptionsInteractor> getContentViewOptionsInteractorProvider,
            a_2<PurchaseProgressFlag> purchaseProgressFlagProvider,
            a_2<GetLastActivePurchaseInteractor> getLastActivePurchaseInteractorProvider,
            a_2<CheckFilmPurchaseOrderInteractor> checkFilmPurchaseOrderInteractorProvider,
            a_2<CheckBundlePurchaseOrderInteractor> checkBundlePurchaseOrderInteractorProvider,
            a_2<ContentNotInterestedWatchStatusInteractor> contentNotInterestedWatchStatusInteractorProvider,
            a_2<IsContentWatchedInteractor> isContentWatchedInteractorProvider,
            a_2<MarkContentWatchedInteractor> markContentWatchedInteractorProvider,
            a_2<MarkContentUnwatchedInteractor> markContentUnwatchedInteractorProvider,
            a_2<AgeRestrictionChecker> ageRestrictionCheckerProvider,
            a_2<UserSubprofileSubscriptionChecker> userSubprofileSubscriptionCheckerProvider,
            a_2<ValueHolder<HolderValue>> valueHolderProvider,
            a_2<DurationFormatter> durationFormatterProvider,
            a_2<PriceFormatter> priceFormatterProvider,
            a_2<ErrorMetadata> errorMetadataProvider,
            a_2<DeviceTokenPreference> deviceTokenPreferenceProvider,
            a_2<WatchedContentIdPreference> watchedContentIdPreferenceProvider,
            a_2<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider,
            a_2<EvgenMovieCardAnalytics> movieCardAnalyticsProvider, a_2<Integer> extraIntProvider,
            a_2<Long> longValueProvider, a_2<ResourceProvider> resourceProviderProvider,
            a_2<EventDispatcher> eventDispatcherProvider, a_2<InAppSettings> inAppSettingsProvider,
            a_2<ChannelToggle> statusSystemFlagProvider, a_2<NotificationManager> notificationManagerProvider) {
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
        this.notificationManagerProvider = notificationManagerProvider;
    }

    /**
     * Reads every source once, in field order, then checks the module and constructs the
     * presenter. A source that throws ends the call: no presenter is built and the sources after
     * it are not read. The sources before it have already been called.
     */
    @Override
    public Object get() {
        ContentCardModule module = this.module;
        HdContentCardActivity activity = activityProvider.get();
        // intValue() unboxes, so an Integer source yielding null throws NullPointerException here,
        // before any presenter exists. The same applies to extraInt and to the Long read further
        // down.
        int primaryInt = primaryIntProvider.get().intValue();
        int secondaryInt = secondaryIntProvider.get().intValue();
        int tertiaryInt = tertiaryIntProvider.get().intValue();
        ContentCardStat contentCardStat = contentCardStatProvider.get();
        // The read order follows the fields, not the presenter's parameters. For example, the
        // presenter takes both size specifiers before the image interactors, and the plain image
        // loader before the blur loader. Reordering these reads does not change which argument
        // goes where.
        LoadAndBlurImageInteractor loadAndBlurImageInteractor = loadAndBlurImageInteractorProvider.get();
        FullscreenImageSizeSpecifier fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifierProvider.get();
        LoadImageInteractor loadImageInteractor = loadImageInteractorProvider.get();
        CoverThumbnailImageSizeSpecifier coverThumbnailImageSizeSpecifier = coverThumbnailImageSizeSpecifierProvider.get();
        MovieCardOfferAnalytics movieCardOfferAnalytics = movieCardOfferAnalyticsProvider.get();
        GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor = getActiveUserSubprofileInteractorProvider.get();
        GetUserSubscriptionInteractor getUserSubscriptionInteractor = getUserSubscriptionInteractorProvider.get();
        GetContentMetadataInteractor getContentMetadataInteractor = getContentMetadataInteractorProvider.get();
        GetContentMetadataExtInteractor getContentMetadataExtInteractor = getContentMetadataExtInteractorProvider.get();
        GetContentMetadataLicenseAffectedInteractor getContentMetadataLicenseAffectedInteractor =
                getContentMetadataLicenseAffectedInteractorProvider.get();
        GetContentUserRatingInteractor getContentUserRatingInteractor = getContentUserRatingInteractorProvider.get();
        GetContentStreamsMetadataInteractor getContentStreamsMetadataInteractor =
                getContentStreamsMetadataInteractorProvider.get();
        GetSeasonsInteractor getSeasonsInteractor = getSeasonsInteractorProvider.get();
        GetContentNextEpisodeInteractor getContentNextEpisodeInteractor = getContentNextEpisodeInteractorProvider.get();
        GetContentTimingsInteractor getContentTimingsInteractor = getContentTimingsInteractorProvider.get();
        GetContentTrailersInteractor getContentTrailersInteractor = getContentTrailersInteractorProvider.get();
        GetPurchasedFilmInteractor getPurchasedFilmInteractor = getPurchasedFilmInteractorProvider.get();
        GetPurchaseOptionsInteractor getPurchaseOptionsInteractor = getPurchaseOptionsInteractorProvider.get();
        IsFavoriteInteractor isFavoriteInteractor = isFavoriteInteractorProvider.get();
        SetFavoriteInteractor setFavoriteInteractor = setFavoriteInteractorProvider.get();
        GetFilmographyInteractor getFilmographyInteractor = getFilmographyInteractorProvider.get();
        GetRecommendationsInteractor getRecommendationsInteractor = getRecommendationsInteractorProvider.get();
        LoadDiscountIconsInteractor loadDiscountIconsInteractor = loadDiscountIconsInteractorProvider.get();
        PaymentFlowHandler paymentFlowNavigator = paymentFlowNavigatorProvider.get();
        GetContentViewOptionsInteractor getContentViewOptionsInteractor = getContentViewOptionsInteractorProvider.get();
        PurchaseProgressFlag purchaseProgressFlag = purchaseProgressFlagProvider.get();
        GetLastActivePurchaseInteractor getLastActivePurchaseInteractor = getLastActivePurchaseInteractorProvider.get();
        CheckFilmPurchaseOrderInteractor checkFilmPurchaseOrderInteractor = checkFilmPurchaseOrderInteractorProvider.get();
        CheckBundlePurchaseOrderInteractor checkBundlePurchaseOrderInteractor =
                checkBundlePurchaseOrderInteractorProvider.get();
        ContentNotInterestedWatchStatusInteractor contentNotInterestedWatchStatusInteractor =
                contentNotInterestedWatchStatusInteractorProvider.get();
        IsContentWatchedInteractor isContentWatchedInteractor = isContentWatchedInteractorProvider.get();
        MarkContentWatchedInteractor markContentWatchedInteractor = markContentWatchedInteractorProvider.get();
        MarkContentUnwatchedInteractor markContentUnwatchedInteractor = markContentUnwatchedInteractorProvider.get();
        AgeRestrictionChecker ageRestrictionChecker = ageRestrictionCheckerProvider.get();
        UserSubprofileSubscriptionChecker userSubprofileSubscriptionChecker =
                userSubprofileSubscriptionCheckerProvider.get();
        ValueHolder<HolderValue> valueHolder = valueHolderProvider.get();
        DurationFormatter durationFormatter = durationFormatterProvider.get();
        PriceFormatter priceFormatter = priceFormatterProvider.get();
        ErrorMetadata errorMetadata = errorMetadataProvider.get();
        DeviceTokenPreference deviceTokenPreference = deviceTokenPreferenceProvider.get();
        WatchedContentIdPreference watchedContentIdPreference = watchedContentIdPreferenceProvider.get();
        WatchedContentPositionPreference watchedContentPositionPreference =
                watchedContentPositionPreferenceProvider.get();
        EvgenMovieCardAnalytics movieCardAnalytics = movieCardAnalyticsProvider.get();
        int extraInt = extraIntProvider.get().intValue();
        long longValue = longValueProvider.get().longValue();
        ResourceProvider resourceProvider = resourceProviderProvider.get();
        EventDispatcher eventDispatcher = eventDispatcherProvider.get();
        InAppSettings inAppSettings = inAppSettingsProvider.get();
        ChannelToggle statusSystemFlag = statusSystemFlagProvider.get();
        NotificationManager notificationManager = notificationManagerProvider.get();
        // Runs only after every source has been read, so a null module fails here after all of
        // them were called. The module is not passed on; this check is its only use in get().
        Objects.requireNonNull(module);
        // Arguments are positional and follow the presenter's parameter order, not the read order
        // above: activity first, then eventDispatcher, extraInt and longValue, then the three
        // other ints. Most types are distinct, so a misplaced reference fails to compile. The four
        // ints are interchangeable, though, and must stay exactly in this order.
        return new ContentCardPresenter(activity, eventDispatcher, extraInt, longValue, primaryInt, secondaryInt,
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
