/*
 * Assembles the HD music player's view-model factory from eight injected collaborators: a music
 * SDK connector, a navigator, two analytics objects, a pager source, a lyrics preference, a player
 * toggle and the initial deep-link holder. The constructor keeps the module and eight providers.
 * get() resolves every provider, null-checks the module and the eight values, and builds a new
 * HdMusicPlayerViewModelFactory2. The values are passed in an order unlike the provider order, and
 * nothing is cached between calls.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import deeplink.IntentHolder;
import app.featureflags.PlayerToggle;
import music.hd.player.MusicSdkConnector;
import app.player.analytics.BigPlayerAnalytics;
import app.player.analytics.MiniPlayerAnalytics;
import app.preferences.MusicPlayerLyricsEnabledPreference;
import app.sources.PagerSource;

public final class MusicPlayerPresenterFactory implements Factory {

    /**
     * Only null-checked in get(); it is not passed to the built factory.
     */
    public final HdMusicPlayerModule module;
    public final javax.inject.Provider<MusicSdkConnector> helperProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;
    public final javax.inject.Provider<MiniPlayerAnalytics> musicMiniPlayerStatProvider;
    public final javax.inject.Provider<BigPlayerAnalytics> musicBigPlayerStatProvider;
    public final javax.inject.Provider<PagerSource> musicSettingsProviderProvider;
    public final javax.inject.Provider<MusicPlayerLyricsEnabledPreference> lyricsEnabledPreferenceProvider;
    public final javax.inject.Provider<PlayerToggle> musicSyncLyricsFlagProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;

    /**
     * Providers are stored unresolved, so constructing this object creates none of the
     * dependencies.
     */
    public MusicPlayerPresenterFactory(HdMusicPlayerModule hdMusicPlayerModule, javax.inject.Provider<MusicSdkConnector> provider, javax.inject.Provider<Navigator> provider2, javax.inject.Provider<MiniPlayerAnalytics> provider3, javax.inject.Provider<BigPlayerAnalytics> provider4, javax.inject.Provider<PagerSource> provider5, javax.inject.Provider<MusicPlayerLyricsEnabledPreference> provider6, javax.inject.Provider<PlayerToggle> provider7, javax.inject.Provider<IntentHolder> provider8) {
        this.module = hdMusicPlayerModule;
        this.helperProvider = provider;
        this.navigatorProvider = provider2;
        this.musicMiniPlayerStatProvider = provider3;
        this.musicBigPlayerStatProvider = provider4;
        this.musicSettingsProviderProvider = provider5;
        this.lyricsEnabledPreferenceProvider = provider6;
        this.musicSyncLyricsFlagProvider = provider7;
        this.initialDeepLinkProviderProvider = provider8;
    }

    @Override
    public Object get() {
        HdMusicPlayerModule hdMusicPlayerModule = this.module;
        // Every provider is resolved before the first null check, so all eight values are produced
        // even when a later check throws.
        MusicSdkConnector musicSdkConnector = this.helperProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        MiniPlayerAnalytics musicMiniPlayerStat = this.musicMiniPlayerStatProvider.get();
        BigPlayerAnalytics musicBigPlayerStat = this.musicBigPlayerStatProvider.get();
        PagerSource musicSettingsProvider = this.musicSettingsProviderProvider.get();
        MusicPlayerLyricsEnabledPreference lyricsEnabledPreference = this.lyricsEnabledPreferenceProvider.get();
        PlayerToggle musicSyncLyricsFlag = this.musicSyncLyricsFlagProvider.get();
        IntentHolder initialDeepLinkProvider = this.initialDeepLinkProviderProvider.get();
        Objects.requireNonNull(hdMusicPlayerModule);
        // The failure message names "helper" for the connector, while the other names match their
        // locals; a failure report shows these strings.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicSdkConnector, "helper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicMiniPlayerStat, "musicMiniPlayerStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicBigPlayerStat, "musicBigPlayerStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicSettingsProvider, "musicSettingsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lyricsEnabledPreference, "lyricsEnabledPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicSyncLyricsFlag, "musicSyncLyricsFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialDeepLinkProvider, "initialDeepLinkProvider");
        // The constructor order is toggle, pager source, connector, mini then big player
        // analytics, lyrics preference, deep-link holder, and the navigator last. This differs
        // from the provider order and must follow the constructor's parameters.
        HdMusicPlayerViewModelFactory2 hdMusicPlayerViewModelFactory2 = new HdMusicPlayerViewModelFactory2(musicSyncLyricsFlag, musicSettingsProvider, musicSdkConnector, musicMiniPlayerStat, musicBigPlayerStat, lyricsEnabledPreference, initialDeepLinkProvider, navigator);
        return hdMusicPlayerViewModelFactory2;
    }
}
