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
 * Raw dagger Factory that assembles a ContentPlayerViewModelFactory from 40 dependencies. get()
 * returns Object, so callers must cast. Adding a dependency means editing the fields, the
 * constructor, create() and get() together, keeping their orders consistent.
 */
public final class ContentPlayerPresenterFactory implements dagger.internal.Factory {
    public final PlayerModule module;

    public final zk.a_2<ContentPlayerFragment> fragmentProvider;

    /**
     * Same declared type as trailerPlayerBuilderProvider, so the compiler cannot tell them apart.
     * Any reordering of constructor, create() or get() arguments must keep film and trailer in
     * their named slots, because a swap still compiles.
     */
    public final zk.a_2<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> filmPlayerBuilderProvider;

    public final zk.a_2<FilmPlayerStat> filmPlayerStatProvider;

    public final zk.a_2<TrailerStat> filmPlayerErrorStatProvider;

    /**
     * Shares its exact type with filmPlayerBuilderProvider. Only its position separates it from
     * the film builder.
     */
    public final zk.a_2<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> trailerPlayerBuilderProvider;

    public final zk.a_2<FilmCardStat> trailerPlayerStatProvider;

    public final zk.a_2<DeviceSdkChecker> androidVersionProvider;

    public final zk.a_2<ResourceProvider> playerResourceProvider;

    public final zk.a_2<ReporterWrapper> videoPlaybackMonitoringProvider;

    public final zk.a_2<PlaybackRepository> contentManifestRepositoryProvider;

    public final zk.a_2<CallbackRegistry> licenseCheckHandlerProvider;

    public final zk.a_2<GetContentDataInteractor> updateContentDataInteractorProvider;

    public final zk.a_2<ItemMapper<ContentData>> playerEventListenersProvider;

    public final zk.a_2<ItemMapper<PlaybackState2>> playerStateListenersProvider;

    public final zk.a_2<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider;

    public final zk.a_2<EpisodeSelector> watchProgressProvider;

    public final zk.a_2<TrackByUuidLoader> getDeepdiveMusicMarkupInteractorProvider;

    public final zk.a_2<ProfileChoiceFlagHolder> musicDeepdiveFlagProvider;

    /**
     * Unboxed in get(). If this source yields null, get() throws NullPointerException there, and
     * no factory is built.
     */
    public final zk.a_2<Boolean> booleanFlagProvider;

    public final zk.a_2<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;

    public final zk.a_2<PlayerAnalytics> playerTrackerProvider;

    public final zk.a_2<MusicTrackAnalytics> musicDeepdiveAnalyticsProvider;

    public final zk.a_2<ContentBonusLoader> getContentMetadataInteractorProvider;

    public final zk.a_2<WatchNextFlags> musicDeepdiveOnboardingToastShownPreferenceProvider;

    public final zk.a_2<MusicDeepdiveHintShownPreference> musicDeepdiveHintShownPreferenceProvider;

    public final zk.a_2<ActiveUserSubprofileIdPreference> activeUserSubprofileIdPreferenceProvider;

    public final zk.a_2<SkipsFlagHolder> skipsFlagProvider;

    public final zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider;

    public final zk.a_2<SessionSource> skipsSettingsProvider;

    public final zk.a_2<ContentBundleSupplier> getWatchNextInteractorProvider;

    public final zk.a_2<DrawableLoader> loadImageInteractorProvider;

    public final zk.a_2<RecommendationToggle> watchNextFlagProvider;

    public final zk.a_2<MetaSource> watchNextSettingsProvider;

    public final zk.a_2<EventSubject> eventDispatcherProvider;

    public final zk.a_2<FilmRatingLoader> isFavoriteInteractorProvider;

    public final zk.a_2<FilmResponseRequest> setFavoriteInteractorProvider;

    public final zk.a_2<TvChannelProvider> expWatchNextTrailerProvider;

    public final zk.a_2<IntentHolder> initialDeepLinkProvider;

    public final zk.a_2<WatchNextAnalytics> watchNextAnalyticsTrackerProvider;

    public final zk.a_2<NotificationManager2> notificationManagerProvider;

    /**
     * create() forwards to this constructor positionally in the same 41-argument order. The two
     * player-builder parameters share a type, so a mismatch between the two lists would not be a
     * compile error.
     */
    public ContentPlayerPresenterFactory(PlayerModule module,
            zk.a_2<ContentPlayerFragment> fragmentProvider,
            zk.a_2<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> filmPlayerBuilderProvider,
            zk.a_2<FilmPlayerStat> filmPlayerStatProvider,
            zk.a_2<TrailerStat> filmPlayerErrorStatProvider,
            zk.a_2<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> trailerPlayerBuilderProvider,
            zk.a_2<FilmCardStat> trailerPlayerStatProvider,
            zk.a_2<DeviceSdkChecker> androidVersionProvider,
            zk.a_2<ResourceProvider> playerResourceProvider,
            zk.a_2<ReporterWrapper> videoPlaybackMonitoringProvider,
            zk.a_2<PlaybackRepository> contentManifestRepositoryProvider,
            zk.a_2<CallbackRegistry> licenseCheckHandlerProvider,
            zk.a_2<GetContentDataInteractor> updateContentDataInteractorProvider,
            zk.a_2<ItemMapper<ContentData>> playerEventListenersProvider,
            zk.a_2<ItemMapper<PlaybackState2>> playerStateListenersProvider,
            zk.a_2<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider,
            zk.a_2<EpisodeSelector> watchProgressProvider,
            zk.a_2<TrackByUuidLoader> getDeepdiveMusicMarkupInteractorProvider,
            zk.a_2<ProfileChoiceFlagHolder> musicDeepdiveFlagProvider,
            zk.a_2<Boolean> booleanFlagProvider,
            zk.a_2<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider,
            zk.a_2<PlayerAnalytics> playerTrackerProvider,
            zk.a_2<MusicTrackAnalytics> musicDeepdiveAnalyticsProvider,
            zk.a_2<ContentBonusLoader> getContentMetadataInteractorProvider,
            zk.a_2<WatchNextFlags> musicDeepdiveOnboardingToastShownPreferenceProvider,
            zk.a_2<MusicDeepdiveHintShownPreference> musicDeepdiveHintShownPreferenceProvider,
            zk.a_2<ActiveUserSubprofileIdPreference> activeUserSubprofileIdPreferenceProvider,
            zk.a_2<SkipsFlagHolder> skipsFlagProvider,
            zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider,
            zk.a_2<SessionSource> skipsSettingsProvider,
            zk.a_2<ContentBundleSupplier> getWatchNextInteractorProvider,
            zk.a_2<DrawableLoader> loadImageInteractorProvider,
            zk.a_2<RecommendationToggle> watchNextFlagProvider,
            zk.a_2<MetaSource> watchNextSettingsProvider,
            zk.a_2<EventSubject> eventDispatcherProvider,
            zk.a_2<FilmRatingLoader> isFavoriteInteractorProvider,
            zk.a_2<FilmResponseRequest> setFavoriteInteractorProvider,
            zk.a_2<TvChannelProvider> expWatchNextTrailerProvider,
            zk.a_2<IntentHolder> initialDeepLinkProvider,
            zk.a_2<WatchNextAnalytics> watchNextAnalyticsTrackerProvider,
            zk.a_2<NotificationManager2> notificationManagerProvider) {
        // Only stores the sources. Nothing is resolved until get(), so building this factory
        // creates none of the dependencies.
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
     * Each call resolves 38 of the 40 dependencies, in field order, and builds a new
     * ContentPlayerViewModelFactory. This class keeps no cache of its own. If any get() throws,
     * construction is skipped and the values already fetched are dropped.
     */
    @Override
    public Object get() {
        // Resolution follows field order, but the constructor call below takes a different order.
        // It starts with fragment, the film builder and activeUserSubprofileIdPreference, and it
        // places the trailer builder 36th of 40. Match arguments by name when editing, not by
        // position.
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
        // Taken as a primitive at this moment. The built factory holds this fixed boolean rather
        // than the source, so it reads the value as it was when get() ran.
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
        NotificationManager2 notificationManager = notificationManagerProvider.get();
        // The player builders are passed as providers, not as instances
        return new PlayerViewModelFactory(fragment, filmPlayerBuilderProvider, activeUserSubprofileIdPreference, musicDeepdiveFlag, getDeepdiveMusicMarkupInteractor, skipsFlag, skipsSettings, watchNextFlag, watchNextSettings, expWatchNextTrailer, getWatchNextInteractor, loadImageInteractor, resourceProvider, videoPlaybackMonitoring, contentManifestRepository, licenseCheckHandler, updateContentDataInteractor, playerEventListeners, playerStateListeners, filmPlayerStat, filmPlayerErrorStat, watchedContentPositionPreference, watchProgressPositionProvider, watchNextAnalyticsTracker, inAppSettings, booleanFlag, getActiveUserSubprofileInteractor, eventDispatcher, initialDeepLink, playerTracker, musicDeepdiveAnalytics, musicDeepdiveOnboardingToastShownPreference, musicDeepdiveHintShownPreference, notificationManager, getContentMetadataInteractor, trailerPlayerBuilderProvider, trailerPlayerStat, isFavoriteInteractor, setFavoriteInteractor, androidVersion);
    }

    /**
     * Static entry point equivalent to the constructor. It forwards all 41 arguments unchanged and
     * in the same order, so the two parameter lists must stay aligned.
     */
    public static ContentPlayerPresenterFactory create(PlayerModule module,
            zk.a_2<ContentPlayerFragment> fragmentProvider,
            zk.a_2<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> filmPlayerBuilderProvider,
            zk.a_2<FilmPlayerStat> filmPlayerStatProvider,
            zk.a_2<TrailerStat> filmPlayerErrorStatProvider,
            zk.a_2<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> trailerPlayerBuilderProvider,
            zk.a_2<FilmCardStat> trailerPlayerStatProvider,
            zk.a_2<DeviceSdkChecker> androidVersionProvider,
            zk.a_2<ResourceProvider> playerResourceProvider,
            zk.a_2<ReporterWrapper> videoPlaybackMonitoringProvider,
            zk.a_2<PlaybackRepository> contentManifestRepositoryProvider,
            zk.a_2<CallbackRegistry> licenseCheckHandlerProvider,
            zk.a_2<GetContentDataInteractor> updateContentDataInteractorProvider,
            zk.a_2<ItemMapper<ContentData>> playerEventListenersProvider,
            zk.a_2<ItemMapper<PlaybackState2>> playerStateListenersProvider,
            zk.a_2<WatchedContentPositionPreference> watchedContentPositionPreferenceProvider,
            zk.a_2<EpisodeSelector> watchProgressProvider,
            zk.a_2<TrackByUuidLoader> getDeepdiveMusicMarkupInteractorProvider,
            zk.a_2<ProfileChoiceFlagHolder> musicDeepdiveFlagProvider,
            zk.a_2<Boolean> booleanFlagProvider,
            zk.a_2<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider,
            zk.a_2<PlayerAnalytics> playerTrackerProvider,
            zk.a_2<MusicTrackAnalytics> musicDeepdiveAnalyticsProvider,
            zk.a_2<ContentBonusLoader> getContentMetadataInteractorProvider,
            zk.a_2<WatchNextFlags> musicDeepdiveOnboardingToastShownPreferenceProvider,
            zk.a_2<MusicDeepdiveHintShownPreference> musicDeepdiveHintShownPreferenceProvider,
            zk.a_2<ActiveUserSubprofileIdPreference> activeUserSubprofileIdPreferenceProvider,
            zk.a_2<SkipsFlagHolder> skipsFlagProvider,
            zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider,
            zk.a_2<SessionSource> skipsSettingsProvider,
            zk.a_2<ContentBundleSupplier> getWatchNextInteractorProvider,
            zk.a_2<DrawableLoader> loadImageInteractorProvider,
            zk.a_2<RecommendationToggle> watchNextFlagProvider,
            zk.a_2<MetaSource> watchNextSettingsProvider,
            zk.a_2<EventSubject> eventDispatcherProvider,
            zk.a_2<FilmRatingLoader> isFavoriteInteractorProvider,
            zk.a_2<FilmResponseRequest> setFavoriteInteractorProvider,
            zk.a_2<TvChannelProvider> expWatchNextTrailerProvider,
            zk.a_2<IntentHolder> initialDeepLinkProvider,
            zk.a_2<WatchNextAnalytics> watchNextAnalyticsTrackerProvider,
            zk.a_2<NotificationManager2> notificationManagerProvider) {
        return new ContentPlayerPresenterFactory(module, fragmentProvider, filmPlayerBuilderProvider, filmPlayerStatProvider, filmPlayerErrorStatProvider, trailerPlayerBuilderProvider, trailerPlayerStatProvider, androidVersionProvider, playerResourceProvider, videoPlaybackMonitoringProvider, contentManifestRepositoryProvider, licenseCheckHandlerProvider, updateContentDataInteractorProvider, playerEventListenersProvider, playerStateListenersProvider, watchedContentPositionPreferenceProvider, watchProgressProvider, getDeepdiveMusicMarkupInteractorProvider, musicDeepdiveFlagProvider, booleanFlagProvider, getActiveUserSubprofileInteractorProvider, playerTrackerProvider, musicDeepdiveAnalyticsProvider, getContentMetadataInteractorProvider, musicDeepdiveOnboardingToastShownPreferenceProvider, musicDeepdiveHintShownPreferenceProvider, activeUserSubprofileIdPreferenceProvider, skipsFlagProvider, inAppSettingsProvider, skipsSettingsProvider, getWatchNextInteractorProvider, loadImageInteractorProvider, watchNextFlagProvider, watchNextSettingsProvider, eventDispatcherProvider, isFavoriteInteractorProvider, setFavoriteInteractorProvider, expWatchNextTrailerProvider, initialDeepLinkProvider, watchNextAnalyticsTrackerProvider, notificationManagerProvider);
    }
}
