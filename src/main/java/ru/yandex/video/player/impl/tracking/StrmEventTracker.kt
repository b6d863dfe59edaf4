/*
 * Turns every PlaybackEventTracker callback into one call of api.trackEvent with an EventDefault,
 * built by the private track helper. The event's name is a fixed string and its fields are
 * labelled values. Arguments go in unchanged, nulls included, except exceptions and error details,
 * which are reduced to their toString text. The class keeps no state beyond the API, so events
 * reach the API in the order the callbacks arrive.
 */
package ru.yandex.video.player.impl.tracking

import app.tracking.PlayerState2
import errors.ErrorDetails
import player.logging.PlaybackEventTracker
import player.logging.StalledState
import player.logging.StrmTrackingApi
import ru.yandex.video.data.Ad
import ru.yandex.video.data.StartFromCacheInfo
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.impl.tracking.data.DecoderEventData
import ru.yandex.video.player.impl.tracking.event.AudioTrackData
import ru.yandex.video.player.impl.tracking.event.DecoderFallbackData
import ru.yandex.video.player.impl.tracking.event.EventDefault
import ru.yandex.video.player.impl.tracking.event.PlayerAliveState
import ru.yandex.video.player.impl.tracking.event.SubtitleTrackData
import ru.yandex.video.player.impl.tracking.event.VideoTrackData
import ru.yandex.video.player.tracks.TrackType

/**
 * The stream tracking's event tracker: each event goes to the tracking server through the API as
 * an event named after it (SessionStarted, Buffering, Resume, ...) whose fields are its values;
 * errors go as their descriptions.
 */
class StrmEventTracker(private val api: StrmTrackingApi) : PlaybackEventTracker {

    /**
     * mapOf(*fields) spreads the pairs into a map that keeps their order; a repeated label would
     * keep only its last value. For example, track("Stop", "stopped" to true) yields
     * EventDefault("Stop", {stopped=true}), and track("Flush") yields an empty field map.
     */
    private fun track(name: String, vararg fields: Pair<String, Any?>) = api.trackEvent(EventDefault(name, mapOf(*fields)))

    /**
     * In every event of this class the label "state" holds a PlayerState2 and "options" a
     * PlaybackOptions, so a reader of the events can rely on them across names.
     */
    override fun onAdEvent(playbackOptions: PlaybackOptions?, playerState: PlayerState2?, ad: Ad?) =
        track("AdEvent", "options" to playbackOptions, "state" to playerState, "ad" to ad)

    override fun onAdStarted(playerState: PlayerState2?, ad: Ad?) = track("AdStarted", "state" to playerState, "ad" to ad)

    /**
     * The first argument is recorded as "from" and the second as "to"; the subtitle and video
     * track changes below use the same order.
     */
    override fun onAudioTrackChanged(audioTrackData: AudioTrackData?, audioTrackData2: AudioTrackData?) =
        track("AudioTrackChanged", "from" to audioTrackData, "to" to audioTrackData2)

    override fun onBuffering(playerState: PlayerState2?) = track("Buffering", "state" to playerState)

    override fun onDecoderFallback(decoderFallbackData: DecoderFallbackData?) = track("DecoderFallback", "data" to decoderFallbackData)

    /**
     * Carries the same fields as onDecoderReused; only the event name tells a new decoder from a
     * reused one.
     */
    override fun onDecoderInitialized(trackType: TrackType?, decoderEventData: DecoderEventData?) =
        track("DecoderInitialized", "trackType" to trackType, "data" to decoderEventData)

    override fun onDecoderReused(trackType: TrackType?, decoderEventData: DecoderEventData?) =
        track("DecoderReused", "trackType" to trackType, "data" to decoderEventData)

    override fun onFirstPlayback(playbackOptions: PlaybackOptions?, firstPlaybackInfo: PlayerAnalyticsObserver.FirstPlaybackInfo?) =
        track("FirstPlayback", "options" to playbackOptions, "info" to firstPlaybackInfo)

    /**
     * No fields, so the event's map is empty.
     */
    override fun onFlush() = track("Flush")

    override fun onOptionsApplied(playbackOptions: PlaybackOptions?) = track("OptionsApplied", "options" to playbackOptions)

    override fun onOptionsUpdated(playbackOptions: PlaybackOptions?) = track("OptionsUpdated", "options" to playbackOptions)

    /**
     * Calling toString through ?. keeps a missing exception or details as a null field rather than
     * the text "null"; the details' text goes under "details".
     */
    override fun onPlaybackError(playerState: PlayerState2?, playbackException: PlaybackException?, errorDetails: ErrorDetails?) =
        track("PlaybackError", "state" to playerState, "error" to playbackException?.toString(), "details" to errorDetails?.toString())

    override fun onPlaybackPaused(playerState: PlayerState2?) = track("PlaybackPaused", "state" to playerState)

    override fun onPlaybackPrepared(playbackOptions: PlaybackOptions?) = track("PlaybackPrepared", "options" to playbackOptions)

    override fun onPlaybackProgress(playerState: PlayerState2?, stalledState: StalledState?) =
        track("PlaybackProgress", "state" to playerState, "stalled" to stalledState)

    override fun onPlaybackStarted(playbackOptions: PlaybackOptions?, playerState: PlayerState2?) =
        track("PlaybackStarted", "options" to playbackOptions, "state" to playerState)

    /**
     * The whole list of alive samples goes under the single label "states", not one field per
     * sample.
     */
    override fun onPlayerAlive(playerState: PlayerState2?, list: List<PlayerAliveState>?) =
        track("PlayerAlive", "state" to playerState, "states" to list)

    override fun onPositionChanged(playerState: PlayerState2?, stalledState: StalledState?) =
        track("PositionChanged", "state" to playerState, "stalled" to stalledState)

    override fun onResume(playerState: PlayerState2?) = track("Resume", "state" to playerState)

    override fun onSessionEnded(playerState: PlayerState2?) = track("SessionEnded", "state" to playerState)

    override fun onSessionStarted(playerState: PlayerState2?) = track("SessionStarted", "state" to playerState)

    override fun onStall(playerState: PlayerState2?) = track("Stall", "state" to playerState)

    override fun onStartFromCache(playbackOptions: PlaybackOptions?, startFromCacheInfo: StartFromCacheInfo?) =
        track("StartFromCache", "options" to playbackOptions, "info" to startFromCacheInfo)

    /**
     * The only event with neither state nor options. stopped is a non-null Boolean, so the field
     * is always present with a value.
     */
    override fun onStop(stopped: Boolean) = track("Stop", "stopped" to stopped)

    override fun onSubtitleTrackChanged(subtitleTrackData: SubtitleTrackData?, subtitleTrackData2: SubtitleTrackData?) =
        track("SubtitleTrackChanged", "from" to subtitleTrackData, "to" to subtitleTrackData2)

    override fun onTrackIndexChanged(playerState: PlayerState2?, trackType: TrackType?, index: Int?) =
        track("TrackIndexChanged", "state" to playerState, "trackType" to trackType, "index" to index)

    override fun onTrackNames(playerState: PlayerState2?, map: Map<TrackType, String>?) =
        track("TrackNames", "state" to playerState, "names" to map)

    /**
     * Uses the same text conversion as onPlaybackError; fatal is non-null, so that field is never
     * null even when the throwable is.
     */
    override fun onUnexpectedError(playerState: PlayerState2?, throwable: Throwable?, fatal: Boolean) =
        track("UnexpectedError", "state" to playerState, "error" to throwable?.toString(), "fatal" to fatal)

    override fun onUrlLoaded(playerState: PlayerState2?, url: String?) = track("UrlLoaded", "state" to playerState, "url" to url)

    override fun onVideoTrackChanged(videoTrackData: VideoTrackData?, videoTrackData2: VideoTrackData?) =
        track("VideoTrackChanged", "from" to videoTrackData, "to" to videoTrackData2)
}
