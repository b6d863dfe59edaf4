/*
 * Builds the view-model factory for the music deep-dive fragment. get() resolves the fragment and
 * ten dependencies from their providers in field order, then null-checks the module and all eleven
 * resolved values. It hands the fragment and the ten dependencies to a new
 * MusicDeepdiveViewModelFactory, with the fragment first in the argument list. No result is
 * cached, so each get() re-reads every provider.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.MusicTrackAnalytics;
import app.featureflags.MusicDeepdiveOpenMusicFlagHolder;
import app.featureflags.ProfileChoiceSuppressionFlagHolder;
import app.loaders.GetDeviceInteractorD;
import app.loaders.TrackAvailabilityLoader;
import app.loaders.TrackLoader;
import app.preferences.DeviceTokenPreference;
import app.preferences.MusicDeepdiveAddTrackShownPreference;
import app.sources.HelperSource;
import dagger.internal.Factory;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;

/**
 * Supplies a new MusicDeepdiveViewModelFactory on every get() call, built from the
 * fragment and ten dependencies.
 */
public final class MusicDeepdivePresenterFactory implements Factory {
    /**
     * Read only for the null check in get().
     */
    public final DevicesModule module;
    public final javax.inject.Provider<MusicDeepdiveFragment> fragment;
    /**
     * The three loaders keep their declared order in the result: add, then remove, then
     * availability, in slots two to four after the fragment.
     */
    public final javax.inject.Provider<TrackLoader> addTrackToPlaylistInteractor;
    public final javax.inject.Provider<GetDeviceInteractorD> removeTrackFromPlaylistInteractor;
    public final javax.inject.Provider<TrackAvailabilityLoader> isTrackInPlaylistInteractor;
    /**
     * musicDeepdiveAddToPlaylistFlag carries a MusicDeepdiveOpenMusicFlagHolder and
     * musicDeepdiveOpenMusicFlag carries a ProfileChoiceSuppressionFlagHolder. Their null-check
     * labels follow the field names, so an exception names the field, not the type.
     */
    public final javax.inject.Provider<MusicDeepdiveOpenMusicFlagHolder> musicDeepdiveAddToPlaylistFlag;
    public final javax.inject.Provider<ProfileChoiceSuppressionFlagHolder> musicDeepdiveOpenMusicFlag;
    /**
     * deviceTokenPreference and musicDeepdiveSettingsProvider end the result's argument list,
     * ninth and tenth, after the two flags.
     */
    public final javax.inject.Provider<DeviceTokenPreference> deviceTokenPreference;
    public final javax.inject.Provider<HelperSource> musicDeepdiveSettingsProvider;
    public final javax.inject.Provider<MusicDeepdiveAddTrackShownPreference> musicDeepdiveAddTrackShownPreference;
    public final javax.inject.Provider<MusicTrackAnalytics> musicDeepdiveAnalytics;

    /**
     * Stores the eleven providers without resolving any of them; resolution happens on each get().
     */
    public MusicDeepdivePresenterFactory(final DevicesModule module, final javax.inject.Provider<MusicDeepdiveFragment> fragment, final javax.inject.Provider<TrackLoader> addTrackToPlaylistInteractor, final javax.inject.Provider<GetDeviceInteractorD> removeTrackFromPlaylistInteractor, final javax.inject.Provider<TrackAvailabilityLoader> isTrackInPlaylistInteractor, final javax.inject.Provider<MusicDeepdiveOpenMusicFlagHolder> musicDeepdiveAddToPlaylistFlag, final javax.inject.Provider<ProfileChoiceSuppressionFlagHolder> musicDeepdiveOpenMusicFlag, final javax.inject.Provider<DeviceTokenPreference> deviceTokenPreference, final javax.inject.Provider<HelperSource> musicDeepdiveSettingsProvider, final javax.inject.Provider<MusicDeepdiveAddTrackShownPreference> musicDeepdiveAddTrackShownPreference, final javax.inject.Provider<MusicTrackAnalytics> musicDeepdiveAnalytics) {
        this.module = module;
        this.fragment = fragment;
        this.addTrackToPlaylistInteractor = addTrackToPlaylistInteractor;
        this.removeTrackFromPlaylistInteractor = removeTrackFromPlaylistInteractor;
        this.isTrackInPlaylistInteractor = isTrackInPlaylistInteractor;
        this.musicDeepdiveAddToPlaylistFlag = musicDeepdiveAddToPlaylistFlag;
        this.musicDeepdiveOpenMusicFlag = musicDeepdiveOpenMusicFlag;
        this.deviceTokenPreference = deviceTokenPreference;
        this.musicDeepdiveSettingsProvider = musicDeepdiveSettingsProvider;
        this.musicDeepdiveAddTrackShownPreference = musicDeepdiveAddTrackShownPreference;
        this.musicDeepdiveAnalytics = musicDeepdiveAnalytics;
    }

    @Override
    public Object get() {
        final DevicesModule devicesModule = this.module;
        // Every provider is resolved before any check, so the side effects of all eleven providers
        // happen even when a later check throws.
        final MusicDeepdiveFragment deepdiveFragment = this.fragment.get();
        final TrackLoader addTrack = this.addTrackToPlaylistInteractor.get();
        final GetDeviceInteractorD removeTrack = this.removeTrackFromPlaylistInteractor.get();
        final TrackAvailabilityLoader trackInPlaylist = this.isTrackInPlaylistInteractor.get();
        final MusicDeepdiveOpenMusicFlagHolder addToPlaylistFlag = this.musicDeepdiveAddToPlaylistFlag.get();
        final ProfileChoiceSuppressionFlagHolder openMusicFlag = this.musicDeepdiveOpenMusicFlag.get();
        final DeviceTokenPreference tokenPreference = this.deviceTokenPreference.get();
        final HelperSource settingsProvider = this.musicDeepdiveSettingsProvider.get();
        final MusicDeepdiveAddTrackShownPreference addTrackShown = this.musicDeepdiveAddTrackShownPreference.get();
        final MusicTrackAnalytics analytics = this.musicDeepdiveAnalytics.get();
        // A null module throws NullPointerException without a message, ahead of the labeled Kotlin
        // checks.
        Objects.requireNonNull(devicesModule);
        // Checks run in field order, so when several values are null the exception reports the
        // earliest field; each label is the field name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepdiveFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addTrack, "addTrackToPlaylistInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removeTrack, "removeTrackFromPlaylistInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackInPlaylist, "isTrackInPlaylistInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addToPlaylistFlag, "musicDeepdiveAddToPlaylistFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openMusicFlag, "musicDeepdiveOpenMusicFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenPreference, "deviceTokenPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsProvider, "musicDeepdiveSettingsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addTrackShown, "musicDeepdiveAddTrackShownPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "musicDeepdiveAnalytics");
        // Argument order differs from field order: addTrackShown and analytics follow
        // trackInPlaylist, and the two flags come after them. Keep it in step with the
        // MusicDeepdiveViewModelFactory constructor.
        return new MusicDeepdiveViewModelFactory(deepdiveFragment, addTrack, removeTrack, trackInPlaylist, addTrackShown, analytics, addToPlaylistFlag, openMusicFlag, tokenPreference, settingsProvider);
    }
}
