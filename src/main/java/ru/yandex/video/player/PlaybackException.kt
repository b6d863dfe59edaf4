/*
 * Classifies playback failures into a sealed hierarchy. Each type keeps the underlying throwable
 * as its cause and, in some cases, extra data such as a response code, MIME type or decoder name.
 * Families (connection, timeout, renderer, unsupported content, DRM) let a handler treat a whole
 * group with one is-check. getMessage turns any failure into viewer text through a
 * ResourceProvider and tests its branches in order, so more specific types match before their
 * parents.
 */
package ru.yandex.video.player

import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.utils.ResourceProvider

/**
 * Why playback failed, as the player reports it to its observers. The mapping from ExoPlayer's
 * exceptions is in app.errors.ErrorMapper.
 */
sealed class PlaybackException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    /**
     * Because cause is passed by name, the message stays null: Throwable.message is null here, not
     * the cause's text.
     */
    class ErrorGeneric(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable)

    /**
     * Carries a fixed message and no cause.
     */
    class ErrorNoPrepare : PlaybackException("Player is not prepared")

    class ErrorSeekPosition(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable)

    class ErrorQueryingDecoders(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable)

    /**
     * The message interpolates mimeType, so a null type reads as "No secure decoder for null".
     */
    class ErrorNoSecureDecoder(val mimeType: String?, exceptionThrowable: Throwable) :
        PlaybackException("No secure decoder for $mimeType", exceptionThrowable)

    class ErrorNoDecoder(val mimeType: String?, exceptionThrowable: Throwable) :
        PlaybackException("No decoder for $mimeType", exceptionThrowable)

    /**
     * isSecure is kept only as a field; it does not change the message.
     */
    class ErrorInstantiatingDecoder(val decoderName: String, exceptionThrowable: Throwable, val isSecure: Boolean) :
        PlaybackException("Failed to instantiate decoder $decoderName", exceptionThrowable)

    class ErrorSubtitleNoDecoder(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable)

    class ErrorBehindLiveWindow(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable)

    class ErrorPlaylistStuck(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable)

    class ErrorPlaylistReset(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable)

    class ErrorCache(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable)

    /**
     * Unlike most wrappers here, the cause is optional, so this failure can be raised without an
     * underlying exception.
     */
    class ErrorLicenseViolation(exceptionThrowable: Throwable? = null) : PlaybackException(cause = exceptionThrowable)

    /**
     * This class and RepresentationCountChanged take only an optional message and never a cause.
     */
    class AdaptationSetsCountChanged(message: String? = null) : PlaybackException(message)

    class RepresentationCountChanged(message: String? = null) : PlaybackException(message)

    /** A negative response code means that no HTTP status was received. */
    open class ErrorConnection(val responseCode: Int, val url: String?, exceptionThrowable: Throwable) :
        PlaybackException("Response $responseCode for $url", exceptionThrowable) {

        // The subclasses only name a status family; the code and url stay in the parent. For
        // example, code 500 with a null url gives "Response 500 for null".
        class Unauthorized(responseCode: Int, url: String?, exceptionThrowable: Throwable) :
            ErrorConnection(responseCode, url, exceptionThrowable)

        class Forbidden(responseCode: Int, url: String?, exceptionThrowable: Throwable) :
            ErrorConnection(responseCode, url, exceptionThrowable)

        class UnavailableForLegalReasons(responseCode: Int, url: String?, exceptionThrowable: Throwable) :
            ErrorConnection(responseCode, url, exceptionThrowable)

        class Unknown(responseCode: Int, url: String?, exceptionThrowable: Throwable) :
            ErrorConnection(responseCode, url, exceptionThrowable)
    }

    /**
     * Declared outside ErrorConnection but extends it with code -1 and a null url, so its message
     * is "Response -1 for null" and an is ErrorConnection check matches it.
     */
    class ErrorNoInternetConnection(exceptionThrowable: Throwable) : ErrorConnection(-1, null, exceptionThrowable)

    /**
     * Has the same -1 and null shape. getMessage tests this type before ErrorConnection, which is
     * the only thing that gives it its own text.
     */
    class ErrorConnectionSSLHandshake(exceptionThrowable: Throwable) : ErrorConnection(-1, null, exceptionThrowable)

    /**
     * A sealed group whose cause is the player's exception; none of its members sets a message.
     */
    sealed class ErrorTimeout(exoPlaybackException: Throwable) : PlaybackException(cause = exoPlaybackException) {
        class ErrorDetachSurface(exoPlaybackException: Throwable) : ErrorTimeout(exoPlaybackException)
        class ErrorForegroundMode(exoPlaybackException: Throwable) : ErrorTimeout(exoPlaybackException)
        class ErrorPlayerRelease(exoPlaybackException: Throwable) : ErrorTimeout(exoPlaybackException)
        class ErrorUndefined(exoPlaybackException: Throwable) : ErrorTimeout(exoPlaybackException)
    }

    /** A native MediaCodec call failed; diagnosticInfo is the codec's own report, when it gave one. */
    sealed class ErrorInRenderer(val diagnosticInfo: String?, exceptionThrowable: Throwable) :
        PlaybackException(diagnosticInfo, exceptionThrowable) {
        /**
         * Each subclass only names the failing codec step. diagnosticInfo doubles as the message,
         * so a null report leaves the message null.
         */
        class FailedReleaseOutputBuffer(diagnosticInfo: String?, e: Throwable) : ErrorInRenderer(diagnosticInfo, e)
        class FailedDequeueOutputBuffer(diagnosticInfo: String?, e: Throwable) : ErrorInRenderer(diagnosticInfo, e)
        class FailedSetSurface(diagnosticInfo: String?, e: Throwable) : ErrorInRenderer(diagnosticInfo, e)
        class FailedDequeueInputBuffer(diagnosticInfo: String?, e: Throwable) : ErrorInRenderer(diagnosticInfo, e)
        class FailedQueueSecureInputBuffer(diagnosticInfo: String?, e: Throwable) : ErrorInRenderer(diagnosticInfo, e)
        class FailedStop(diagnosticInfo: String?, e: Throwable) : ErrorInRenderer(diagnosticInfo, e)
        class UnknownErrorInMediaCodec(diagnosticInfo: String?, e: Throwable) : ErrorInRenderer(diagnosticInfo, e)
    }

    /**
     * A sealed group that getMessage matches as a whole, showing the unsupported-content text for
     * all three members.
     */
    sealed class UnsupportedContentException(exceptionThrowable: Throwable) : PlaybackException(cause = exceptionThrowable) {
        class ErrorAudio(exceptionThrowable: Throwable) : UnsupportedContentException(exceptionThrowable)
        class ErrorParser(exceptionThrowable: Throwable) : UnsupportedContentException(exceptionThrowable)
        class ErrorVideo(exceptionThrowable: Throwable) : UnsupportedContentException(exceptionThrowable)
    }

    /**
     * getMessage maps every member of this sealed family to one DRM text, so a new member needs no
     * change there.
     */
    sealed class DrmThrowable(message: String? = null, cause: Throwable? = null) :
        PlaybackException(message, cause) {
        class ErrorAuthentication(exceptionThrowable: Throwable) : DrmThrowable(cause = exceptionThrowable)
        /**
         * error is kept both as a field and as the message.
         */
        class ErrorDiagnosticFatal(val error: String, exceptionThrowable: Throwable) : DrmThrowable(error, exceptionThrowable)
        class ErrorDiagnosticNotFatal(val error: String, exceptionThrowable: Throwable) : DrmThrowable(error, exceptionThrowable)
        /**
         * The response code is interpolated; for example, 500 gives "DRM proxy response 500".
         */
        class ErrorDrmProxyConnection(val responseCode: Int, exceptionThrowable: Throwable? = null) :
            DrmThrowable("DRM proxy response $responseCode", exceptionThrowable)
        class ErrorDrmNotSupported(exceptionThrowable: Throwable? = null) : DrmThrowable(cause = exceptionThrowable)
        class ErrorDrmUnknown(exceptionThrowable: Throwable? = null) : DrmThrowable(cause = exceptionThrowable)
        class ErrorDrmUnsupportedScheme(exceptionThrowable: Throwable? = null) : DrmThrowable(cause = exceptionThrowable)
        /**
         * reason appears in the message as a plain number; for example, 2 gives "Keys expired,
         * reason 2".
         */
        class ErrorKeysExpired(val reason: Int, exceptionThrowable: Throwable) : DrmThrowable("Keys expired, reason $reason", exceptionThrowable)
        class ErrorSession(exceptionThrowable: Throwable) : DrmThrowable(cause = exceptionThrowable)
        class ErrorProvisionRequest(exceptionThrowable: Throwable) : DrmThrowable(cause = exceptionThrowable)
        class MediaResourceBusy(exceptionThrowable: Throwable) : DrmThrowable(cause = exceptionThrowable)
    }
}

/** The text shown to the viewer for this failure. */
fun PlaybackException.getMessage(resourceProvider: ResourceProvider): String = resourceProvider.getString(
    when (this) {
        is PlaybackException.ErrorConnectionSSLHandshake -> R.string.error_ssl_connection_title
        is PlaybackException.ErrorConnection -> R.string.error_connection_title
        is PlaybackException.DrmThrowable -> R.string.player_error_drm
        is PlaybackException.UnsupportedContentException,
        is PlaybackException.ErrorNoDecoder,
        is PlaybackException.ErrorNoSecureDecoder,
        is PlaybackException.ErrorQueryingDecoders,
        is PlaybackException.ErrorInstantiatingDecoder -> R.string.player_error_unsupported
        else -> R.string.player_error_title
    }
)
