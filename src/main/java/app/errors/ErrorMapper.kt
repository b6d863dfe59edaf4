/*
 * Translates throwables raised during playback, mostly ExoPlayer and android.media exceptions,
 * into PlaybackException subtypes that the rest of the player can act on. mapToPlaybackException
 * dispatches on the runtime type, and local helpers handle the cases that need a field, a response
 * code or the cause examined. ExoPlaybackException wrappers are first checked with
 * mapRendererError, which reads the top stack frame of the cause to spot native MediaCodec
 * failures, and are then unwrapped by calling mapToPlaybackException on their cause. Throwables
 * that are already PlaybackException pass through unchanged, and types that no branch matches
 * become ErrorGeneric.
 */
package app.errors

import android.media.MediaCodec
import android.media.MediaDrmResetException
import android.media.ResourceBusyException
import android.os.Build

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.dash.DashManifestStaleException
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.text.SubtitleDecoderException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.video.MediaCodecVideoDecoderException

import javax.net.ssl.SSLHandshakeException

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlaybackException.AdaptationSetsCountChanged
import ru.yandex.video.player.PlaybackException.DrmThrowable
import ru.yandex.video.player.PlaybackException.DrmThrowable.ErrorAuthentication
import ru.yandex.video.player.PlaybackException.DrmThrowable.ErrorDiagnosticFatal
import ru.yandex.video.player.PlaybackException.DrmThrowable.ErrorDiagnosticNotFatal
import ru.yandex.video.player.PlaybackException.DrmThrowable.ErrorDrmProxyConnection
import ru.yandex.video.player.PlaybackException.DrmThrowable.ErrorKeysExpired
import ru.yandex.video.player.PlaybackException.DrmThrowable.ErrorSession
import ru.yandex.video.player.PlaybackException.DrmThrowable.MediaResourceBusy
import ru.yandex.video.player.PlaybackException.ErrorBehindLiveWindow
import ru.yandex.video.player.PlaybackException.ErrorCache
import ru.yandex.video.player.PlaybackException.ErrorConnection
import ru.yandex.video.player.PlaybackException.ErrorConnectionSSLHandshake
import ru.yandex.video.player.PlaybackException.ErrorGeneric
import ru.yandex.video.player.PlaybackException.ErrorInstantiatingDecoder
import ru.yandex.video.player.PlaybackException.ErrorNoDecoder
import ru.yandex.video.player.PlaybackException.ErrorNoInternetConnection
import ru.yandex.video.player.PlaybackException.ErrorNoSecureDecoder
import ru.yandex.video.player.PlaybackException.ErrorPlaylistReset
import ru.yandex.video.player.PlaybackException.ErrorPlaylistStuck
import ru.yandex.video.player.PlaybackException.ErrorQueryingDecoders
import ru.yandex.video.player.PlaybackException.ErrorSeekPosition
import ru.yandex.video.player.PlaybackException.ErrorSubtitleNoDecoder
import ru.yandex.video.player.PlaybackException.ErrorTimeout
import ru.yandex.video.player.PlaybackException.RepresentationCountChanged
import ru.yandex.video.player.PlaybackException.UnsupportedContentException
import ru.yandex.video.player.drm.DrmLoadException

// Recognizes a failure thrown from a native android.media.MediaCodec method by the top stack frame of the cause.
fun mapRendererError(e: Exception): PlaybackException? {
    // Stays null unless a case below matches, so a caller can fall back to its own mapping when
    // the result is null.
    var result: PlaybackException? = null
    // Only the wrapped cause is examined, and an exception with no cause yields null at once.
    val cause = e.cause ?: return null
    // Only these three cause types are treated as possible MediaCodec failures; a cause of any
    // other type returns null.
    if (cause is MediaCodec.CodecException || cause is IllegalStateException || cause is IllegalArgumentException) {
        val stackTraceElementFirst = cause.stackTrace
        // Index 0 is the frame where the cause was thrown. Requiring a native method of
        // android.media.MediaCodec there ties the failure to the codec itself. A null or empty
        // stack trace yields null.
        if (!stackTraceElementFirst.isNullOrEmpty() && stackTraceElementFirst[0].isNativeMethod && stackTraceElementFirst[0].className == "android.media.MediaCodec") {
            // Only CodecException carries diagnostic info, so the IllegalStateException and
            // IllegalArgumentException cases pass null.
            val diagnosticInfo = if (cause is MediaCodec.CodecException) cause.diagnosticInfo else null
            // The match is on exact method names, so "releaseOutputBuffer" has no native_ prefix
            // while the others do. For example, a CodecException thrown from native_stop becomes
            // FailedStop.
            when (stackTraceElementFirst[0].methodName) {
                "releaseOutputBuffer" -> result = PlaybackException.ErrorInRenderer.FailedReleaseOutputBuffer(diagnosticInfo, e)
                "native_dequeueOutputBuffer" -> result = PlaybackException.ErrorInRenderer.FailedDequeueOutputBuffer(diagnosticInfo, e)
                "native_setSurface" -> result = PlaybackException.ErrorInRenderer.FailedSetSurface(diagnosticInfo, e)
                "native_dequeueInputBuffer" -> result = PlaybackException.ErrorInRenderer.FailedDequeueInputBuffer(diagnosticInfo, e)
                "native_queueSecureInputBuffer" -> result = PlaybackException.ErrorInRenderer.FailedQueueSecureInputBuffer(diagnosticInfo, e)
                "native_stop" -> result = PlaybackException.ErrorInRenderer.FailedStop(diagnosticInfo, e)
            }
            // A CodecException from a native MediaCodec method not listed above still becomes a
            // renderer error. An IllegalStateException or IllegalArgumentException from such a
            // method leaves the result null.
            if (result == null && cause is MediaCodec.CodecException) {
                result = PlaybackException.ErrorInRenderer.UnknownErrorInMediaCodec(diagnosticInfo, e)
            }
        }
    }
    return result
}

/**
 * Each call, including a recursive call on a cause, captures its own receiver as throwable. The
 * helpers below wrap that receiver, not the inner object they examine.
 */
fun Throwable.mapToPlaybackException(): PlaybackException? {
    val throwable = this
    // A recognized MediaCodec frame takes priority over the type of the cause. A wrapper with no
    // cause, or one whose cause maps to null, becomes ErrorGeneric around the wrapper itself.
    fun mapExoPlaybackException(exoPlaybackException: ExoPlaybackException): PlaybackException? {
        mapRendererError(exoPlaybackException)?.let { return it }
        return exoPlaybackException.cause?.mapToPlaybackException()
            ?: PlaybackException.ErrorGeneric(exoPlaybackException)
    }

    // The code maps timeoutOperation 3, 2 and 1 to the three named subtypes; any other value, for
    // example 0, gives ErrorUndefined.
    fun mapTimeoutException(exoTimeoutException: ExoTimeoutException): PlaybackException {
        return when (exoTimeoutException.timeoutOperation) {
            3 -> ErrorTimeout.ErrorDetachSurface(exoPlaybackException = exoTimeoutException)
            2 -> ErrorTimeout.ErrorForegroundMode(exoPlaybackException = exoTimeoutException)
            1 -> ErrorTimeout.ErrorPlayerRelease(exoPlaybackException = exoTimeoutException)
            else -> ErrorTimeout.ErrorUndefined(exoPlaybackException = exoTimeoutException)
        }
    }

    // A null codecInfo means no decoder was selected. The checks run in order: a failed decoder
    // query, then a required secure decoder, then no decoder at all. A non-null codecInfo means a
    // decoder was found but could not start, so its name and secure flag are reported.
    fun mapDecoderInitException(decoderInitException: MediaCodecRenderer.DecoderInitializationException): PlaybackException? {
        return when (decoderInitException.codecInfo) {
            null -> {
                if (decoderInitException.cause is MediaCodecUtil.DecoderQueryException) {
                    ErrorQueryingDecoders(throwable)
                } else if (decoderInitException.secureDecoderRequired) {
                    ErrorNoSecureDecoder(mimeType = decoderInitException.mimeType, exceptionThrowable = throwable)
                } else {
                    ErrorNoDecoder(mimeType = decoderInitException.mimeType, exceptionThrowable = throwable)
                }
            }
            else -> {
                ErrorInstantiatingDecoder(
                    decoderInitException.codecInfo!!.name,
                    throwable,
                    decoderInitException.codecInfo!!.secure
                )
            }
        }
    }

    // Native codec failures recognized by mapRendererError win. Otherwise the error is reported as
    // a failed instantiation, with an empty name and secure set to false when codecInfo is null.
    fun mapVideoDecoderException(mediaCodecException: MediaCodecVideoDecoderException): PlaybackException {
        return mapRendererError(mediaCodecException) ?: run {
            val codecName = mediaCodecException.codecInfo?.name ?: ""
            val isSecure = mediaCodecException.codecInfo?.secure ?: false
            ErrorInstantiatingDecoder(
                codecName,
                throwable,
                isSecure
            )
        }
    }

    // Only the cause of the session exception is examined, and a null cause falls through to
    // ErrorSession. In the when, the first matching branch wins.
    fun mapDrmSessionException(drmSessionException: DrmSession.DrmSessionException): PlaybackException? {
        return drmSessionException.cause?.let { cause ->
            when {
                // MediaDrmResetException is referenced only from API 23 (M) on, which the SDK
                // check guards. Because && binds tighter than ||, ResourceBusyException matches on
                // any API level.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cause is MediaDrmResetException
                        || cause is ResourceBusyException -> MediaResourceBusy(throwable)
                // A CryptoException supplies its own errorCode as the reason, while
                // KeysExpiredException below always uses the fixed ERROR_KEY_EXPIRED constant.
                cause is MediaCodec.CryptoException -> ErrorKeysExpired(
                    reason = cause.errorCode,
                    exceptionThrowable = throwable
                )
                cause is KeysExpiredException -> ErrorKeysExpired(
                    reason = MediaCodec.CryptoException.ERROR_KEY_EXPIRED,
                    exceptionThrowable = throwable
                )
                // A proxy connection error with HTTP 403 becomes ErrorAuthentication. Any other
                // response code returns the original cause object unchanged.
                cause is ErrorDrmProxyConnection -> {
                    if (cause.responseCode == 403) {
                        ErrorAuthentication(exceptionThrowable = throwable)
                    } else {
                        cause
                    }
                }
                // The isFatal flag picks between the fatal and non-fatal diagnostic subtypes, and
                // both carry the cause's error field.
                cause is DrmLoadException.ErrorDiagnostic -> {
                    if (cause.isFatal) {
                        ErrorDiagnosticFatal(error = cause.error, exceptionThrowable = throwable)
                    } else {
                        ErrorDiagnosticNotFatal(error = cause.error, exceptionThrowable = throwable)
                    }
                }
                // Any other PlaybackException cause passes through unchanged, the same way the
                // top-level branch treats it.
                cause is PlaybackException -> cause
                else -> ErrorSession(throwable)
            }
        } ?: ErrorSession(throwable)
    }

    // Only 401, 403 and 451 get dedicated subtypes, and every other code becomes Unknown. The url
    // field is filled from the DataSpec's toString(), and the response code is kept in every case.
    fun mapInvalidResponseCodeException(httpDataSourceInvalidResponseCodeException: HttpDataSource.InvalidResponseCodeException): PlaybackException {
        return when (httpDataSourceInvalidResponseCodeException.responseCode) {
            401 -> ErrorConnection.Unauthorized(
                responseCode = httpDataSourceInvalidResponseCodeException.responseCode,
                url = httpDataSourceInvalidResponseCodeException.dataSpec.toString(),
                exceptionThrowable = throwable
            )
            403 -> ErrorConnection.Forbidden(
                responseCode = httpDataSourceInvalidResponseCodeException.responseCode,
                url = httpDataSourceInvalidResponseCodeException.dataSpec.toString(),
                exceptionThrowable = throwable
            )
            451 -> ErrorConnection.UnavailableForLegalReasons(
                responseCode = httpDataSourceInvalidResponseCodeException.responseCode,
                url = httpDataSourceInvalidResponseCodeException.dataSpec.toString(),
                exceptionThrowable = throwable
            )
            else -> ErrorConnection.Unknown(
                responseCode = httpDataSourceInvalidResponseCodeException.responseCode,
                url = httpDataSourceInvalidResponseCodeException.dataSpec.toString(),
                exceptionThrowable = throwable
            )
        }
    }

    // Only an SSLHandshakeException cause is singled out. Every other HttpDataSourceException is
    // reported as no internet connection, whatever its cause.
    fun mapHttpDataSourceException(exception: HttpDataSource.HttpDataSourceException): PlaybackException {
        return if (exception.cause is SSLHandshakeException) {
            ErrorConnectionSSLHandshake(throwable)
        } else {
            ErrorNoInternetConnection(throwable)
        }
    }

    // The branches are tested top to bottom and the first match wins, so a subclass must appear
    // above its superclass.
    return when (throwable) {
        is ExoPlaybackException -> {
            mapExoPlaybackException(throwable)
        }
        is ExoTimeoutException -> {
            mapTimeoutException(throwable)
        }
        is PlaybackException -> {
            // Returning an already mapped exception as it is also ends the recursion that starts
            // from an ExoPlaybackException cause.
            throwable
        }
        is IllegalSeekPositionException -> {
            ErrorSeekPosition(throwable)
        }
        is MediaCodecUtil.DecoderQueryException -> {
            ErrorQueryingDecoders(throwable)
        }
        is MediaCodecRenderer.DecoderInitializationException -> {
            // The helper also wraps this top-level throwable, so the same object appears in the
            // mapped error.
            mapDecoderInitException(throwable)
        }
        is MediaCodecVideoDecoderException -> {
            mapVideoDecoderException(throwable)
        }
        is BehindLiveWindowException -> {
            ErrorBehindLiveWindow(throwable)
        }
        is MediaCodec.CryptoException -> {
            // The error code becomes the reason, as it does for a CryptoException found inside a
            // DRM session exception.
            ErrorKeysExpired(throwable.errorCode, throwable)
        }
        is DrmSession.DrmSessionException -> {
            mapDrmSessionException(throwable)
        }
        is HttpDataSource.InvalidResponseCodeException -> {
            // This branch must stay above HttpDataSourceException because
            // InvalidResponseCodeException is a subclass of it.
            mapInvalidResponseCodeException(throwable)
        }
        is HttpDataSource.HttpDataSourceException -> {
            mapHttpDataSourceException(throwable)
        }
        is ParserException -> {
            UnsupportedContentException.ErrorParser(throwable)
        }
        is Loader.UnexpectedLoaderException -> {
            when {
                // Loader wraps a RuntimeException whose own cause may be one of these count-change
                // exceptions. In that case the inner exception is returned itself and both
                // wrappers are dropped. Any other unexpected loader failure is reported as a
                // parser error.
                throwable.cause is RuntimeException && throwable.cause?.cause is AdaptationSetsCountChanged ->
                    throwable.cause?.cause as AdaptationSetsCountChanged
                throwable.cause is RuntimeException && throwable.cause?.cause is RepresentationCountChanged ->
                    throwable.cause?.cause as RepresentationCountChanged
                else -> UnsupportedContentException.ErrorParser(throwable)
            }
        }
        is AudioSink.ConfigurationException, is AudioSink.InitializationException, is DefaultAudioSink.InvalidAudioTrackTimestampException -> {
            // Audio sink configuration, initialization and timestamp failures all collapse into
            // the one ErrorAudio subtype.
            UnsupportedContentException.ErrorAudio(throwable)
        }
        is SubtitleDecoderException -> {
            ErrorSubtitleNoDecoder(throwable)
        }
        is DashManifestStaleException -> {
            // A stale DASH manifest is reported with the same parser subtype as ParserException.
            UnsupportedContentException.ErrorParser(throwable)
        }
        is HlsPlaylistTracker.PlaylistStuckException -> {
            // A stuck HLS playlist and a reset HLS playlist each get their own subtype, so callers
            // can tell them apart.
            ErrorPlaylistStuck(throwable)
        }
        is HlsPlaylistTracker.PlaylistResetException -> {
            ErrorPlaylistReset(throwable)
        }
        is Cache.CacheException, is CacheDataSink.CacheDataSinkException -> {
            // Cache read failures and cache sink failures are merged into ErrorCache.
            ErrorCache(throwable)
        }
        is DrmLoadException.ErrorDiagnostic -> {
            // This repeats the fatal and non-fatal split from the DRM session path, but here the
            // diagnostic exception arrives unwrapped and is wrapped directly.
            if (throwable.isFatal) {
                ErrorDiagnosticFatal(error = throwable.error, exceptionThrowable = throwable)
            } else {
                ErrorDiagnosticNotFatal(error = throwable.error, exceptionThrowable = throwable)
            }
        }
        is DrmLoadException.ErrorProvisionRequestException -> DrmThrowable.ErrorProvisionRequest(throwable)
        else -> ErrorGeneric(throwable)
    }
}
