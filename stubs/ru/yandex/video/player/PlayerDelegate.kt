package ru.yandex.video.player

import ads.AdsLoaderHolder
import ru.yandex.video.data.Ad
import ru.yandex.video.data.StartFromCacheInfo
import ru.yandex.video.data.StreamType
import ru.yandex.video.data.VideoType
import ru.yandex.video.player.drm.PrepareDrm
import ru.yandex.video.player.tracks.PlayerTrackNameProvider
import ru.yandex.video.player.tracks.Track
import ru.yandex.video.player.tracks.TrackType
import ru.yandex.video.player.utils.ResourceProvider
import player.wrapper.TrackSelectionInfo

/**
 * Stand-in for the player library's delegate contract (the library is not in the tree): the
 * platform player of type H that a YandexPlayer drives, with the members its implementation
 * (ExoPlayerDelegate) and its listeners use. Positions are in milliseconds.
 */
interface PlayerDelegate<H> : AdsLoaderHolder {

    /** A position in a window of the timeline. */
    data class Position(val currentPosition: Long, val currentWindowIndex: Int)

    /** Hears the delegate's events; each has an empty default. */
    interface Observer {
        fun onAdEnd() {}
        fun onAdListChanged(adList: List<Ad>) {}
        fun onAdPodEnd() {}
        fun onAdPodStart(adPod: Ad, adsCount: Int) {}
        fun onAdStart(ad: Ad) {}
        fun onBandwidthEstimation(bitrateEstimate: Long) {}
        fun onBufferSizeChanged(bufferSizeMs: Long) {}
        fun onBufferingEnd() {}
        fun onBufferingStart() {}
        fun onContentDurationChanged(durationMs: Long) {}
        fun onError(exception: PlaybackException) {}
        fun onFirstFrame() {}
        fun onLoadCanceled(trackType: TrackType?, height: Int?) {}
        fun onNewMediaItem(url: String, autoPlay: Boolean) {}
        fun onNoSupportedTracksForRenderer(trackType: TrackType, trackSelectionInfo: TrackSelectionInfo) {}
        fun onPausePlayback() {}
        fun onPlaybackEnded() {}
        fun onPlaybackProgress(position: Long) {}
        fun onPlaybackSpeedChanged(speed: Float, isSourceAvailable: Boolean) {}
        fun onResumePlayback() {}
        fun onSeek(fromPosition: Long, toPosition: Long) {}
        fun onStop(keepDecoders: Boolean) {}
        fun onTimelineLeftEdgeChanged(timelineLeftEdgeMs: Long) {}
        fun onTracksChanged() {}
        fun onTracksSelected() {}
        fun onVideoSizeChanged(width: Int, height: Int) {}
        fun onWillPlayWhenReadyChanged(willPlayWhenReady: Boolean) {}
    }

    fun extractPlayer(player: YandexPlayer<H>): H
    fun addObserver(observer: Observer)
    fun removeObserver(observer: Observer)
    fun getAdsList(): List<Ad>
    fun getBufferedPosition(): Position
    fun getDuration(): Long
    fun getLiveEdgePosition(): Position
    fun getLiveOffset(): Long
    fun getLoadControl(): YandexLoadControl?
    fun getPlaybackSpeed(): Float
    fun getPosition(): Position
    fun getStartCacheInfo(): StartFromCacheInfo?
    fun getStreamType(): StreamType?
    fun getTimelineLeftEdge(): Long
    fun getTrack(trackType: TrackType, resourceProvider: ResourceProvider, provider: PlayerTrackNameProvider?): Track
    fun getVideoType(): VideoType?
    fun getVolume(): Float
    fun setVolume(volume: Float)
    fun isPlaying(): Boolean
    fun isPlayingAd(): Boolean
    fun play()
    fun pause()
    fun prepare(mediaSourceUriString: String, startPosition: Long?)
    fun prepareDrm(prepareDrm: PrepareDrm?)
    fun release()
    fun seekTo(position: Position)
    fun setPlaybackSpeed(speed: Float)
    fun setVideoSessionId(videoSessionId: String)
    fun stop(keepDecoders: Boolean)
}
