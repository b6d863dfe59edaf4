/*
 * Builds the state for a full-screen music deepdive screen that shows a QR code pointing to an
 * album deep link. All the work runs once in the constructor. It reads the settings, splits the
 * raw track id into track and album parts, builds an album URI from them and renders that URI into
 * a bitmap with the QR interactor. The bitmap is then posted as one view state, together with the
 * layout values from the settings group for the chosen screen type. Observers of viewState receive
 * nothing until the QR bitmap arrives.
 */
package ru.syreno.domain.viewmodel

import android.graphics.Bitmap
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import app.sources.HelperSource
import io.reactivex.Scheduler
import app.loaders.MakeQrCodeInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenData
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenType
import io.reactivex.schedulers.Schedulers
import xz.Logger
import deeplink.MusicAlbumUriBuilder

/**
 * The default schedulers are the Android main thread and the RxJava io pool, and callers can pass
 * others. Both go to BaseViewModel along with null.
 */
class MusicDeepdiveFullScreenViewModel(
    screenData: MusicDeepdiveFullScreenData,
    musicDeepdiveSettingsProvider: HelperSource,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    musicAppDeeplinkUriProvider: MusicAlbumUriBuilder,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, null) {

    /**
     * Stays empty unless the QR bitmap callback runs, so if makeQrCode fails nothing is posted
     * here.
     */
    val viewState = MutableLiveData<MusicDeepdiveFullScreenViewState>()

    init {
        // The settings may be null, so every read below falls back to 0f for sizes and coordinates
        // and to "" for text.
        val deepdiveSettings = musicDeepdiveSettingsProvider.getMusicDeepdiveSettings()

        val trackId = screenData.trackId

        // Raw id has the form "<track>:<album>"; both fall back to "0" when it can't be parsed
        val trackAndAlbumId = kotlin
            .runCatching {
                // For example, "12:34:56" gives "12" to "34" and ignores the extra part. "12"
                // alone has no second element, so split[1] throws and the pair becomes "0" to "0"
                // after logging.
                val split = trackId.split(":")
                split[0] to split[1]
            }
            .onFailure { Logger.error(it, "error during parse track and album id, raw trackId = [%s]", trackId) }
            .getOrElse { "0" to "0" }

        // Both screen types build the same album deep link. They differ only in which settings
        // group supplies the size, artwork, title and position, and in the container gravity.
        when (screenData.screenType) {
            MusicDeepdiveFullScreenType.ADD_TO_PLAYLIST -> {
                val addToPlaylistDeepLinkUrl = musicAppDeeplinkUriProvider
                    .buildAlbumUri(trackAndAlbumId.first, trackAndAlbumId.second)
                    .toString()

                // The QR generator gets this size, and the same getters fill the view state, so
                // the bitmap and the layout dimensions match.
                val qrCodeWidth = deepdiveSettings?.getAddToPlaylistFullscreenQrCodeWidth() ?: 0f
                val qrCodeHeight = deepdiveSettings?.getAddToPlaylistFullscreenQrCodeHeight() ?: 0f

                // The lambda runs only when makeQrCode succeeds. postValue hands the state to
                // main-thread observers whichever thread delivers the bitmap.
                loadWithDefaultHandlers(
                    makeQrCodeInteractor.makeQrCode(
                        addToPlaylistDeepLinkUrl,
                        qrCodeWidth, qrCodeHeight
                    )
                ) { qrCodeBitmap ->
                    viewState.postValue(
                        MusicDeepdiveFullScreenViewState(
                            backgroundUrl = deepdiveSettings?.getAddToPlaylistFullscreenBackground() ?: "",
                            foregroundUrl = deepdiveSettings?.getAddToPlaylistFullscreenForegroundWithoutQr() ?: "",
                            qrCodeBitmap = qrCodeBitmap,
                            qrCodeWidth = deepdiveSettings?.getAddToPlaylistFullscreenQrCodeWidth() ?: 0f,
                            qrCodeHeight = deepdiveSettings?.getAddToPlaylistFullscreenQrCodeHeight() ?: 0f,
                            qrCodeCoordX = deepdiveSettings?.getAddToPlaylistFullscreenQrCodeCoordX() ?: 0f,
                            qrCodeCoordY = deepdiveSettings?.getAddToPlaylistFullscreenQrCodeCoordY() ?: 0f,
                            buttonTitle = deepdiveSettings?.getAddToPlaylistFullscreenButtonTitle() ?: "",
                            containerGravity = Gravity.CENTER_HORIZONTAL
                        )
                    )
                }
            }

            // Follows the same flow as ADD_TO_PLAYLIST but reads the OpenInMusic settings and uses
            // START gravity instead of CENTER_HORIZONTAL.
            MusicDeepdiveFullScreenType.OPEN_IN_PHONE -> {
                val openInPhoneDeepLinkUrl = musicAppDeeplinkUriProvider
                    .buildAlbumUri(trackAndAlbumId.first, trackAndAlbumId.second)
                    .toString()

                val qrCodeWidth = deepdiveSettings?.getOpenInMusicFullscreenQrCodeWidth() ?: 0f
                val qrCodeHeight = deepdiveSettings?.getOpenInMusicFullscreenQrCodeHeight() ?: 0f

                loadWithDefaultHandlers(
                    makeQrCodeInteractor.makeQrCode(
                        openInPhoneDeepLinkUrl,
                        qrCodeWidth, qrCodeHeight
                    )
                ) { qrCodeBitmap ->
                    viewState.postValue(
                        MusicDeepdiveFullScreenViewState(
                            backgroundUrl = deepdiveSettings?.getOpenInMusicFullscreenBackground() ?: "",
                            foregroundUrl = deepdiveSettings?.getOpenInMusicFullscreenForegroundWithoutQr() ?: "",
                            qrCodeBitmap = qrCodeBitmap,
                            qrCodeWidth = deepdiveSettings?.getOpenInMusicFullscreenQrCodeWidth() ?: 0f,
                            qrCodeHeight = deepdiveSettings?.getOpenInMusicFullscreenQrCodeHeight() ?: 0f,
                            qrCodeCoordX = deepdiveSettings?.getOpenInMusicFullscreenQrCodeCoordX() ?: 0f,
                            qrCodeCoordY = deepdiveSettings?.getOpenInMusicFullscreenQrCodeCoordY() ?: 0f,
                            buttonTitle = deepdiveSettings?.getOpenInMusicFullscreenButtonTitle() ?: "",
                            containerGravity = Gravity.START
                        )
                    )
                }
            }
        }
    }

    /**
     * Holds everything the screen renders in one value: image URLs, the QR bitmap, its size and
     * coordinates, the button title and a Gravity constant for the container.
     */
    data class MusicDeepdiveFullScreenViewState(
        val backgroundUrl: String,
        val foregroundUrl: String,
        val qrCodeBitmap: Bitmap,
        val qrCodeWidth: Float,
        val qrCodeHeight: Float,
        val qrCodeCoordX: Float,
        val qrCodeCoordY: Float,
        val buttonTitle: String,
        val containerGravity: Int
    )
}
