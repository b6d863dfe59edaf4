package ru.yandex.video.player.impl.tracking

import player.logging.PlaybackEventTracker
import player.logging.PlayerStateCollector
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.impl.tracking.event.PlaybackState

/**
 * The player's stream tracking: reports its session, buffering, play, pause, errors and end to the
 * event tracker, each with the state that the collector takes of the player at that moment. The
 * session starts with the first event the player reports and ends when it ends or stops; the
 * collector's timer counts the time spent buffering.
 */
class TrackingObserver(
    @JvmField val d: PlayerStateCollector,
    @JvmField val eventTracker: PlaybackEventTracker,
) : PlayerObserver<Any> {

    private var sessionStarted = false

    private fun session() = d.snapshot().also {
        if (!sessionStarted) {
            sessionStarted = true
            eventTracker.onSessionStarted(it)
        }
    }

    private fun endSession() {
        if (sessionStarted) {
            sessionStarted = false
            eventTracker.onSessionEnded(d.snapshot())
        }
    }

    override fun onLoadingStart() {
        d.timer.start()
        eventTracker.onBuffering(session())
    }

    override fun onLoadingFinished() = d.timer.stop()

    override fun onResumePlayback() {
        d.playbackState = PlaybackState.PLAY
        eventTracker.onResume(session())
    }

    override fun onPausePlayback() {
        d.playbackState = PlaybackState.PAUSE
        eventTracker.onPlaybackPaused(session())
    }

    override fun onPlaybackError(playbackException: PlaybackException) {
        d.timer.stop()
        eventTracker.onPlaybackError(session(), playbackException, null)
    }

    override fun onPlaybackEnded() = endSession()

    override fun onStopPlayback() = endSession()
}
