package app.di.factories;

import java.util.Objects;

import app.analytics.OfferTextFormatter;
import app.android.res.PageSource;
import app.android.res.PriceFormatter;
import app.android.res.ResultNotifier;
import app.android.res.StringResolver;
import app.android.res.EventSubject;
import app.android.res.SubprofileCheck;
import app.content.ContentData;
import app.loaders.ImagePairLoader;
import app.loaders.PromoImageLoader;
import app.preferences.WatchedContentIdPreference;
import app.preferences.WatchedContentPositionPreference;
import app.reporting.EventTracker;
import film.playback.ItemMapper;
import purchase.ContentBonusLoader;
import purchase.FilmBonusLoader;
import purchase.FilmOfferLoader;
import purchase.PurchaseLoader;
import purchase.ContentPurchaseOptionsRequest;
import purchase.flow.PaymentFlowHandler;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor;
import ru.syreno.data.interactor.GetSeasonsInteractor;
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesFragment;
import storecheck.StoreAvailabilityChecker;

/**
 * Builds a new HdEpisodesViewModelFactory on every get() from twenty-seven provided values. Each
 * provider is called once per get(), in field order, before any check runs.
 */
public final class HdEpisodesPresenterFactory implements dagger.internal.d_2 {
    public final EmptyModuleA module;
    public final zk.a_2<HdEpisodesFragment> fragmentProvider;
    /**
     * Season number, episode number and playback position arrive boxed and are unboxed in get().
     * The two Integer providers share a type, so swapping them still compiles.
     */
    public final zk.a_2<Integer> seasonNumberProvider;
    public final zk.a_2<ImagePairLoader> loadAndBlurImageInteractorProvider;
    public final zk.a_2<GetActiveUserSubprofileInteractor> activeUserSubprofileInteractorProvider;
    public final zk.a_2<PurchaseLoader> getUserSubscriptionInteractorProvider;
    public final zk.a_2<ContentBonusLoader> getContentMetadataInteractorProvider;
    public final zk.a_2<GetSeasonsInteractor> getSeasonsInteractorProvider;
    public final zk.a_2<ContentPurchaseOptionsRequest> getContentTimingsInteractorProvider;
    public final zk.a_2<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractorProvider;
    public final zk.a_2<FilmBonusLoader> getPurchasedFilmInteractorProvider;
    public final zk.a_2<FilmOfferLoader> getPurchaseOptionsInteractorProvider;
    public final zk.a_2<PromoImageLoader> loadDiscountIconsInteractorProvider;
    public final zk.a_2<PaymentFlowHandler> paymentFlowNavigatorProvider;
    public final zk.a_2<ItemMapper<ContentData>> screenEventsProvider;
    public final zk.a_2<StringResolver> durationFormatterProvider;
    public final zk.a_2<PriceFormatter> priceFormatterProvider;
    public final zk.a_2<WatchedContentIdPreference> watchedContentIdPreferenceProvider;
    public final zk.a_2<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider;
    public final zk.a_2<PageSource> ageRestrictionCheckerProvider;
    public final zk.a_2<SubprofileCheck> userSubprofileSubscriptionCheckerProvider;
    public final zk.a_2<EventTracker> errorMetadataProvider;
    /**
     * Told apart from seasonNumberProvider only by position, since both are zk.a_2<Integer>.
     */
    public final zk.a_2<Integer> episodeNumberProvider;
    public final zk.a_2<Long> playbackPositionProvider;
    public final zk.a_2<OfferTextFormatter> serialStructureTrackerProvider;
    public final zk.a_2<ResultNotifier> screenResultDispatcherProvider;
    /**
     * Declared near the end, but its value is the second factory argument.
     */
    public final zk.a_2<EventSubject> eventDispatcherProvider;
    /**
     * Its value goes to the factory before the episode number and playback position.
     */
    public final zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * Parameters follow the field order, not the order HdEpisodesViewModelFactory expects; get()
     * does the reordering.
     */
    public HdEpisodesPresenterFactory(EmptyModuleA module, zk.a_2<HdEpisodesFragment> fragmentProvider, zk.a_2<Integer> seasonNumberProvider, zk.a_2<ImagePairLoader> loadAndBlurImageInteractorProvider, zk.a_2<GetActiveUserSubprofileInteractor> activeUserSubprofileInteractorProvider, zk.a_2<PurchaseLoader> getUserSubscriptionInteractorProvider, zk.a_2<ContentBonusLoader> getContentMetadataInteractorProvider, zk.a_2<GetSeasonsInteractor> getSeasonsInteractorProvider, zk.a_2<ContentPurchaseOptionsRequest> getContentTimingsInteractorProvider, zk.a_2<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractorProvider, zk.a_2<FilmBonusLoader> getPurchasedFilmInteractorProvider, zk.a_2<FilmOfferLoader> getPurchaseOptionsInteractorProvider, zk.a_2<PromoImageLoader> loadDiscountIconsInteractorProvider, zk.a_2<PaymentFlowHandler> paymentFlowNavigatorProvider, zk.a_2<ItemMapper<ContentData>> screenEventsProvider, zk.a_2<StringResolver> durationFormatterProvider, zk.a_2<PriceFormatter> priceFormatterProvider, zk.a_2<WatchedContentIdPreference> watchedContentIdPreferenceProvider, zk.a_2<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider, zk.a_2<PageSource> ageRestrictionCheckerProvider, zk.a_2<SubprofileCheck> userSubprofileSubscriptionCheckerProvider, zk.a_2<EventTracker> errorMetadataProvider, zk.a_2<Integer> episodeNumberProvider, zk.a_2<Long> playbackPositionProvider, zk.a_2<OfferTextFormatter> serialStructureTrackerProvider, zk.a_2<ResultNotifier> screenResultDispatcherProvider, zk.a_2<EventSubject> eventDispatcherProvider, zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.seasonNumberProvider = seasonNumberProvider;
        this.loadAndBlurImageInteractorProvider = loadAndBlurImageInteractorProvider;
        this.activeUserSubprofileInteractorProvider = activeUserSubprofileInteractorProvider;
        this.getUserSubscriptionInteractorProvider = getUserSubscriptionInteractorProvider;
        this.getContentMetadataInteractorProvider = getContentMetadataInteractorProvider;
        this.getSeasonsInteractorProvider = getSeasonsInteractorProvider;
        this.getContentTimingsInteractorProvider = getContentTimingsInteractorProvider;
        this.getContentNextEpisodeInteractorProvider = getContentNextEpisodeInteractorProvider;
        this.getPurchasedFilmInteractorProvider = getPurchasedFilmInteractorProvider;
        this.getPurchaseOptionsInteractorProvider = getPurchaseOptionsInteractorProvider;
        this.loadDiscountIconsInteractorProvider = loadDiscountIconsInteractorProvider;
        this.paymentFlowNavigatorProvider = paymentFlowNavigatorProvider;
        this.screenEventsProvider = screenEventsProvider;
        this.durationFormatterProvider = durationFormatterProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.watchedContentIdPreferenceProvider = watchedContentIdPreferenceProvider;
        this.watchedContentPositionPreferenceProvider = watchedContentPositionPreferenceProvider;
        this.ageRestrictionCheckerProvider = ageRestrictionCheckerProvider;
        this.userSubprofileSubscriptionCheckerProvider = userSubprofileSubscriptionCheckerProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.episodeNumberProvider = episodeNumberProvider;
        this.playbackPositionProvider = playbackPositionProvider;
        this.serialStructureTrackerProvider = serialStructureTrackerProvider;
        this.screenResultDispatcherProvider = screenResultDispatcherProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
    }

    @Override
    public Object get() {
        EmptyModuleA emptyModuleA = this.module;
        // The fragment is passed on to the factory itself.
        HdEpisodesFragment fragment = this.fragmentProvider.get();
        // Unboxing throws NullPointerException if the provider yields null. This happens before
        // the module or any argument is checked.
        int intValue = this.seasonNumberProvider.get().intValue();
        ImagePairLoader loadAndBlurImageInteractor = this.loadAndBlurImageInteractorProvider.get();
        GetActiveUserSubprofileInteractor activeUserSubprofileInteractor = this.activeUserSubprofileInteractorProvider.get();
        PurchaseLoader getUserSubscriptionInteractor = this.getUserSubscriptionInteractorProvider.get();
        ContentBonusLoader getContentMetadataInteractor = this.getContentMetadataInteractorProvider.get();
        GetSeasonsInteractor getSeasonsInteractor = this.getSeasonsInteractorProvider.get();
        ContentPurchaseOptionsRequest getContentTimingsInteractor = this.getContentTimingsInteractorProvider.get();
        GetContentNextEpisodeInteractor getContentNextEpisodeInteractor = this.getContentNextEpisodeInteractorProvider.get();
        FilmBonusLoader getPurchasedFilmInteractor = this.getPurchasedFilmInteractorProvider.get();
        FilmOfferLoader getPurchaseOptionsInteractor = this.getPurchaseOptionsInteractorProvider.get();
        PromoImageLoader loadDiscountIconsInteractor = this.loadDiscountIconsInteractorProvider.get();
        PaymentFlowHandler paymentFlowNavigator = this.paymentFlowNavigatorProvider.get();
        ItemMapper<ContentData> screenEvents = this.screenEventsProvider.get();
        StringResolver durationFormatter = this.durationFormatterProvider.get();
        PriceFormatter priceFormatter = this.priceFormatterProvider.get();
        WatchedContentIdPreference watchedContentIdPreference = this.watchedContentIdPreferenceProvider.get();
        WatchedContentPositionPreference watchedContentPositionPreference = this.watchedContentPositionPreferenceProvider.get();
        PageSource ageRestrictionChecker = this.ageRestrictionCheckerProvider.get();
        SubprofileCheck userSubprofileSubscriptionChecker = this.userSubprofileSubscriptionCheckerProvider.get();
        EventTracker errorMetadata = this.errorMetadataProvider.get();
        // Same unboxing rule as the season number. No range is checked, so 0 or a negative value
        // is passed on unchanged.
        int intValue2 = this.episodeNumberProvider.get().intValue();
        // Playback position is a long, and any value, including 0, goes to the factory unchanged.
        long longValue = this.playbackPositionProvider.get().longValue();
        OfferTextFormatter serialStructureTracker = this.serialStructureTrackerProvider.get();
        ResultNotifier screenResultDispatcher = this.screenResultDispatcherProvider.get();
        EventSubject eventDispatcher = this.eventDispatcherProvider.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettingsProvider.get();
        // The module is only null-checked, never read.
        Objects.requireNonNull(emptyModuleA);
        // activeUserSubprofileInteractor and screenEvents are the only object arguments not passed
        // through Intrinsics.checkNotNullParameter. The unboxed numbers need no such call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAndBlurImageInteractor, "loadAndBlurImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getUserSubscriptionInteractor, "getUserSubscriptionInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentMetadataInteractor, "getContentMetadataInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSeasonsInteractor, "getSeasonsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentTimingsInteractor, "getContentTimingsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentNextEpisodeInteractor, "getContentNextEpisodeInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPurchasedFilmInteractor, "getPurchasedFilmInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPurchaseOptionsInteractor, "getPurchaseOptionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadDiscountIconsInteractor, "loadDiscountIconsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFlowNavigator, "paymentFlowNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durationFormatter, "durationFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watchedContentIdPreference, "watchedContentIdPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watchedContentPositionPreference, "watchedContentPositionPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ageRestrictionChecker, "ageRestrictionChecker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSubprofileSubscriptionChecker, "userSubprofileSubscriptionChecker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMetadata, "errorMetadata");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialStructureTracker, "serialStructureTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenResultDispatcher, "screenResultDispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        // Argument order differs from the field order. eventDispatcher goes second, the season
        // number third and inAppSettings twenty-third, followed by episode number, playback
        // position, serialStructureTracker and screenResultDispatcher. Season and episode numbers
        // are both int, so swapping them compiles silently. For season 2, episode 5, the
        // constructor must receive 2 as the third argument and 5 as the twenty-fourth.
        return new HdEpisodesViewModelFactory(fragment, eventDispatcher, intValue, loadAndBlurImageInteractor, activeUserSubprofileInteractor, getUserSubscriptionInteractor, getContentMetadataInteractor, getSeasonsInteractor, getContentTimingsInteractor, getContentNextEpisodeInteractor, getPurchasedFilmInteractor, getPurchaseOptionsInteractor, loadDiscountIconsInteractor, paymentFlowNavigator, screenEvents, durationFormatter, priceFormatter, watchedContentIdPreference, watchedContentPositionPreference, ageRestrictionChecker, userSubprofileSubscriptionChecker, errorMetadata, inAppSettings, intValue2, longValue, serialStructureTracker, screenResultDispatcher);
    }
}
