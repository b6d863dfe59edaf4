/*
 * Builds a new HdEpisodesViewModelFactory for the HD episodes screen on each get(), out of the
 * fragment and a long list of loaders, interactors, formatters, preferences and dispatchers. The
 * constructor only stores the providers. get() calls every provider once in field order, unboxes
 * the season number, episode number and playback position, and null-checks the module and most
 * object dependencies. It then passes everything on in an order that differs from the field order.
 * Because all providers run before any check, a null from one provider is reported only after
 * every provider has already been asked for its value.
 */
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
 * get() returns the built factory typed as Object, so callers must cast it to
 * HdEpisodesViewModelFactory. Between calls, this class keeps no state beyond the module and the
 * providers it was constructed with.
 */
public final class HdEpisodesPresenterFactory implements dagger.internal.Factory {
    /**
     * Read in get() solely for a non-null check, which runs before any of the fetched dependencies
     * is checked.
     */
    public final EmptyModuleA module;
    /**
     * Yields the episodes fragment that becomes the first constructor argument of the built
     * factory; a null fails the first Intrinsics check in get().
     */
    public final javax.inject.Provider<HdEpisodesFragment> fragmentProvider;
    /**
     * Unboxed with intValue() as soon as it is read, so a null from this provider throws
     * NullPointerException at that point, before the module or any other value is checked.
     */
    public final javax.inject.Provider<Integer> seasonNumberProvider;
    public final javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractorProvider;
    public final javax.inject.Provider<GetActiveUserSubprofileInteractor> activeUserSubprofileInteractorProvider;
    public final javax.inject.Provider<PurchaseLoader> getUserSubscriptionInteractorProvider;
    public final javax.inject.Provider<ContentBonusLoader> getContentMetadataInteractorProvider;
    public final javax.inject.Provider<GetSeasonsInteractor> getSeasonsInteractorProvider;
    public final javax.inject.Provider<ContentPurchaseOptionsRequest> getContentTimingsInteractorProvider;
    public final javax.inject.Provider<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractorProvider;
    public final javax.inject.Provider<FilmBonusLoader> getPurchasedFilmInteractorProvider;
    public final javax.inject.Provider<FilmOfferLoader> getPurchaseOptionsInteractorProvider;
    public final javax.inject.Provider<PromoImageLoader> loadDiscountIconsInteractorProvider;
    public final javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigatorProvider;
    /**
     * Forwarded unchanged as the fifteenth argument. It is the only provider here whose value type
     * carries its own type argument, ItemMapper over ContentData.
     */
    public final javax.inject.Provider<ItemMapper<ContentData>> screenEventsProvider;
    public final javax.inject.Provider<StringResolver> durationFormatterProvider;
    public final javax.inject.Provider<PriceFormatter> priceFormatterProvider;
    public final javax.inject.Provider<WatchedContentIdPreference> watchedContentIdPreferenceProvider;
    public final javax.inject.Provider<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider;
    public final javax.inject.Provider<PageSource> ageRestrictionCheckerProvider;
    public final javax.inject.Provider<SubprofileCheck> userSubprofileSubscriptionCheckerProvider;
    public final javax.inject.Provider<EventTracker> errorMetadataProvider;
    /**
     * Told apart from seasonNumberProvider only by position, since both are javax.inject.Provider<Integer>.
     */
    public final javax.inject.Provider<Integer> episodeNumberProvider;
    /**
     * Unboxed with longValue() in get(). The primitive goes to the built factory as the
     * twenty-fifth argument, right after the episode number.
     */
    public final javax.inject.Provider<Long> playbackPositionProvider;
    /**
     * Its value goes to the built factory as the twenty-sixth argument, after the playback
     * position.
     */
    public final javax.inject.Provider<OfferTextFormatter> serialStructureTrackerProvider;
    /**
     * Passed last, as the twenty-seventh argument.
     */
    public final javax.inject.Provider<ResultNotifier> screenResultDispatcherProvider;
    /**
     * Although declared near the end, its value is passed second to HdEpisodesViewModelFactory,
     * directly after the fragment.
     */
    public final javax.inject.Provider<EventSubject> eventDispatcherProvider;
    /**
     * Its value is passed twenty-third, between errorMetadata and the episode number, not last as
     * the field order suggests.
     */
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * Stores the providers without calling any of them, so no dependency is created until get()
     * runs. Each parameter maps onto the field of the same name.
     */
    public HdEpisodesPresenterFactory(EmptyModuleA module, javax.inject.Provider<HdEpisodesFragment> fragmentProvider, javax.inject.Provider<Integer> seasonNumberProvider, javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractorProvider, javax.inject.Provider<GetActiveUserSubprofileInteractor> activeUserSubprofileInteractorProvider, javax.inject.Provider<PurchaseLoader> getUserSubscriptionInteractorProvider, javax.inject.Provider<ContentBonusLoader> getContentMetadataInteractorProvider, javax.inject.Provider<GetSeasonsInteractor> getSeasonsInteractorProvider, javax.inject.Provider<ContentPurchaseOptionsRequest> getContentTimingsInteractorProvider, javax.inject.Provider<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractorProvider, javax.inject.Provider<FilmBonusLoader> getPurchasedFilmInteractorProvider, javax.inject.Provider<FilmOfferLoader> getPurchaseOptionsInteractorProvider, javax.inject.Provider<PromoImageLoader> loadDiscountIconsInteractorProvider, javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigatorProvider, javax.inject.Provider<ItemMapper<ContentData>> screenEventsProvider, javax.inject.Provider<StringResolver> durationFormatterProvider, javax.inject.Provider<PriceFormatter> priceFormatterProvider, javax.inject.Provider<WatchedContentIdPreference> watchedContentIdPreferenceProvider, javax.inject.Provider<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider, javax.inject.Provider<PageSource> ageRestrictionCheckerProvider, javax.inject.Provider<SubprofileCheck> userSubprofileSubscriptionCheckerProvider, javax.inject.Provider<EventTracker> errorMetadataProvider, javax.inject.Provider<Integer> episodeNumberProvider, javax.inject.Provider<Long> playbackPositionProvider, javax.inject.Provider<OfferTextFormatter> serialStructureTrackerProvider, javax.inject.Provider<ResultNotifier> screenResultDispatcherProvider, javax.inject.Provider<EventSubject> eventDispatcherProvider, javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider) {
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

    /**
     * Each call asks every provider again and returns a fresh HdEpisodesViewModelFactory. Whether
     * dependencies are shared between calls therefore depends entirely on how the providers
     * themselves are scoped.
     */
    @Override
    public Object get() {
        // Copied into a local before the providers are called, but checked only after all of them
        // have returned.
        EmptyModuleA emptyModuleA = this.module;
        HdEpisodesFragment fragment = this.fragmentProvider.get();
        // Example: a provider returning 3 yields intValue 3, which is passed as the third
        // constructor argument.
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
        // Unboxed the same way as the season number. With season 3 and episode 7, the built
        // factory receives 3 as its third argument and 7 as its twenty-fourth.
        int intValue2 = this.episodeNumberProvider.get().intValue();
        // A null here throws NullPointerException from the unboxing, which surfaces before the
        // module check that follows.
        long longValue = this.playbackPositionProvider.get().longValue();
        OfferTextFormatter serialStructureTracker = this.serialStructureTrackerProvider.get();
        ResultNotifier screenResultDispatcher = this.screenResultDispatcherProvider.get();
        EventSubject eventDispatcher = this.eventDispatcherProvider.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettingsProvider.get();
        // Throws NullPointerException when the module is null. This runs after all providers have
        // been called, so any work they did to create their values has already happened.
        Objects.requireNonNull(emptyModuleA);
        // activeUserSubprofileInteractor and screenEvents are the only object arguments not passed
        // through Intrinsics.checkNotNullParameter. The unboxed numbers need no such call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The checks follow field order, not the argument order used below, and stop at the first
        // null. The exception therefore names only that first missing parameter; if both the
        // fragment and priceFormatter are null, only fragment is reported.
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
        // Argument order here binds each value to its parameter in HdEpisodesViewModelFactory.
        // eventDispatcher moves up to second, and inAppSettings sits between errorMetadata and the
        // episode number. The two ints and the long are split across positions three, twenty-four
        // and twenty-five. Since season and episode are both int, swapping them would still
        // compile.
        return new HdEpisodesViewModelFactory(fragment, eventDispatcher, intValue, loadAndBlurImageInteractor, activeUserSubprofileInteractor, getUserSubscriptionInteractor, getContentMetadataInteractor, getSeasonsInteractor, getContentTimingsInteractor, getContentNextEpisodeInteractor, getPurchasedFilmInteractor, getPurchaseOptionsInteractor, loadDiscountIconsInteractor, paymentFlowNavigator, screenEvents, durationFormatter, priceFormatter, watchedContentIdPreference, watchedContentPositionPreference, ageRestrictionChecker, userSubprofileSubscriptionChecker, errorMetadata, inAppSettings, intValue2, longValue, serialStructureTracker, screenResultDispatcher);
    }
}
