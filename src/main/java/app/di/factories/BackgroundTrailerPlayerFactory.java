/*
 * Creates a BackgroundTrailerPlayer from PlayerParams and the provider of YandexPlayerBuilder
 * instances. The params are taken from their provider at once on each get(), while the builder
 * side stays unresolved, so when and how often a builder is obtained is up to
 * BackgroundTrailerPlayer.
 */
package app.di.factories;

import java.util.Objects;

import player.PlayerParams;
import ru.yandex.video.player.YandexPlayerBuilder;
import dagger.internal.Factory;

public final class BackgroundTrailerPlayerFactory implements Factory {

    public final BackgroundTrailerModule module;

    public final javax.inject.Provider<PlayerParams> paramsProvider;

    public final javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> backgroundTrailerPlayerBuilderProvider;

    public BackgroundTrailerPlayerFactory(BackgroundTrailerModule module, javax.inject.Provider<PlayerParams> paramsProvider, javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> backgroundTrailerPlayerBuilderProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.backgroundTrailerPlayerBuilderProvider = backgroundTrailerPlayerBuilderProvider;
    }

    @Override
    public Object get() {
        BackgroundTrailerModule backgroundTrailerModule = this.module;
        PlayerParams playerParams = this.paramsProvider.get();
        // The builder is handed over as a provider, not resolved here
        javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> provider = this.backgroundTrailerPlayerBuilderProvider;
        Objects.requireNonNull(backgroundTrailerModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerParams, "params");
        // The check covers the provider object only; no builder has been produced yet, so a null
        // builder from it cannot be caught here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "backgroundTrailerPlayerBuilder");
        // A new player is made on every call; this class keeps no instance.
        BackgroundTrailerPlayer backgroundTrailerPlayer = new BackgroundTrailerPlayer(playerParams, provider);

        return backgroundTrailerPlayer;
    }
}
