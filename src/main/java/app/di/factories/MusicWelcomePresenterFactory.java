/*
 * Builds a new HdMusicWelcomeViewModelFactory each time get() runs, from four dependencies: a
 * pager source, an image loader, welcome analytics and an intent holder. All providers are called
 * first. Then the module and each value are null-checked, and the values are passed on in the same
 * order they were fetched. No fragment or activity is fetched or passed along here.
 */
package app.di.factories;

import java.util.Objects;

import app.loaders.DrawableLoader;
import app.player.analytics.WelcomeMusicAnalytics;
import app.sources.PagerSource;
import deeplink.IntentHolder;

public final class MusicWelcomePresenterFactory implements dagger.internal.Factory {
    public final HdMusicWelcomeModule module;
    public final javax.inject.Provider<PagerSource> musicSettingsProvider;
    public final javax.inject.Provider<DrawableLoader> loadImageInteractorProvider;
    public final javax.inject.Provider<WelcomeMusicAnalytics> musicWelcomeStatProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProvider;

    public MusicWelcomePresenterFactory(HdMusicWelcomeModule module, javax.inject.Provider<PagerSource> musicSettingsProvider, javax.inject.Provider<DrawableLoader> loadImageInteractorProvider, javax.inject.Provider<WelcomeMusicAnalytics> musicWelcomeStatProvider, javax.inject.Provider<IntentHolder> initialDeepLinkProvider) {
        this.module = module;
        this.musicSettingsProvider = musicSettingsProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.musicWelcomeStatProvider = musicWelcomeStatProvider;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
    }

    @Override
    public Object get() {
        // Read before the providers run, but checked only after all four of them have returned.
        HdMusicWelcomeModule hdMusicWelcomeModule = this.module;
        // The local musicSettingsProvider holds a PagerSource value, not a provider, even though
        // it shares the field's name.
        PagerSource musicSettingsProvider = this.musicSettingsProvider.get();
        DrawableLoader loadImageInteractor = this.loadImageInteractorProvider.get();
        WelcomeMusicAnalytics musicWelcomeStat = this.musicWelcomeStatProvider.get();
        IntentHolder deepLink = this.initialDeepLinkProvider.get();
        Objects.requireNonNull(hdMusicWelcomeModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicSettingsProvider, "musicSettingsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadImageInteractor, "loadImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicWelcomeStat, "musicWelcomeStat");
        // A null intent holder fails here with the name initialDeepLinkProvider in the exception
        // message, not deepLink.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "initialDeepLinkProvider");
        // Argument order matches fetch order: pager source, image loader, analytics, then intent
        // holder.
        return new HdMusicWelcomeViewModelFactory(musicSettingsProvider, loadImageInteractor, musicWelcomeStat, deepLink);
    }
}
