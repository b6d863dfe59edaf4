package ru.yandex.video.player

import ru.yandex.video.data.VideoType
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.tracks.Track

/**
 * The app's video player over a platform player of type H. Positions and durations are in
 * milliseconds; an unknown one is -1.
 */
interface YandexPlayer<H> {

    val videoSessionId: String

    fun addObserver(observer: PlayerObserver<in H>)

    fun removeObserver(observer: PlayerObserver<in H>)

    /** Prepares the content with this id; a null start position starts where the stream says. */
    fun prepare(contentId: String, startPosition: Long?, autoPlay: Boolean, additionalParameters: Map<String, Any?>?)

    fun prepare(videoData: VideoData, startPosition: Long?, autoPlay: Boolean, additionalParameters: Map<String, Any?>?)

    fun play()

    fun pause()

    fun stop()

    fun release()

    fun seekTo(position: Long)

    fun isPlaying(): Boolean

    fun isPlayingAd(): Boolean

    fun isInLive(): Boolean

    fun getPosition(): Long

    fun getDuration(): Long

    fun getContentDuration(): Long

    fun getBufferedPosition(): Long

    fun getAvailableWindowDuration(): Long

    fun getLiveEdgePosition(): Long

    fun getLiveOffset(): Long

    fun getTimelineLeftEdge(): Long

    fun getPlaybackState(): Int

    fun getVideoType(): VideoType?

    fun getVolume(): Float

    fun setVolume(volume: Float)

    fun getVideoTrack(): Track?

    fun getAudioTrack(): Track?
}
