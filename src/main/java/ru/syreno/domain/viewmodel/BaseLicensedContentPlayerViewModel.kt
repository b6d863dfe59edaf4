/*
 * Licensed-content player view model that turns certain playback errors into a quiet stop. For an
 * exception whose exact class is in fatalExceptionTypes, it stops playback, releases the manifest
 * session for contentId and sets the playing status; every other error goes to the base class. It
 * reports a license-not-available event when the error dialog shows a ForbiddenByLicense manifest
 * error, and it turns on language and closed-caption actions. Subclasses provide contentId, the
 * session key, and filmId, used only as the event parameter.
 */
package ru.syreno.domain.viewmodel

import app.analytics.PlayerAnalytics
import com.google.android.exoplayer2.s_2
import deeplink.IntentHolder
import app.content4.ErrorInfo
import io.reactivex.Scheduler
import kotlin.reflect.KClass
import app.monitoring.qos.ReporterWrapper
import notification2.NotificationManager2
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.playerdata.ContentPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.stat.TrailerStat
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider
import app.android.res.Navigator
import app.android.res.PlaybackRepository

/**
 * Base player view model for licensed content. On DRM and decoder playback errors
 * it releases the content manifest session instead of reporting the error.
 */
abstract class BaseLicensedContentPlayerViewModel<T : ContentPlayerData>(
    playerData: T,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: ReporterWrapper,
    videoPlaybackInfo: VideoPlaybackInfo,
    val contentManifestRepository: PlaybackRepository,
    val filmPlayerErrorStat: TrailerStat,
    isVideoInfoVisible: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: IntentHolder,
    playerTracker: PlayerAnalytics,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    notificationManager: NotificationManager2
) : BaseContentPlayerViewModel<T>(
    playerData,
    player,
    resourceProvider,
    videoPlaybackMonitoring,
    videoPlaybackInfo,
    isVideoInfoVisible,
    deviceType,
    getActiveUserSubprofileInteractor,
    initialDeepLinkProvider,
    playerTracker,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    notificationManager
) {

    abstract val contentId: String

    abstract val filmId: String

    /**
     * Both this and hasClosedCaptions return true regardless of the content, unless a subclass
     * overrides them.
     */
    override fun hasLanguageAction(): Boolean = true

    override fun hasClosedCaptions(): Boolean = true

    /**
     * Only a ForbiddenByLicense exception is reported; any other error shows the dialog with no
     * event, and the base implementation is not called here.
     */
    override fun onErrorDialogShown(errorInfo: ErrorInfo) {
        (errorInfo.exception as? ManifestLoadingException.ForbiddenByLicense)?.let {
            filmPlayerErrorStat.reporter.reportEvent("S:LicenseNotAvailableView", mapOf("film_id" to filmId))
        }
    }

    override fun onPlaybackError(playbackException: PlaybackException) {
        // The match uses the exact runtime class, so a subclass of a listed type falls through to
        // the base handler; once released is true, even listed errors go there.
        if (!released && playbackException.javaClass.kotlin in fatalExceptionTypes) {
            // Playback is stopped before the session is released, and the playing status is set
            // last, after both.
            stopPlayback()
            contentManifestRepository.releaseSession(contentId)
            setPlayingStatus()
        } else {
            super.onPlaybackError(playbackException)
        }
    }

    companion object {
        /**
         * Fifteen types: six DRM errors, three unsupported-content errors, five decoder errors and
         * ErrorGeneric, which puts the generic playback error on the quiet-stop path as well.
         */
        val fatalExceptionTypes = setOf<KClass<out PlaybackException>>(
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
