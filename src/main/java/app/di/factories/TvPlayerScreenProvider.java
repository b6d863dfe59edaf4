/*
 * Dagger factory for the TV player screen's view model factory. get() gathers the fragment and
 * eighteen further dependencies for channel, category and program loading, playback manifests,
 * ads, analytics, configuration, deep links, time, device checks and navigation. It rejects nulls
 * and builds a new TvPlayerViewModelFactory from them. Seventeen dependencies are resolved at that
 * moment, while the player builder and the creative interactor are forwarded as providers. The
 * static create method produces the same object as the constructor, and neither caches anything.
 */
package app.di.factories;

import app.analytics.ChannelListAnalytics;
import app.analytics.PlayerAnalytics;
import app.android.res.Navigator;
import app.android.res.PlaybackRepository;
import app.state3.FlagListener;
import ads.YandexAdsLoaderProvider;
import config2.InvalidatableConfigSource;
import configsource.ConfigRepository;
import deeplink.IntentHolder;
import player.listener.DeviceSdkChecker;
import purchase.ApiSessionInteractor;
import purchase.ContentFetcher;
import purchase.SubscriptionStatusRequest;
import ru.syreno.domain.tv.viewmodel.TvWatchedChannelHolder;
import ru.syreno.tv.presentation.tv.TvPlayerFragment;
import time.ElapsedTimeProvider;
import tv.playback.TvChannelPlaybackInteractor;
import ru.yandex.video.player.YandexPlayerBuilder;
import ru.yandex.video.player.utils.ResourceProvider;

public final class TvPlayerScreenProvider implements dagger.internal.Factory {
    public final TvPlayerModule module;
    public final javax.inject.Provider<TvPlayerFragment> fragmentProvider;
    public final javax.inject.Provider<DeviceSdkChecker> androidVersionProvider;
    public final javax.inject.Provider<PlaybackRepository> contentManifestRepositoryProvider;
    public final javax.inject.Provider<ContentFetcher> getTvChannelsInteractorProvider;
    public final javax.inject.Provider<ChannelListAnalytics> evgenTvAnalyticsProvider;
    /**
     * Unlike most fields here, this provider's value is never resolved in get(). The provider
     * object itself is what reaches TvPlayerViewModelFactory.
     */
    public final javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> videoPlayerBuilderProvider;
    public final javax.inject.Provider<YandexAdsLoaderProvider> yandexAdsLoaderProviderProvider;
    public final javax.inject.Provider<FlagListener> advertisingEnabledFlagProvider;
    public final javax.inject.Provider<ResourceProvider> resourceProviderProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;
    public final javax.inject.Provider<SubscriptionStatusRequest> getTvCategoriesInteractorProvider;
    public final javax.inject.Provider<ApiSessionInteractor> getTvChannelProgramsInteractorProvider;
    public final javax.inject.Provider<PlayerAnalytics> playerTrackerProvider;
    public final javax.inject.Provider<ElapsedTimeProvider> systemTimeProviderProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;
    /**
     * Like the player builder, this provider is forwarded unresolved, so TvPlayerViewModelFactory
     * decides when and how often get() is called on it.
     */
    public final javax.inject.Provider<TvChannelPlaybackInteractor> creativeInteractorProviderProvider;
    public final javax.inject.Provider<ConfigRepository> configRepositoryProvider;
    public final javax.inject.Provider<InvalidatableConfigSource> configProviderProvider;
    public final javax.inject.Provider<TvWatchedChannelHolder> lastWatchedChannelUpdaterProvider;

    /**
     * Every provider is stored without checks. A null provider is caught in get() only for the two
     * forwarded ones; calling get() on any other null provider fails before the checks are
     * reached.
     */
    public TvPlayerScreenProvider(TvPlayerModule module,
            javax.inject.Provider<TvPlayerFragment> fragmentProvider,
            javax.inject.Provider<DeviceSdkChecker> androidVersionProvider,
            javax.inject.Provider<PlaybackRepository> contentManifestRepositoryProvider,
            javax.inject.Provider<ContentFetcher> getTvChannelsInteractorProvider,
            javax.inject.Provider<ChannelListAnalytics> evgenTvAnalyticsProvider,
            javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> videoPlayerBuilderProvider,
            javax.inject.Provider<YandexAdsLoaderProvider> yandexAdsLoaderProviderProvider,
            javax.inject.Provider<FlagListener> advertisingEnabledFlagProvider,
            javax.inject.Provider<ResourceProvider> resourceProviderProvider,
            javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<SubscriptionStatusRequest> getTvCategoriesInteractorProvider,
            javax.inject.Provider<ApiSessionInteractor> getTvChannelProgramsInteractorProvider,
            javax.inject.Provider<PlayerAnalytics> playerTrackerProvider,
            javax.inject.Provider<ElapsedTimeProvider> systemTimeProviderProvider,
            javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider,
            javax.inject.Provider<TvChannelPlaybackInteractor> creativeInteractorProviderProvider,
            javax.inject.Provider<ConfigRepository> configRepositoryProvider,
            javax.inject.Provider<InvalidatableConfigSource> configProviderProvider,
            javax.inject.Provider<TvWatchedChannelHolder> lastWatchedChannelUpdaterProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.androidVersionProvider = androidVersionProvider;
        this.contentManifestRepositoryProvider = contentManifestRepositoryProvider;
        this.getTvChannelsInteractorProvider = getTvChannelsInteractorProvider;
        this.evgenTvAnalyticsProvider = evgenTvAnalyticsProvider;
        this.videoPlayerBuilderProvider = videoPlayerBuilderProvider;
        this.yandexAdsLoaderProviderProvider = yandexAdsLoaderProviderProvider;
        this.advertisingEnabledFlagProvider = advertisingEnabledFlagProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.getTvCategoriesInteractorProvider = getTvCategoriesInteractorProvider;
        this.getTvChannelProgramsInteractorProvider = getTvChannelProgramsInteractorProvider;
        this.playerTrackerProvider = playerTrackerProvider;
        this.systemTimeProviderProvider = systemTimeProviderProvider;
        this.initialDeepLinkProviderProvider = initialDeepLinkProviderProvider;
        this.creativeInteractorProviderProvider = creativeInteractorProviderProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.configProviderProvider = configProviderProvider;
        this.lastWatchedChannelUpdaterProvider = lastWatchedChannelUpdaterProvider;
    }

    /**
     * Takes the same twenty arguments in the same order as the constructor and simply delegates to
     * it, so both entry points must change together when a dependency is added or removed.
     */
    public static TvPlayerScreenProvider create(TvPlayerModule module,
            javax.inject.Provider<TvPlayerFragment> fragmentProvider,
            javax.inject.Provider<DeviceSdkChecker> androidVersionProvider,
            javax.inject.Provider<PlaybackRepository> contentManifestRepositoryProvider,
            javax.inject.Provider<ContentFetcher> getTvChannelsInteractorProvider,
            javax.inject.Provider<ChannelListAnalytics> evgenTvAnalyticsProvider,
            javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> videoPlayerBuilderProvider,
            javax.inject.Provider<YandexAdsLoaderProvider> yandexAdsLoaderProviderProvider,
            javax.inject.Provider<FlagListener> advertisingEnabledFlagProvider,
            javax.inject.Provider<ResourceProvider> resourceProviderProvider,
            javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<SubscriptionStatusRequest> getTvCategoriesInteractorProvider,
            javax.inject.Provider<ApiSessionInteractor> getTvChannelProgramsInteractorProvider,
            javax.inject.Provider<PlayerAnalytics> playerTrackerProvider,
            javax.inject.Provider<ElapsedTimeProvider> systemTimeProviderProvider,
            javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider,
            javax.inject.Provider<TvChannelPlaybackInteractor> creativeInteractorProviderProvider,
            javax.inject.Provider<ConfigRepository> configRepositoryProvider,
            javax.inject.Provider<InvalidatableConfigSource> configProviderProvider,
            javax.inject.Provider<TvWatchedChannelHolder> lastWatchedChannelUpdaterProvider) {
        return new TvPlayerScreenProvider(module, fragmentProvider, androidVersionProvider, contentManifestRepositoryProvider, getTvChannelsInteractorProvider, evgenTvAnalyticsProvider, videoPlayerBuilderProvider, yandexAdsLoaderProviderProvider, advertisingEnabledFlagProvider, resourceProviderProvider, navigatorProvider, getTvCategoriesInteractorProvider, getTvChannelProgramsInteractorProvider, playerTrackerProvider, systemTimeProviderProvider, initialDeepLinkProviderProvider, creativeInteractorProviderProvider, configRepositoryProvider, configProviderProvider, lastWatchedChannelUpdaterProvider);
    }

    @Override
    public Object get() {
        // Resolution follows field order, fragment first. Each get() call happens before any null
        // check, so a null value is only reported after all seventeen resolutions have run.
        TvPlayerFragment fragment = fragmentProvider.get();
        // The locals keep the fields' Provider-suffixed names even though they hold resolved
        // values, which is why the fields are read through this.
        DeviceSdkChecker androidVersionProvider = this.androidVersionProvider.get();
        PlaybackRepository contentManifestRepositoryProvider = this.contentManifestRepositoryProvider.get();
        ContentFetcher getTvChannelsInteractorProvider = this.getTvChannelsInteractorProvider.get();
        ChannelListAnalytics evgenTvAnalyticsProvider = this.evgenTvAnalyticsProvider.get();
        // The player builder and the creative interactor are handed over as providers, not resolved here.
        javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> videoPlayerBuilderProvider = this.videoPlayerBuilderProvider;
        YandexAdsLoaderProvider yandexAdsLoaderProviderProvider = this.yandexAdsLoaderProviderProvider.get();
        FlagListener advertisingEnabledFlagProvider = this.advertisingEnabledFlagProvider.get();
        ResourceProvider resourceProviderProvider = this.resourceProviderProvider.get();
        Navigator navigatorProvider = this.navigatorProvider.get();
        SubscriptionStatusRequest getTvCategoriesInteractorProvider = this.getTvCategoriesInteractorProvider.get();
        ApiSessionInteractor getTvChannelProgramsInteractorProvider = this.getTvChannelProgramsInteractorProvider.get();
        PlayerAnalytics playerTrackerProvider = this.playerTrackerProvider.get();
        ElapsedTimeProvider systemTimeProviderProvider = this.systemTimeProviderProvider.get();
        IntentHolder initialDeepLinkProviderProvider = this.initialDeepLinkProviderProvider.get();
        javax.inject.Provider<TvChannelPlaybackInteractor> creativeInteractorProviderProvider = this.creativeInteractorProviderProvider;
        ConfigRepository configRepositoryProvider = this.configRepositoryProvider.get();
        InvalidatableConfigSource configProviderProvider = this.configProviderProvider.get();
        TvWatchedChannelHolder lastWatchedChannelUpdaterProvider = this.lastWatchedChannelUpdaterProvider.get();
        // The messages drop the Provider suffix, for example androidVersionProvider is reported as
        // androidVersion and navigatorProvider as navigator.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(androidVersionProvider, "androidVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentManifestRepositoryProvider, "contentManifestRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTvChannelsInteractorProvider, "getTvChannelsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evgenTvAnalyticsProvider, "evgenTvAnalytics");
        // This check tests the provider object, not a value from it. A provider that would later
        // return null passes here and fails only when TvPlayerViewModelFactory calls get().
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerBuilderProvider, "videoPlayerBuilder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yandexAdsLoaderProviderProvider, "yandexAdsLoaderProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertisingEnabledFlagProvider, "advertisingEnabledFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProviderProvider, "resourceProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigatorProvider, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTvCategoriesInteractorProvider, "getTvCategoriesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTvChannelProgramsInteractorProvider, "getTvChannelProgramsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerTrackerProvider, "playerTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemTimeProviderProvider, "systemTimeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialDeepLinkProviderProvider, "initialDeepLinkProvider");
        // As with the player builder, only the provider reference is checked; the interactor it
        // yields is not validated here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(creativeInteractorProviderProvider, "creativeInteractorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configRepositoryProvider, "configRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProviderProvider, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastWatchedChannelUpdaterProvider, "lastWatchedChannelUpdater");
        // The argument order differs sharply from field order. The player builder provider comes
        // first, then the fragment, manifest repository and resource provider, then the channel,
        // category and program sources and the last-watched holder, then ads, the advertising flag
        // and analytics. Deep link, tracker, time, config source, creative interactor provider,
        // config repository, device checker and navigator follow. The types are all distinct, so a
        // misplaced argument fails to compile.
        return new TvPlayerViewModelFactory(videoPlayerBuilderProvider, fragment, contentManifestRepositoryProvider, resourceProviderProvider, getTvChannelsInteractorProvider, getTvCategoriesInteractorProvider, getTvChannelProgramsInteractorProvider, lastWatchedChannelUpdaterProvider, yandexAdsLoaderProviderProvider, advertisingEnabledFlagProvider, evgenTvAnalyticsProvider, initialDeepLinkProviderProvider, playerTrackerProvider, systemTimeProviderProvider, configProviderProvider, creativeInteractorProviderProvider, configRepositoryProvider, androidVersionProvider, navigatorProvider);
    }
}
