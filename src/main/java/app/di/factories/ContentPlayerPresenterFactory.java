/*
 * Builds a PlayerViewModelFactory for a ContentPlayerFragment as a Dagger factory. The
 * constructor, or the static create method that forwards to it, stores a PlayerModule and forty
 * javax.inject providers without calling any of them. Each get call asks thirty-eight of those
 * providers for a value and unboxes the Boolean one. It then hands all of them to the
 * PlayerViewModelFactory constructor together with the two YandexPlayerBuilder providers, which
 * stay unresolved. Lookups therefore happen per get call. Whether a value is a fresh or a shared
 * object depends on how each provider is bound elsewhere in the graph.
 */
package app.di.factories;

import app.android.res.EventSubject;
import app.player.wiring.PlayerModule;
import app.android.res.PlaybackRepository;
import app.analytics.MusicTrackAnalytics;
import app.analytics.PlayerAnalytics;
import app.analytics.WatchNextAnalytics;
import app.content.ContentData;
import app.featureflags.ProfileChoiceFlagHolder;
import app.featureflags.RecommendationToggle;
import app.featureflags.SkipsFlagHolder;
import app.loaders.DrawableLoader;
import app.loaders.TrackByUuidLoader;
import app.monitoring.qos.ReporterWrapper;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.MusicDeepdiveHintShownPreference;
import app.preferences.WatchNextFlags;
import app.preferences.WatchedContentPositionPreference;
import app.tv.api.TvChannelProvider;
import content.playback.CallbackRegistry;
import deeplink.IntentHolder;
import film.playback.ItemMapper;
import film.playback.PlaybackState2;
import notification2.NotificationManager2;
import player.listener.DeviceSdkChecker;
import player2.EpisodeSelector;
import purchase.ContentBonusLoader;
import purchase.ContentBundleSupplier;
import purchase.FilmRatingLoader;
import purchase.FilmResponseRequest;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.domain.stat.FilmCardStat;
import ru.syreno.domain.stat.FilmPlayerStat;
import ru.syreno.domain.stat.TrailerStat;
import ru.syreno.tv.presentation.player.ContentPlayerFragment;
import ru.yandex.video.player.YandexPlayerBuilder;
import ru.yandex.video.player.utils.ResourceProvider;
import storecheck.StoreAvailabilityChecker;
import app.sources.MetaSource;
import app.sources.SessionSource;

/**
 * Implements the raw dagger.internal.Factory, so get is declared to return Object. Every field is
 * final and set only in the constructor, so nothing changes between get calls, and each call
 * builds a separate PlayerViewModelFactory from whatever the providers return at that moment.
 */
public final class ContentPlayerPresenterFactory implements dagger.internal.Factory {
    public final PlayerModule module;

    /**
     * Supplies the ContentPlayerFragment that becomes the first PlayerViewModelFactory argument;
     * like every provider except the two builder providers, it is called once per get call.
     */
    public final javax.inject.Provider<ContentPlayerFragment> fragmentProvider;

    /**
     * Never resolved here: get forwards this provider object itself as the second
     * PlayerViewModelFactory argument. It has exactly the same generic type as
     * trailerPlayerBuilderProvider, so swapping the two in the constructor, in create or in get
     * still compiles; only their position keeps the film builder and the trailer builder apart.
     */
    public final javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> filmPlayerBuilderProvider;

    public final javax.inject.Provider<FilmPlayerStat> filmPlayerStatProvider;

    /**
     * Supplies a TrailerStat, which get keeps in a local named filmPlayerErrorStat and passes
     * directly after the FilmPlayerStat.
     */
    public final javax.inject.Provider<TrailerStat> filmPlayerErrorStatProvider;

    /**
     * Forwarded unresolved near the end of the PlayerViewModelFactory argument list, just before
     * the FilmCardStat from trailerPlayerStatProvider; see filmPlayerBuilderProvider for why its
     * position matters.
     */
    public final javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> trailerPlayerBuilderProvider;

    /**
     * Supplies a FilmCardStat, which get passes right after the unresolved trailer builder
     * provider.
     */
    public final javax.inject.Provider<FilmCardStat> trailerPlayerStatProvider;

    /**
     * Supplies the DeviceSdkChecker, which get resolves early but passes as the very last
     * constructor argument.
     */
    public final javax.inject.Provider<DeviceSdkChecker> androidVersionProvider;

    /**
     * Supplies the player library's ResourceProvider; get keeps it in a local named
     * resourceProvider.
     */
    public final javax.inject.Provider<ResourceProvider> playerResourceProvider;

    public final javax.inject.Provider<ReporterWrapper> videoPlaybackMonitoringProvider;

    public final javax.inject.Provider<PlaybackRepository> contentManifestRepositoryProvider;

    public final javax.inject.Provider<CallbackRegistry> licenseCheckHandlerProvider;

    public final javax.inject.Provider<GetContentDataInteractor> updateContentDataInteractorProvider;

    /**
     * This provider and playerStateListenersProvider both yield an ItemMapper and differ only in
     * the type argument, ContentData here and PlaybackState2 there. The generics let the compiler
     * catch a mix-up between them, which it cannot do for the two builder providers.
     */
    public final javax.inject.Provider<ItemMapper<ContentData>> playerEventListenersProvider;

    public final javax.inject.Provider<ItemMapper<PlaybackState2>> playerStateListenersProvider;

    public final javax.inject.Provider<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider;

    /**
     * Supplies the EpisodeSelector that get keeps in a local named watchProgressPositionProvider
     * before passing it on unchanged.
     */
    public final javax.inject.Provider<EpisodeSelector> watchProgressProvider;

    public final javax.inject.Provider<TrackByUuidLoader> getDeepdiveMusicMarkupInteractorProvider;

    public final javax.inject.Provider<ProfileChoiceFlagHolder> musicDeepdiveFlagProvider;

    /**
     * Yields a boxed Boolean, whereas PlayerViewModelFactory is handed a primitive; see the
     * unboxing step in get.
     */
    public final javax.inject.Provider<Boolean> booleanFlagProvider;

    public final javax.inject.Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;

    public final javax.inject.Provider<PlayerAnalytics> playerTrackerProvider;

    public final javax.inject.Provider<MusicTrackAnalytics> musicDeepdiveAnalyticsProvider;

    public final javax.inject.Provider<ContentBonusLoader> getContentMetadataInteractorProvider;

    public final javax.inject.Provider<WatchNextFlags> musicDeepdiveOnboardingToastShownPreferenceProvider;

    public final javax.inject.Provider<MusicDeepdiveHintShownPreference> musicDeepdiveHintShownPreferenceProvider;

    public final javax.inject.Provider<ActiveUserSubprofileIdPreference> activeUserSubprofileIdPreferenceProvider;

    public final javax.inject.Provider<SkipsFlagHolder> skipsFlagProvider;

    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    public final javax.inject.Provider<SessionSource> skipsSettingsProvider;

    public final javax.inject.Provider<ContentBundleSupplier> getWatchNextInteractorProvider;

    public final javax.inject.Provider<DrawableLoader> loadImageInteractorProvider;

    public final javax.inject.Provider<RecommendationToggle> watchNextFlagProvider;

    public final javax.inject.Provider<MetaSource> watchNextSettingsProvider;

    public final javax.inject.Provider<EventSubject> eventDispatcherProvider;

    public final javax.inject.Provider<FilmRatingLoader> isFavoriteInteractorProvider;

    public final javax.inject.Provider<FilmResponseRequest> setFavoriteInteractorProvider;

    public final javax.inject.Provider<TvChannelProvider> expWatchNextTrailerProvider;

    /**
     * Supplies the IntentHolder. Because it is resolved on every get call, each new
     * PlayerViewModelFactory receives whatever this provider returns at that time.
     */
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProvider;

    public final javax.inject.Provider<WatchNextAnalytics> watchNextAnalyticsTrackerProvider;

    public final javax.inject.Provider<NotificationManager2> notificationManagerProvider;

    /**
     * Only assigns fields and calls no provider, so constructing the factory creates none of its
     * dependencies. The parameter order must match create; most parameter types differ, so a wrong
     * order usually fails to compile, except for the two YandexPlayerBuilder providers.
     */
    public ContentPlayerPresenterFactory(PlayerModule module,
            javax.inject.Provider<ContentPlayerFragment> fragmentProvider,
            javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> filmPlayerBuilderProvider,
            javax.inject.Provider<FilmPlayerStat> filmPlayerStatProvider,
            javax.inject.Provider<TrailerStat> filmPlayerErrorStatProvider,
            javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> trailerPlayerBuilderProvider,
            javax.inject.Provider<FilmCardStat> trailerPlayerStatProvider,
            javax.inject.Provider<DeviceSdkChecker> androidVersionProvider,
            javax.inject.Provider<ResourceProvider> playerResourceProvider,
            javax.inject.Provider<ReporterWrapper> videoPlaybackMonitoringProvider,
            javax.inject.Provider<PlaybackRepository> contentManifestRepositoryProvider,
            javax.inject.Provider<CallbackRegistry> licenseCheckHandlerProvider,
            javax.inject.Provider<GetContentDataInteractor> updateContentDataInteractorProvider,
            javax.inject.Provider<ItemMapper<ContentData>> playerEventListenersProvider,
            javax.inject.Provider<ItemMapper<PlaybackState2>> playerStateListenersProvider,
            javax.inject.Provider<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider,
            javax.inject.Provider<EpisodeSelector> watchProgressProvider,
            javax.inject.Provider<TrackByUuidLoader> getDeepdiveMusicMarkupInteractorProvider,
            javax.inject.Provider<ProfileChoiceFlagHolder> musicDeepdiveFlagProvider,
            javax.inject.Provider<Boolean> booleanFlagProvider,
            javax.inject.Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider,
            javax.inject.Provider<PlayerAnalytics> playerTrackerProvider,
            javax.inject.Provider<MusicTrackAnalytics> musicDeepdiveAnalyticsProvider,
            javax.inject.Provider<ContentBonusLoader> getContentMetadataInteractorProvider,
            javax.inject.Provider<WatchNextFlags> musicDeepdiveOnboardingToastShownPreferenceProvider,
            javax.inject.Provider<MusicDeepdiveHintShownPreference> musicDeepdiveHintShownPreferenceProvider,
            javax.inject.Provider<ActiveUserSubprofileIdPreference> activeUserSubprofileIdPreferenceProvider,
            javax.inject.Provider<SkipsFlagHolder> skipsFlagProvider,
            javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider,
            javax.inject.Provider<SessionSource> skipsSettingsProvider,
            javax.inject.Provider<ContentBundleSupplier> getWatchNextInteractorProvider,
            javax.inject.Provider<DrawableLoader> loadImageInteractorProvider,
            javax.inject.Provider<RecommendationToggle> watchNextFlagProvider,
            javax.inject.Provider<MetaSource> watchNextSettingsProvider,
            javax.inject.Provider<EventSubject> eventDispatcherProvider,
            javax.inject.Provider<FilmRatingLoader> isFavoriteInteractorProvider,
            javax.inject.Provider<FilmResponseRequest> setFavoriteInteractorProvider,
            javax.inject.Provider<TvChannelProvider> expWatchNextTrailerProvider,
            javax.inject.Provider<IntentHolder> initialDeepLinkProvider,
            javax.inject.Provider<WatchNextAnalytics> watchNextAnalyticsTrackerProvider,
            javax.inject.Provider<NotificationManager2> notificationManagerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.filmPlayerBuilderProvider = filmPlayerBuilderProvider;
        this.filmPlayerStatProvider = filmPlayerStatProvider;
        this.filmPlayerErrorStatProvider = filmPlayerErrorStatProvider;
        this.trailerPlayerBuilderProvider = trailerPlayerBuilderProvider;
        this.trailerPlayerStatProvider = trailerPlayerStatProvider;
        this.androidVersionProvider = androidVersionProvider;
        this.playerResourceProvider = playerResourceProvider;
        this.videoPlaybackMonitoringProvider = videoPlaybackMonitoringProvider;
        this.contentManifestRepositoryProvider = contentManifestRepositoryProvider;
        this.licenseCheckHandlerProvider = licenseCheckHandlerProvider;
        this.updateContentDataInteractorProvider = updateContentDataInteractorProvider;
        this.playerEventListenersProvider = playerEventListenersProvider;
        this.playerStateListenersProvider = playerStateListenersProvider;
        this.watchedContentPositionPreferenceProvider = watchedContentPositionPreferenceProvider;
        this.watchProgressProvider = watchProgressProvider;
        this.getDeepdiveMusicMarkupInteractorProvider = getDeepdiveMusicMarkupInteractorProvider;
        this.musicDeepdiveFlagProvider = musicDeepdiveFlagProvider;
        this.booleanFlagProvider = booleanFlagProvider;
        this.getActiveUserSubprofileInteractorProvider = getActiveUserSubprofileInteractorProvider;
        this.playerTrackerProvider = playerTrackerProvider;
        this.musicDeepdiveAnalyticsProvider = musicDeepdiveAnalyticsProvider;
        this.getContentMetadataInteractorProvider = getContentMetadataInteractorProvider;
        this.musicDeepdiveOnboardingToastShownPreferenceProvider = musicDeepdiveOnboardingToastShownPreferenceProvider;
        this.musicDeepdiveHintShownPreferenceProvider = musicDeepdiveHintShownPreferenceProvider;
        this.activeUserSubprofileIdPreferenceProvider = activeUserSubprofileIdPreferenceProvider;
        this.skipsFlagProvider = skipsFlagProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.skipsSettingsProvider = skipsSettingsProvider;
        this.getWatchNextInteractorProvider = getWatchNextInteractorProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.watchNextFlagProvider = watchNextFlagProvider;
        this.watchNextSettingsProvider = watchNextSettingsProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.isFavoriteInteractorProvider = isFavoriteInteractorProvider;
        this.setFavoriteInteractorProvider = setFavoriteInteractorProvider;
        this.expWatchNextTrailerProvider = expWatchNextTrailerProvider;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
        this.watchNextAnalyticsTrackerProvider = watchNextAnalyticsTrackerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    /**
     * Works in two phases: each of the thirty-eight value providers is asked once, in field order,
     * and then all results go into a single constructor call. If any provider throws, the
     * exception propagates out of get and no PlayerViewModelFactory is created, although providers
     * already called may have built their objects. A second call repeats every lookup, so unscoped
     * bindings yield new objects while scoped ones return the same instance.
     */
    @Override
    public Object get() {
        // The lookups follow the field declaration order, not the argument order of the
        // constructor call, so reordering them only changes when each provider runs, not which
        // value goes where.
        ContentPlayerFragment fragment = fragmentProvider.get();
        FilmPlayerStat filmPlayerStat = filmPlayerStatProvider.get();
        TrailerStat filmPlayerErrorStat = filmPlayerErrorStatProvider.get();
        FilmCardStat trailerPlayerStat = trailerPlayerStatProvider.get();
        DeviceSdkChecker androidVersion = androidVersionProvider.get();
        ResourceProvider resourceProvider = playerResourceProvider.get();
        ReporterWrapper videoPlaybackMonitoring = videoPlaybackMonitoringProvider.get();
        PlaybackRepository contentManifestRepository = contentManifestRepositoryProvider.get();
        CallbackRegistry licenseCheckHandler = licenseCheckHandlerProvider.get();
        GetContentDataInteractor updateContentDataInteractor = updateContentDataInteractorProvider.get();
        ItemMapper<ContentData> playerEventListeners = playerEventListenersProvider.get();
        ItemMapper<PlaybackState2> playerStateListeners = playerStateListenersProvider.get();
        WatchedContentPositionPreference watchedContentPositionPreference = watchedContentPositionPreferenceProvider.get();
        EpisodeSelector watchProgressPositionProvider = watchProgressProvider.get();
        TrackByUuidLoader getDeepdiveMusicMarkupInteractor = getDeepdiveMusicMarkupInteractorProvider.get();
        ProfileChoiceFlagHolder musicDeepdiveFlag = musicDeepdiveFlagProvider.get();
        // Unboxing happens here. A provider yielding Boolean.TRUE gives PlayerViewModelFactory the
        // primitive true, fixed for that instance, and a null from the provider throws
        // NullPointerException at this point, before any construction.
        boolean booleanFlag = booleanFlagProvider.get().booleanValue();
        GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor = getActiveUserSubprofileInteractorProvider.get();
        PlayerAnalytics playerTracker = playerTrackerProvider.get();
        MusicTrackAnalytics musicDeepdiveAnalytics = musicDeepdiveAnalyticsProvider.get();
        ContentBonusLoader getContentMetadataInteractor = getContentMetadataInteractorProvider.get();
        WatchNextFlags musicDeepdiveOnboardingToastShownPreference = musicDeepdiveOnboardingToastShownPreferenceProvider.get();
        MusicDeepdiveHintShownPreference musicDeepdiveHintShownPreference = musicDeepdiveHintShownPreferenceProvider.get();
        ActiveUserSubprofileIdPreference activeUserSubprofileIdPreference = activeUserSubprofileIdPreferenceProvider.get();
        SkipsFlagHolder skipsFlag = skipsFlagProvider.get();
        StoreAvailabilityChecker inAppSettings = inAppSettingsProvider.get();
        SessionSource skipsSettings = skipsSettingsProvider.get();
        ContentBundleSupplier getWatchNextInteractor = getWatchNextInteractorProvider.get();
        DrawableLoader loadImageInteractor = loadImageInteractorProvider.get();
        RecommendationToggle watchNextFlag = watchNextFlagProvider.get();
        MetaSource watchNextSettings = watchNextSettingsProvider.get();
        EventSubject eventDispatcher = eventDispatcherProvider.get();
        FilmRatingLoader isFavoriteInteractor = isFavoriteInteractorProvider.get();
        FilmResponseRequest setFavoriteInteractor = setFavoriteInteractorProvider.get();
        TvChannelProvider expWatchNextTrailer = expWatchNextTrailerProvider.get();
        IntentHolder initialDeepLink = initialDeepLinkProvider.get();
        WatchNextAnalytics watchNextAnalyticsTracker = watchNextAnalyticsTrackerProvider.get();
        // Last lookup. In the constructor call that follows, the argument order differs from the
        // lookup order: for example the active subprofile preference comes third and
        // androidVersion comes last. A change to PlayerViewModelFactory's parameters must
        // therefore be matched here by position.
        NotificationManager2 notificationManager = notificationManagerProvider.get();
        // The player builders are passed as providers, not as instances
        return new PlayerViewModelFactory(fragment, filmPlayerBuilderProvider, activeUserSubprofileIdPreference, musicDeepdiveFlag, getDeepdiveMusicMarkupInteractor, skipsFlag, skipsSettings, watchNextFlag, watchNextSettings, expWatchNextTrailer, getWatchNextInteractor, loadImageInteractor, resourceProvider, videoPlaybackMonitoring, contentManifestRepository, licenseCheckHandler, updateContentDataInteractor, playerEventListeners, playerStateListeners, filmPlayerStat, filmPlayerErrorStat, watchedContentPositionPreference, watchProgressPositionProvider, watchNextAnalyticsTracker, inAppSettings, booleanFlag, getActiveUserSubprofileInteractor, eventDispatcher, initialDeepLink, playerTracker, musicDeepdiveAnalytics, musicDeepdiveOnboardingToastShownPreference, musicDeepdiveHintShownPreference, notificationManager, getContentMetadataInteractor, trailerPlayerBuilderProvider, trailerPlayerStat, isFavoriteInteractor, setFavoriteInteractor, androidVersion);
    }

    /**
     * Static entry point with exactly the constructor's parameters. It forwards them unchanged,
     * calls no provider and returns a new factory on each call.
     */
    public static ContentPlayerPresenterFactory create(PlayerModule module,
            javax.inject.Provider<ContentPlayerFragment> fragmentProvider,
            javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> filmPlayerBuilderProvider,
            javax.inject.Provider<FilmPlayerStat> filmPlayerStatProvider,
            javax.inject.Provider<TrailerStat> filmPlayerErrorStatProvider,
            javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> trailerPlayerBuilderProvider,
            javax.inject.Provider<FilmCardStat> trailerPlayerStatProvider,
            javax.inject.Provider<DeviceSdkChecker> androidVersionProvider,
            javax.inject.Provider<ResourceProvider> playerResourceProvider,
            javax.inject.Provider<ReporterWrapper> videoPlaybackMonitoringProvider,
            javax.inject.Provider<PlaybackRepository> contentManifestRepositoryProvider,
            javax.inject.Provider<CallbackRegistry> licenseCheckHandlerProvider,
            javax.inject.Provider<GetContentDataInteractor> updateContentDataInteractorProvider,
            javax.inject.Provider<ItemMapper<ContentData>> playerEventListenersProvider,
            javax.inject.Provider<ItemMapper<PlaybackState2>> playerStateListenersProvider,
            javax.inject.Provider<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider,
            javax.inject.Provider<EpisodeSelector> watchProgressProvider,
            javax.inject.Provider<TrackByUuidLoader> getDeepdiveMusicMarkupInteractorProvider,
            javax.inject.Provider<ProfileChoiceFlagHolder> musicDeepdiveFlagProvider,
            javax.inject.Provider<Boolean> booleanFlagProvider,
            javax.inject.Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider,
            javax.inject.Provider<PlayerAnalytics> playerTrackerProvider,
            javax.inject.Provider<MusicTrackAnalytics> musicDeepdiveAnalyticsProvider,
            javax.inject.Provider<ContentBonusLoader> getContentMetadataInteractorProvider,
            javax.inject.Provider<WatchNextFlags> musicDeepdiveOnboardingToastShownPreferenceProvider,
            javax.inject.Provider<MusicDeepdiveHintShownPreference> musicDeepdiveHintShownPreferenceProvider,
            javax.inject.Provider<ActiveUserSubprofileIdPreference> activeUserSubprofileIdPreferenceProvider,
            javax.inject.Provider<SkipsFlagHolder> skipsFlagProvider,
            javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider,
            javax.inject.Provider<SessionSource> skipsSettingsProvider,
            javax.inject.Provider<ContentBundleSupplier> getWatchNextInteractorProvider,
            javax.inject.Provider<DrawableLoader> loadImageInteractorProvider,
            javax.inject.Provider<RecommendationToggle> watchNextFlagProvider,
            javax.inject.Provider<MetaSource> watchNextSettingsProvider,
            javax.inject.Provider<EventSubject> eventDispatcherProvider,
            javax.inject.Provider<FilmRatingLoader> isFavoriteInteractorProvider,
            javax.inject.Provider<FilmResponseRequest> setFavoriteInteractorProvider,
            javax.inject.Provider<TvChannelProvider> expWatchNextTrailerProvider,
            javax.inject.Provider<IntentHolder> initialDeepLinkProvider,
            javax.inject.Provider<WatchNextAnalytics> watchNextAnalyticsTrackerProvider,
            javax.inject.Provider<NotificationManager2> notificationManagerProvider) {
        // Arguments are forwarded in parameter order; swapping the two builder providers here
        // would still compile, so their positions must be kept by hand.
        return new ContentPlayerPresenterFactory(module, fragmentProvider, filmPlayerBuilderProvider, filmPlayerStatProvider, filmPlayerErrorStatProvider, trailerPlayerBuilderProvider, trailerPlayerStatProvider, androidVersionProvider, playerResourceProvider, videoPlaybackMonitoringProvider, contentManifestRepositoryProvider, licenseCheckHandlerProvider, updateContentDataInteractorProvider, playerEventListenersProvider, playerStateListenersProvider, watchedContentPositionPreferenceProvider, watchProgressProvider, getDeepdiveMusicMarkupInteractorProvider, musicDeepdiveFlagProvider, booleanFlagProvider, getActiveUserSubprofileInteractorProvider, playerTrackerProvider, musicDeepdiveAnalyticsProvider, getContentMetadataInteractorProvider, musicDeepdiveOnboardingToastShownPreferenceProvider, musicDeepdiveHintShownPreferenceProvider, activeUserSubprofileIdPreferenceProvider, skipsFlagProvider, inAppSettingsProvider, skipsSettingsProvider, getWatchNextInteractorProvider, loadImageInteractorProvider, watchNextFlagProvider, watchNextSettingsProvider, eventDispatcherProvider, isFavoriteInteractorProvider, setFavoriteInteractorProvider, expWatchNextTrailerProvider, initialDeepLinkProvider, watchNextAnalyticsTrackerProvider, notificationManagerProvider);
    }
}
