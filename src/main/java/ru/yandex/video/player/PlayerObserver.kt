package ru.yandex.video.player

import ru.yandex.video.data.Ad
import ru.yandex.video.player.tracks.Track

/**
 * Hears the events of a YandexPlayer; each has an empty default, so an observer takes only those
 * it needs. Times are in milliseconds.
 */
interface PlayerObserver<H> {

    fun onAdEnd() {}

    fun onAdListChanged(adList: List<Ad>) {}

    fun onAdPodEnd() {}

    fun onAdPodStart(adPod: Ad, adsCount: Int) {}

    fun onAdStart(ad: Ad) {}

    fun onBufferSizeChanged(bufferSizeMs: Long) {}

    fun onContentDurationChanged(durationMs: Long) {}

    fun onFirstFrame() {}

    fun onHidedPlayerReady(hidedPlayer: H) {}

    fun onLoadingFinished() {}

    fun onLoadingStart() {}

    fun onPausePlayback() {}

    fun onPlaybackEnded() {}

    fun onPlaybackError(playbackException: PlaybackException) {}

    fun onPlaybackProgress(currentMediaPositionMs: Long) {}

    fun onPlaybackSpeedChanged(calculatedSpeedMultiplier: Float, isSourceAvailable: Boolean) {}

    fun onReadyForFirstPlayback() {}

    fun onResumePlayback() {}

    fun onSeek(fromPosition: Long, toPosition: Long) {}

    fun onStopPlayback() {}

    fun onTimelineLeftEdgeChanged(timelineLeftEdgeMs: Long) {}

    fun onTracksChanged(audioTrack: Track?, subtitlesTrack: Track?, videoTrack: Track?) {}

    fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {}

    fun onWillPlayWhenReadyChanged(willPlayWhenReady: Boolean) {}
}
