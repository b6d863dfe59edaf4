/*
 * A NewInstanceFactory that builds one view model, HdMusicPlayerViewModel, from the eight
 * collaborators given to its constructor. Any other class falls through to the default no-argument
 * construction of NewInstanceFactory. Each create() call for the music player class reads the HD
 * toggle and the music settings at that moment. The Config therefore reflects the state at
 * creation time, not at factory construction.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import app.featureflags.PlayerToggle;
import app.player.analytics.BigPlayerAnalytics;
import app.player.analytics.MiniPlayerAnalytics;
import app.preferences.MusicPlayerLyricsEnabledPreference;
import app.sources.PagerSource;
import deeplink.IntentHolder;
import music.hd.player.MusicSdkConnector;
import app.config.MusicSettings;
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;

public final class HdMusicPlayerViewModelFactory2 extends ViewModelProvider.NewInstanceFactory {
    /**
     * Invoked once per create() and unboxed, so a null Boolean from invoke() would throw
     * NullPointerException.
     */
    public final PlayerToggle isHdEnabled;
    public final PagerSource userSettings;
    public final MusicSdkConnector playbackInteractor;
    public final MiniPlayerAnalytics trackRepository;
    public final BigPlayerAnalytics playlistAnalytics;
    public final MusicPlayerLyricsEnabledPreference musicSettings;
    public final IntentHolder featureFlags;
    public final Navigator navigator;

    public HdMusicPlayerViewModelFactory2(final PlayerToggle isHdEnabled, final PagerSource userSettings, final MusicSdkConnector playbackInteractor, final MiniPlayerAnalytics trackRepository, final BigPlayerAnalytics playlistAnalytics, final MusicPlayerLyricsEnabledPreference musicSettings, final IntentHolder featureFlags, final Navigator navigator) {
        this.isHdEnabled = isHdEnabled;
        this.userSettings = userSettings;
        this.playbackInteractor = playbackInteractor;
        this.trackRepository = trackRepository;
        this.playlistAnalytics = playlistAnalytics;
        this.musicSettings = musicSettings;
        this.featureFlags = featureFlags;
        this.navigator = navigator;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> klass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(klass, "modelClass");
        ViewModel model;
        // Matching is by exact class equality, so a subclass of HdMusicPlayerViewModel goes to
        // super.create instead.
        if (kotlin.jvm.internal.Intrinsics.areEqual(klass, HdMusicPlayerViewModel.class)) {
            MusicSettings lyricsConfig;
            MusicSettings controlConfig;
            // The first two config flags are fixed at false and true. The last two are false when
            // getMusicSettings() returns null, and each reads its own call, so they can
            // reflect different configs.
            HdMusicPlayerViewModel.Config config = new HdMusicPlayerViewModel.Config(false, true, this.isHdEnabled.invoke().booleanValue(),
                    (lyricsConfig = this.userSettings.getMusicSettings()) != null && lyricsConfig.isHideExplicitLyrics(),
                    (controlConfig = this.userSettings.getMusicSettings()) != null && controlConfig.isExplicitPlayerControl());
            // The constructor arguments follow the field declarations, except that config is
            // inserted second, after the playback connector. Keep this order in step with the
            // HdMusicPlayerViewModel constructor.
            model = new HdMusicPlayerViewModel(this.playbackInteractor, config, this.trackRepository, this.playlistAnalytics, this.musicSettings, this.featureFlags, hk.a_2.a(), xk.a_2.c, this.navigator);
        } else {
            // The default path instantiates klass reflectively through its no-argument constructor
            // and fails for classes that lack one.
            model = super.create(klass);
        }
        return (T) model;
    }
}
