/*
 * Creates MusicDeepdiveViewModel from a track id, read from the fragment's screen arguments,
 * together with nine collaborators supplied at construction. create() unwraps the
 * MusicDeepdiveArgs parcelable stored under SCREEN_ARGS_EXTRA and takes its track model's id. When
 * any link in that chain is missing, it falls back to an empty string rather than failing.
 * Requests for other classes are left to NewInstanceFactory.
 */
package app.di.factories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.MusicTrackAnalytics;
import app.featureflags.MusicDeepdiveOpenMusicFlagHolder;
import app.featureflags.ProfileChoiceSuppressionFlagHolder;
import app.loaders.GetDeviceInteractorD;
import app.loaders.TrackAvailabilityLoader;
import app.loaders.TrackLoader;
import app.preferences.DeviceTokenPreference;
import app.preferences.MusicDeepdiveAddTrackShownPreference;
import app.sources.HelperSource;
import checks.Checks;
import ru.syreno.data.model.deepdive.DeepdiveMusicMarkupItemModel;
import ru.syreno.domain.navigation.screens.MusicDeepdiveArgs;
import ru.syreno.domain.viewmodel.MusicDeepdiveViewModel;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;

public final class MusicDeepdiveViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final MusicDeepdiveFragment fragment;
    /**
     * These nine fields reach the view model only by position, in the same order they are declared
     * here, so reordering either list changes which object lands in which parameter.
     */
    public final TrackLoader deepdiveInteractor;
    public final GetDeviceInteractorD musicTrackProvider;
    public final TrackAvailabilityLoader musicPlayerStat;
    public final MusicDeepdiveAddTrackShownPreference payWallInteractor;
    public final MusicTrackAnalytics inAppSettings;
    public final MusicDeepdiveOpenMusicFlagHolder subscriptionProvider;
    public final ProfileChoiceSuppressionFlagHolder promoUpdater;
    public final DeviceTokenPreference eventsUpdater;
    public final HelperSource systemTimeProvider;

    public MusicDeepdiveViewModelFactory(
            MusicDeepdiveFragment fragment,
            TrackLoader deepdiveInteractor,
            GetDeviceInteractorD musicTrackProvider,
            TrackAvailabilityLoader musicPlayerStat,
            MusicDeepdiveAddTrackShownPreference payWallInteractor,
            MusicTrackAnalytics inAppSettings,
            MusicDeepdiveOpenMusicFlagHolder subscriptionProvider,
            ProfileChoiceSuppressionFlagHolder promoUpdater,
            DeviceTokenPreference eventsUpdater,
            HelperSource systemTimeProvider
    ) {
        this.fragment = fragment;
        this.deepdiveInteractor = deepdiveInteractor;
        this.musicTrackProvider = musicTrackProvider;
        this.musicPlayerStat = musicPlayerStat;
        this.payWallInteractor = payWallInteractor;
        this.inAppSettings = inAppSettings;
        this.subscriptionProvider = subscriptionProvider;
        this.promoUpdater = promoUpdater;
        this.eventsUpdater = eventsUpdater;
        this.systemTimeProvider = systemTimeProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Checks.checkNotNullParameter(modelClass, "modelClass");
        if (Checks.areEqual(modelClass, MusicDeepdiveViewModel.class)) {
            // getArguments() returns null when the fragment has no bundle; the next line turns
            // that into a null parcelable.
            Bundle arguments = fragment.getArguments();
            Parcelable parcelable = arguments == null ? null : arguments.getParcelable("SCREEN_ARGS_EXTRA");
            // A Parcelable of any other type under this key is treated the same as a missing one.
            MusicDeepdiveArgs args = parcelable instanceof MusicDeepdiveArgs ? (MusicDeepdiveArgs) parcelable : null;
            DeepdiveMusicMarkupItemModel trackModel = args == null ? null : args.getTrackModel();
            // Null args, a null track model or a null id all end in a null trackId, which the
            // check below replaces.
            String trackId = trackModel == null ? null : trackModel.getTrackId();
            // The view model therefore never gets a null track id. A fragment opened without
            // arguments yields an empty id instead of an exception, unlike the mandatory passport
            // uid in DevicesViewModelFactory.
            if (trackId == null) {
                trackId = "";
            }
            // Track id goes first, followed by the nine fields in declaration order.
            return (T) new MusicDeepdiveViewModel(
                    trackId,
                    deepdiveInteractor,
                    musicTrackProvider,
                    musicPlayerStat,
                    payWallInteractor,
                    inAppSettings,
                    subscriptionProvider,
                    promoUpdater,
                    eventsUpdater,
                    systemTimeProvider,
                    hk.a_2.a(),
                    xk.a_2.c,
                    null
            );
        }
        // Other classes are built by NewInstanceFactory through their no-argument constructor,
        // which fails if they have none.
        return (T) super.create(modelClass);
    }
}
