package ru.yandex.video.ott.data.dto

import ru.yandex.video.data.dto.VideoData

/**
 * A stream of the OTT backend to play: its manifest, the content and session it belongs to, the
 * languages and position to start with, the licenses, the tracking and the concurrency arbiter.
 */
data class OttVideoData(
    override val manifestUrl: String,
    val contentId: String,
    val sessionId: String?,
    override val audioLanguage: String?,
    override val subtitleLanguage: String?,
    val watchProgressPosition: Long,
    val drmConfig: DrmConfig?,
    val trackingData: Ott.TrackingData?,
    val subtitlesDisabled: Boolean,
    val concurrencyArbiterConfig: Ott.ConcurrencyArbiterConfig?,
    val previewUrl: String?,
    val title: String?,
    val isLive: Boolean
) : VideoData
