/*
 * Creates the full-screen music deep-dive view model from the music data in the fragment's
 * MusicDeepdiveFullArgs and three injected helpers, which fill the settings provider, the QR code
 * maker and the music app deeplink builder; other classes go to NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.loaders.MakeQrCodeInteractor
import app.sources.HelperSource
import deeplink.MusicAlbumUriBuilder
import ru.syreno.domain.navigation.screens.MusicDeepdiveFullArgs
import ru.syreno.domain.viewmodel.MusicDeepdiveFullScreenViewModel
import tv.player.MusicDeepdiveFullscreenFragment

class MusicDeepdiveFullScreenViewModelFactory(
    private val fragment: MusicDeepdiveFullscreenFragment,
    private val musicInteractor: HelperSource,
    private val navigationInteractor: MakeQrCodeInteractor,
    private val deepdiveRouter: MusicAlbumUriBuilder,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            MusicDeepdiveFullScreenViewModel::class.java -> {
                // Throws if the fragment has no arguments or nothing under the key; only musicData
                // is taken from the args.
                val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as MusicDeepdiveFullArgs
                MusicDeepdiveFullScreenViewModel(
                    screenData = args.musicData,
                    musicDeepdiveSettingsProvider = musicInteractor,
                    makeQrCodeInteractor = navigationInteractor,
                    musicAppDeeplinkUriProvider = deepdiveRouter,
                )
            }
            else -> super.create(modelClass)
        } as T
    }
}
