/*
 * Specializes the television player in two ways. A completed stream leaves playback as it is. An
 * error whose exact class is in the shared fatal set stops playback before the parent handles the
 * error.
 */
package ru.syreno.domain.viewmodel

import kotlin.reflect.KClass
import ru.syreno.lib.player.presentation.viewmodel.TelevisionPlayerViewModel
import ru.yandex.video.player.PlaybackException

class TvTelevisionPlayerViewModel : TelevisionPlayerViewModel() {

    /**
     * super is not called, so the parent's completion handling is skipped.
     */
    override fun onPlaybackCompleted() {
        // Do nothing intentionally
    }

    override fun onPlaybackError(playbackException: PlaybackException) {
        // The set lookup compares exact runtime classes, so a subclass of a listed type does not
        // match. Example: ErrorNoDecoder on a live player stops it, while an unlisted error type,
        // or any error after release, skips stopPlayback.
        if (!released && fatalErrorTypes.contains(playbackException::class)) {
            stopPlayback()
        }
        // Runs for every error, after stopPlayback when that applied.
        super.onPlaybackError(playbackException)
    }

    companion object {
        /**
         * Exposed to Java as a static field of the view model class.
         */
        @JvmField
        val fatalErrorTypes: Set<KClass<out PlaybackException>> = setOf(
            PlaybackException.DrmThrowable.ErrorDrmUnknown::class,
            PlaybackException.DrmThrowable.ErrorAuthentication::class,
            PlaybackException.DrmThrowable.ErrorDrmNotSupported::class,
            PlaybackException.DrmThrowable.ErrorDrmUnsupportedScheme::class,
            PlaybackException.DrmThrowable.ErrorKeysExpired::class,
            PlaybackException.DrmThrowable.ErrorSession::class,
            PlaybackException.UnsupportedContentException.ErrorAudio::class,
            PlaybackException.UnsupportedContentException.ErrorParser::class,
            PlaybackException.UnsupportedContentException.ErrorVideo::class,
            PlaybackException.ErrorQueryingDecoders::class,
            PlaybackException.ErrorNoSecureDecoder::class,
            PlaybackException.ErrorNoDecoder::class,
            PlaybackException.ErrorInstantiatingDecoder::class,
            PlaybackException.ErrorSubtitleNoDecoder::class,
            PlaybackException.ErrorGeneric::class
        )
    }
}
