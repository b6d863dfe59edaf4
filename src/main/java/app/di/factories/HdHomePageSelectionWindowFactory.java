/*
 * Builds the view-model factory for the home-page selection window screen from a fragment provider
 * and many further injected providers. Each get() call resolves every provider in field order
 * except the background trailer player builder. It then null-checks the module and every resolved
 * object and passes them positionally to a new HdHomePageSelectionWindowViewModelFactory. The
 * trailer builder provider is handed on unresolved, so the receiving factory decides when, or
 * whether, a builder is obtained. The constructor call's argument order differs from the field
 * order, so adding a dependency means editing both lists separately.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.EventSubject;
import app.android.res.PriceFormatter;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.StringResolver;
import app.android.res.SubprofileCheck;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import app.loaders.StartSectionResolver;
import player.PlayerParams;
import app.preferences.ContinueWatchingHintShownPreference;
import purchase.BooleanFetcher;
import purchase.ContentListRequest;
import purchase.FilmOfferLoader;
import purchase.FilmResponseRequest;
import purchase.PurchaseListRequest;
import purchase.PurchaseOptionsRequest;
import purchase.SelectionItemsRequest;
import purchase.flow.PaymentFlowHandler;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor;
import ru.syreno.data.interactor.GetContentTrailersInteractor;
import ru.syreno.data.interactor.GetSeasonsInteractor;
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics;
import ru.syreno.domain.stat.SelectionStat;
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment;
import ru.yandex.video.player.YandexPlayerBuilder;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import time.ElapsedTimeProvider;

/**
 * Follows the Dagger factory contract: nothing is resolved until get(), and each get() builds a
 * fresh view-model factory rather than caching one.
 */
public final class HdHomePageSelectionWindowFactory implements dagger.internal.Factory {
    /**
     * Only null-checked in get() and none of its members are called, yet a null module still makes
     * get() throw NullPointerException.
     */
    public final HdHomePageModule module;
    /**
     * Resolved first in get(); the fragment becomes the first argument of the built factory.
     */
    public final javax.inject.Provider<HdHomePageSelectionWindowFragment> fragmentProvider;
    /**
     * Unboxed with intValue(), so a provider yielding null throws NullPointerException before any
     * named null check runs. The column count is passed late, after the event dispatcher, not
     * beside the row count.
     */
    public final javax.inject.Provider<Integer> columnCountProvider;
    /**
     * Row count, spacing and offset are passed in this order straight after the fragment. All
     * three are plain ints, so swapping two of them still compiles.
     */
    public final javax.inject.Provider<Integer> rowCountProvider;
    public final javax.inject.Provider<Integer> spacingProvider;
    public final javax.inject.Provider<Integer> offsetProvider;
    /**
     * Unboxed with longValue(), with the same null behavior as the int providers, and passed right
     * after the offset.
     */
    public final javax.inject.Provider<Long> timeoutProvider;
    /**
     * Its resolved value is checked under the label selectionWindowIdSelector and passed directly
     * after the timeout.
     */
    public final javax.inject.Provider<StartSectionResolver> selectionWindowIdSelector;
    public final javax.inject.Provider<SubscriptionSource> userRepository;
    public final javax.inject.Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractor;
    public final javax.inject.Provider<ContentListRequest> getSubscriptionOptionsInteractor;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettings;
    public final javax.inject.Provider<SelectionItemsRequest> getSelectionsInteractor;
    public final javax.inject.Provider<PurchaseListRequest> getContinueWatchingInteractor;
    public final javax.inject.Provider<BooleanFetcher> getFavoritesSelectionInteractor;
    public final javax.inject.Provider<FilmOfferLoader> getPurchaseOptionsInteractor;
    public final javax.inject.Provider<PurchaseOptionsRequest> getContentViewOptionsInteractor;
    public final javax.inject.Provider<GetSeasonsInteractor> getSeasonsInteractor;
    public final javax.inject.Provider<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractor;
    public final javax.inject.Provider<FilmResponseRequest> setFavoriteInteractor;
    public final javax.inject.Provider<SubprofileCheck> userSubprofileSubscriptionChecker;
    public final javax.inject.Provider<ContinueWatchingHintShownPreference> continueWatchingHintShownPreference;
    /**
     * The two image loaders are resolved here but passed together later in the argument list,
     * after fullscreenImageSizeSpecifier.
     */
    public final javax.inject.Provider<DrawableLoader> loadImageInteractor;
    public final javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractor;
    public final javax.inject.Provider<SelectionStat> selectionWindowStat;
    public final javax.inject.Provider<EvgenHomePageSelectionWindowAnalytics> evgenHomePageSelectionWindowAnalytics;
    public final javax.inject.Provider<StringResolver> durationFormatter;
    public final javax.inject.Provider<PriceFormatter> priceFormatter;
    public final javax.inject.Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifier;
    public final javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigator;
    public final javax.inject.Provider<GetContentTrailersInteractor> getContentTrailersInteractor;
    /**
     * The only field whose provider get() does not call. The provider object itself is
     * null-checked and passed as the last constructor argument, so obtaining a player builder is
     * left to the receiver.
     */
    public final javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> backgroundTrailerPlayerBuilder;
    /**
     * Resolved in get() and passed near the end of the argument list. The time provider comes just
     * before the event dispatcher, and params comes just before the trailer builder provider.
     */
    public final javax.inject.Provider<ElapsedTimeProvider> systemTimeProvider;
    public final javax.inject.Provider<PlayerParams> params;
    public final javax.inject.Provider<EventSubject> eventDispatcher;

    /**
     * Only stores the providers. Resolution, and any failure it causes, is deferred to get().
     */
    public HdHomePageSelectionWindowFactory(HdHomePageModule module, javax.inject.Provider<HdHomePageSelectionWindowFragment> fragmentProvider, javax.inject.Provider<Integer> columnCountProvider, javax.inject.Provider<Integer> rowCountProvider, javax.inject.Provider<Integer> spacingProvider, javax.inject.Provider<Integer> offsetProvider, javax.inject.Provider<Long> timeoutProvider, javax.inject.Provider<StartSectionResolver> selectionWindowIdSelector, javax.inject.Provider<SubscriptionSource> userRepository, javax.inject.Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractor, javax.inject.Provider<ContentListRequest> getSubscriptionOptionsInteractor, javax.inject.Provider<StoreAvailabilityChecker> inAppSettings, javax.inject.Provider<SelectionItemsRequest> getSelectionsInteractor, javax.inject.Provider<PurchaseListRequest> getContinueWatchingInteractor, javax.inject.Provider<BooleanFetcher> getFavoritesSelectionInteractor, javax.inject.Provider<FilmOfferLoader> getPurchaseOptionsInteractor, javax.inject.Provider<PurchaseOptionsRequest> getContentViewOptionsInteractor, javax.inject.Provider<GetSeasonsInteractor> getSeasonsInteractor, javax.inject.Provider<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractor, javax.inject.Provider<FilmResponseRequest> setFavoriteInteractor, javax.inject.Provider<SubprofileCheck> userSubprofileSubscriptionChecker, javax.inject.Provider<ContinueWatchingHintShownPreference> continueWatchingHintShownPreference, javax.inject.Provider<DrawableLoader> loadImageInteractor, javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractor, javax.inject.Provider<SelectionStat> selectionWindowStat, javax.inject.Provider<EvgenHomePageSelectionWindowAnalytics> evgenHomePageSelectionWindowAnalytics, javax.inject.Provider<StringResolver> durationFormatter, javax.inject.Provider<PriceFormatter> priceFormatter, javax.inject.Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifier, javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigator, javax.inject.Provider<GetContentTrailersInteractor> getContentTrailersInteractor, javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> backgroundTrailerPlayerBuilder, javax.inject.Provider<ElapsedTimeProvider> systemTimeProvider, javax.inject.Provider<PlayerParams> params, javax.inject.Provider<EventSubject> eventDispatcher) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.columnCountProvider = columnCountProvider;
        this.rowCountProvider = rowCountProvider;
        this.spacingProvider = spacingProvider;
        this.offsetProvider = offsetProvider;
        this.timeoutProvider = timeoutProvider;
        this.selectionWindowIdSelector = selectionWindowIdSelector;
        this.userRepository = userRepository;
        this.getActiveUserSubprofileInteractor = getActiveUserSubprofileInteractor;
        this.getSubscriptionOptionsInteractor = getSubscriptionOptionsInteractor;
        this.inAppSettings = inAppSettings;
        this.getSelectionsInteractor = getSelectionsInteractor;
        this.getContinueWatchingInteractor = getContinueWatchingInteractor;
        this.getFavoritesSelectionInteractor = getFavoritesSelectionInteractor;
        this.getPurchaseOptionsInteractor = getPurchaseOptionsInteractor;
        this.getContentViewOptionsInteractor = getContentViewOptionsInteractor;
        this.getSeasonsInteractor = getSeasonsInteractor;
        this.getContentNextEpisodeInteractor = getContentNextEpisodeInteractor;
        this.setFavoriteInteractor = setFavoriteInteractor;
        this.userSubprofileSubscriptionChecker = userSubprofileSubscriptionChecker;
        this.continueWatchingHintShownPreference = continueWatchingHintShownPreference;
        this.loadImageInteractor = loadImageInteractor;
        this.loadAndBlurImageInteractor = loadAndBlurImageInteractor;
        this.selectionWindowStat = selectionWindowStat;
        this.evgenHomePageSelectionWindowAnalytics = evgenHomePageSelectionWindowAnalytics;
        this.durationFormatter = durationFormatter;
        this.priceFormatter = priceFormatter;
        this.fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifier;
        this.paymentFlowNavigator = paymentFlowNavigator;
        this.getContentTrailersInteractor = getContentTrailersInteractor;
        this.backgroundTrailerPlayerBuilder = backgroundTrailerPlayerBuilder;
        this.systemTimeProvider = systemTimeProvider;
        this.params = params;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * Returns Object because the raw Factory interface is used, so a caller receives an
     * HdHomePageSelectionWindowViewModelFactory only after a cast.
     */
    @Override
    public Object get() {
        // Copies the module to a local and resolves each provider once, before any null check
        // runs. A provider that throws therefore aborts get() before validation starts.
        var module = this.module;
        var fragment = fragmentProvider.get();
        var columnCount = columnCountProvider.get().intValue();
        var rowCount = rowCountProvider.get().intValue();
        var spacing = spacingProvider.get().intValue();
        var offset = offsetProvider.get().intValue();
        var timeout = timeoutProvider.get().longValue();
        var selectionWindowIdSelector = this.selectionWindowIdSelector.get();
        var userRepository = this.userRepository.get();
        var getActiveUserSubprofileInteractor = this.getActiveUserSubprofileInteractor.get();
        var getSubscriptionOptionsInteractor = this.getSubscriptionOptionsInteractor.get();
        var inAppSettings = this.inAppSettings.get();
        var getSelectionsInteractor = this.getSelectionsInteractor.get();
        var getContinueWatchingInteractor = this.getContinueWatchingInteractor.get();
        var getFavoritesSelectionInteractor = this.getFavoritesSelectionInteractor.get();
        var getPurchaseOptionsInteractor = this.getPurchaseOptionsInteractor.get();
        var getContentViewOptionsInteractor = this.getContentViewOptionsInteractor.get();
        var getSeasonsInteractor = this.getSeasonsInteractor.get();
        var getContentNextEpisodeInteractor = this.getContentNextEpisodeInteractor.get();
        var setFavoriteInteractor = this.setFavoriteInteractor.get();
        var userSubprofileSubscriptionChecker = this.userSubprofileSubscriptionChecker.get();
        var continueWatchingHintShownPreference = this.continueWatchingHintShownPreference.get();
        var loadImageInteractor = this.loadImageInteractor.get();
        var loadAndBlurImageInteractor = this.loadAndBlurImageInteractor.get();
        var selectionWindowStat = this.selectionWindowStat.get();
        var evgenHomePageSelectionWindowAnalytics = this.evgenHomePageSelectionWindowAnalytics.get();
        var durationFormatter = this.durationFormatter.get();
        var priceFormatter = this.priceFormatter.get();
        var fullscreenImageSizeSpecifier = this.fullscreenImageSizeSpecifier.get();
        var paymentFlowNavigator = this.paymentFlowNavigator.get();
        var getContentTrailersInteractor = this.getContentTrailersInteractor.get();
        // Kept as a raw Provider instead of calling get(), so this method creates no player
        // builder.
        javax.inject.Provider backgroundTrailerPlayerBuilder = this.backgroundTrailerPlayerBuilder;
        var systemTimeProvider = this.systemTimeProvider.get();
        var params = this.params.get();
        var eventDispatcher = this.eventDispatcher.get();
        // Validates the module and every resolved object, throwing on the first null in listed
        // order. The four ints and the long need no check because unboxing has already succeeded.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // If several values are null, the module is reported first, then the fragment, then the
        // rest in the order written below.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionWindowIdSelector, "selectionWindowIdSelector");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userReporitory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getActiveUserSubprofileInteractor, "getActiveUserSubprofileInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSubscriptionOptionsInteractor, "getSubscriptionOptionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSelectionsInteractor, "getSelectionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContinueWatchingInteractor, "getContinueWatchingInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getFavoritesSelectionInteractor, "getFavoritesSelectionInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPurchaseOptionsInteractor, "getPurchaseOptionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentViewOptionsInteractor, "getContentViewOptionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSeasonsInteractor, "getSeasonsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentNextEpisodeInteractor, "getContentNextEpisodeInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setFavoriteInteractor, "setFavoriteInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSubprofileSubscriptionChecker, "userSubprofileSubscriptionChecker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continueWatchingHintShownPreference, "continueWatchingHintShownPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadImageInteractor, "loadImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAndBlurImageInteractor, "loadAndBlurImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionWindowStat, "selectionWindowStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evgenHomePageSelectionWindowAnalytics, "evgenHomePageSelectionWindowAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durationFormatter, "durationFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullscreenImageSizeSpecifier, "fullscreenImageSizeSpecifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFlowNavigator, "paymentFlowNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentTrailersInteractor, "getContentTrailersInteractor");
        // Checks the provider object rather than a builder, since no builder was obtained here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundTrailerPlayerBuilder, "backgroundTrailerPlayerBuilder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemTimeProvider, "systemTimeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
        // Arguments are positional and do not follow field order. rowCount, spacing, offset and
        // timeout follow the fragment, and priceFormatter precedes durationFormatter. columnCount
        // sits after eventDispatcher, and params and the trailer builder provider close the list.
        // Neighbours often share a type, so a misplaced argument may still compile; match this
        // list against the constructor whenever a dependency is added or moved.
        return new HdHomePageSelectionWindowViewModelFactory(fragment, rowCount, spacing, offset, timeout, selectionWindowIdSelector, userRepository, getActiveUserSubprofileInteractor, getSubscriptionOptionsInteractor, inAppSettings, getSelectionsInteractor, getContinueWatchingInteractor, getFavoritesSelectionInteractor, userSubprofileSubscriptionChecker, continueWatchingHintShownPreference, selectionWindowStat, evgenHomePageSelectionWindowAnalytics, priceFormatter, durationFormatter, fullscreenImageSizeSpecifier, loadImageInteractor, loadAndBlurImageInteractor, getPurchaseOptionsInteractor, setFavoriteInteractor, getContentViewOptionsInteractor, getSeasonsInteractor, getContentNextEpisodeInteractor, getContentTrailersInteractor, paymentFlowNavigator, systemTimeProvider, eventDispatcher, columnCount, params, backgroundTrailerPlayerBuilder);
    }
}
