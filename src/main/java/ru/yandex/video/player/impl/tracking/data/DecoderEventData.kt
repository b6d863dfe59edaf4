package ru.yandex.video.player.impl.tracking.data

import ru.yandex.video.data.MediaCodecReuseLog
import ru.yandex.video.player.DecoderCounter
import ru.yandex.video.player.tracks.TrackFormat
import ru.yandex.video.player.tracks.TrackType

/**
 * One decoder report of a track: the decoder and the format it plays, the format before it, its
 * counters, how often it was reused, and whether it runs in hardware (null when unknown).
 */
data class DecoderEventData(
    val trackType: TrackType,
    val completed: Boolean,
    val trackingEnabled: Boolean,
    val decoder: String,
    val trackFormat: TrackFormat,
    val lastTrack: TrackFormat?,
    val decoderCounter: DecoderCounter,
    val reuseLog: MediaCodecReuseLog?,
    val reuseCount: Int,
    val isHardwareAccelerated: Boolean?,
)
