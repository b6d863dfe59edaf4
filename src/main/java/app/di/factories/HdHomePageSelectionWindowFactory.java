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
 * Produces a HdHomePageSelectionWindowViewModelFactory for HdHomePageSelectionWindowFragment,
 * wiring in the fragment, the grid numbers, a timeout and the interactors, formatters, analytics
 * and trailer player pieces it needs. Each get() call builds a new instance.
 */
public final class HdHomePageSelectionWindowFactory implements dagger.internal.d_2 {
    public final HdHomePageModule module;
    public final zk.a_2<HdHomePageSelectionWindowFragment> fragmentProvider;
    public final zk.a_2<Integer> columnCountProvider;
    public final zk.a_2<Integer> rowCountProvider;
    public final zk.a_2<Integer> spacingProvider;
    public final zk.a_2<Integer> offsetProvider;
    public final zk.a_2<Long> timeoutProvider;
    public final zk.a_2<StartSectionResolver> selectionWindowIdSelector;
    public final zk.a_2<SubscriptionSource> userRepository;
    public final zk.a_2<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractor;
    public final zk.a_2<ContentListRequest> getSubscriptionOptionsInteractor;
    public final zk.a_2<StoreAvailabilityChecker> inAppSettings;
    public final zk.a_2<SelectionItemsRequest> getSelectionsInteractor;
    public final zk.a_2<PurchaseListRequest> getContinueWatchingInteractor;
    public final zk.a_2<BooleanFetcher> getFavoritesSelectionInteractor;
    public final zk.a_2<FilmOfferLoader> getPurchaseOptionsInteractor;
    public final zk.a_2<PurchaseOptionsRequest> getContentViewOptionsInteractor;
    public final zk.a_2<GetSeasonsInteractor> getSeasonsInteractor;
    public final zk.a_2<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractor;
    public final zk.a_2<FilmResponseRequest> setFavoriteInteractor;
    public final zk.a_2<SubprofileCheck> userSubprofileSubscriptionChecker;
    public final zk.a_2<ContinueWatchingHintShownPreference> continueWatchingHintShownPreference;
    public final zk.a_2<DrawableLoader> loadImageInteractor;
    public final zk.a_2<ImagePairLoader> loadAndBlurImageInteractor;
    public final zk.a_2<SelectionStat> selectionWindowStat;
    public final zk.a_2<EvgenHomePageSelectionWindowAnalytics> evgenHomePageSelectionWindowAnalytics;
    public final zk.a_2<StringResolver> durationFormatter;
    public final zk.a_2<PriceFormatter> priceFormatter;
    public final zk.a_2<ScreenSizeUriTransform> fullscreenImageSizeSpecifier;
    public final zk.a_2<PaymentFlowHandler> paymentFlowNavigator;
    public final zk.a_2<GetContentTrailersInteractor> getContentTrailersInteractor;
    public final zk.a_2<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> backgroundTrailerPlayerBuilder;
    public final zk.a_2<ElapsedTimeProvider> systemTimeProvider;
    public final zk.a_2<PlayerParams> params;
    public final zk.a_2<EventSubject> eventDispatcher;

    /**
     * Only stores the holders as given. No dependency is resolved until get(), so constructing
     * this class never touches the dependencies themselves.
     */
    public HdHomePageSelectionWindowFactory(HdHomePageModule module, zk.a_2<HdHomePageSelectionWindowFragment> fragmentProvider, zk.a_2<Integer> columnCountProvider, zk.a_2<Integer> rowCountProvider, zk.a_2<Integer> spacingProvider, zk.a_2<Integer> offsetProvider, zk.a_2<Long> timeoutProvider, zk.a_2<StartSectionResolver> selectionWindowIdSelector, zk.a_2<SubscriptionSource> userRepository, zk.a_2<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractor, zk.a_2<ContentListRequest> getSubscriptionOptionsInteractor, zk.a_2<StoreAvailabilityChecker> inAppSettings, zk.a_2<SelectionItemsRequest> getSelectionsInteractor, zk.a_2<PurchaseListRequest> getContinueWatchingInteractor, zk.a_2<BooleanFetcher> getFavoritesSelectionInteractor, zk.a_2<FilmOfferLoader> getPurchaseOptionsInteractor, zk.a_2<PurchaseOptionsRequest> getContentViewOptionsInteractor, zk.a_2<GetSeasonsInteractor> getSeasonsInteractor, zk.a_2<GetContentNextEpisodeInteractor> getContentNextEpisodeInteractor, zk.a_2<FilmResponseRequest> setFavoriteInteractor, zk.a_2<SubprofileCheck> userSubprofileSubscriptionChecker, zk.a_2<ContinueWatchingHintShownPreference> continueWatchingHintShownPreference, zk.a_2<DrawableLoader> loadImageInteractor, zk.a_2<ImagePairLoader> loadAndBlurImageInteractor, zk.a_2<SelectionStat> selectionWindowStat, zk.a_2<EvgenHomePageSelectionWindowAnalytics> evgenHomePageSelectionWindowAnalytics, zk.a_2<StringResolver> durationFormatter, zk.a_2<PriceFormatter> priceFormatter, zk.a_2<ScreenSizeUriTransform> fullscreenImageSizeSpecifier, zk.a_2<PaymentFlowHandler> paymentFlowNavigator, zk.a_2<GetContentTrailersInteractor> getContentTrailersInteractor, zk.a_2<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> backgroundTrailerPlayerBuilder, zk.a_2<ElapsedTimeProvider> systemTimeProvider, zk.a_2<PlayerParams> params, zk.a_2<EventSubject> eventDispatcher) {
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
     * Resolves every dependency once, then runs the checks, then constructs. Two get() calls
     * resolve everything twice and return two distinct factories.
     */
    @Override
    public Object get() {
        var module = this.module;
        var fragment = fragmentProvider.get();
        // Each intValue() unboxes a provided Integer. A null from any of these providers throws
        // NullPointerException here, before any of the named checks below runs.
        var columnCount = columnCountProvider.get().intValue();
        var rowCount = rowCountProvider.get().intValue();
        var spacing = spacingProvider.get().intValue();
        var offset = offsetProvider.get().intValue();
        // The timeout is unboxed to long. Because an int widens to long, an int passed into this
        // slot by mistake would still compile.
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
        // Unlike every other dependency, this holder is not resolved here. The holder itself is
        // checked and passed on, so nothing its get() yields is produced during this call.
        zk.a_2 backgroundTrailerPlayerBuilder = this.backgroundTrailerPlayerBuilder;
        var systemTimeProvider = this.systemTimeProvider.get();
        var params = this.params.get();
        var eventDispatcher = this.eventDispatcher.get();
        // Objects.requireNonNull throws NullPointerException for a null module, but only after
        // every dependency above has already been resolved.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundTrailerPlayerBuilder, "backgroundTrailerPlayerBuilder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemTimeProvider, "systemTimeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
        // Argument order differs from field order and must match the constructor exactly.
        // rowCount, spacing and offset are second to fourth, while columnCount is thirty-second.
        // All four are int, so a swap compiles and silently exchanges the values.
        return new HdHomePageSelectionWindowViewModelFactory(fragment, rowCount, spacing, offset, timeout, selectionWindowIdSelector, userRepository, getActiveUserSubprofileInteractor, getSubscriptionOptionsInteractor, inAppSettings, getSelectionsInteractor, getContinueWatchingInteractor, getFavoritesSelectionInteractor, userSubprofileSubscriptionChecker, continueWatchingHintShownPreference, selectionWindowStat, evgenHomePageSelectionWindowAnalytics, priceFormatter, durationFormatter, fullscreenImageSizeSpecifier, loadImageInteractor, loadAndBlurImageInteractor, getPurchaseOptionsInteractor, setFavoriteInteractor, getContentViewOptionsInteractor, getSeasonsInteractor, getContentNextEpisodeInteractor, getContentTrailersInteractor, paymentFlowNavigator, systemTimeProvider, eventDispatcher, columnCount, params, backgroundTrailerPlayerBuilder);
    }
}
