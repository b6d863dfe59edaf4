/*
 * Builds the view model factory for the full-screen music deepdive player screen. It resolves the
 * settings source, the QR code interactor, the fragment and the album URI builder, and rejects any
 * that are null. It then passes them to one constructor call.
 */
package app.di.factories;

import app.sources.HelperSource;
import deeplink.MusicAlbumUriBuilder;
import tv.player.MusicDeepdiveFullscreenFragment;
import app.loaders.MakeQrCodeInteractor;

/**
 * Builds a new MusicDeepdiveFullScreenViewModelFactory on every get(). The fragment comes first in the constructor
 * call, although its holder is third here.
 */
public final class MusicDeepdiveViewModelProvider implements dagger.internal.Factory {
    public final MusicDeepdiveModule module;
    public final javax.inject.Provider<HelperSource> musicDeepdiveSettingsProvider;
    public final javax.inject.Provider<MakeQrCodeInteractor> makeQrCodeInteractor;
    public final javax.inject.Provider<MusicDeepdiveFullscreenFragment> fragmentHost;
    public final javax.inject.Provider<MusicAlbumUriBuilder> musicAppDeeplinkUriProvider;

    public MusicDeepdiveViewModelProvider(MusicDeepdiveModule module,
            javax.inject.Provider<HelperSource> musicDeepdiveSettingsProvider,
            javax.inject.Provider<MakeQrCodeInteractor> makeQrCodeInteractor,
            javax.inject.Provider<MusicDeepdiveFullscreenFragment> fragmentHost,
            javax.inject.Provider<MusicAlbumUriBuilder> musicAppDeeplinkUriProvider) {
        this.module = module;
        this.musicDeepdiveSettingsProvider = musicDeepdiveSettingsProvider;
        this.makeQrCodeInteractor = makeQrCodeInteractor;
        this.fragmentHost = fragmentHost;
        this.musicAppDeeplinkUriProvider = musicAppDeeplinkUriProvider;
    }

    @Override
    public Object get() {
        // Each local shadows the field of the same name, which is why the fields are reached
        // through this; the locals hold resolved values.
        HelperSource musicDeepdiveSettingsProvider = this.musicDeepdiveSettingsProvider.get();
        MakeQrCodeInteractor makeQrCodeInteractor = this.makeQrCodeInteractor.get();
        MusicDeepdiveFullscreenFragment fragmentHost = this.fragmentHost.get();
        MusicAlbumUriBuilder musicAppDeeplinkUriProvider = this.musicAppDeeplinkUriProvider.get();
        // All four providers are resolved before the first check runs. A failure here therefore
        // comes only after every dependency has been obtained.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicDeepdiveSettingsProvider, "musicDeepdiveSettingsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(makeQrCodeInteractor, "makeQrCodeInteractor");
        // The failure message for fragmentHost uses the name fragment, so it will not match the
        // field name when tracing a null back to its provider.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentHost, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicAppDeeplinkUriProvider, "musicAppDeeplinkUriProvider");
        // After the fragment, the remaining three keep their field order: settings source, QR code
        // interactor, then URI builder.
        return new MusicDeepdiveFullScreenViewModelFactory(fragmentHost, musicDeepdiveSettingsProvider, makeQrCodeInteractor, musicAppDeeplinkUriProvider);
    }
}
