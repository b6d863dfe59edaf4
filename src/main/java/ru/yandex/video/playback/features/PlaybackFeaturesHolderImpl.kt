/*
 * Computes each capability string once, on first request, and caches it for the holder's lifetime,
 * a null result included. HDR types are collected across all displays, and video and audio MIME
 * types across every decoder. Any exception during a query yields null instead of propagating.
 */
package ru.yandex.video.playback.features

import android.content.Context
import android.hardware.display.DisplayManager
import android.media.MediaCodecList
import android.view.Display

/**
 * What the device can play, read from its displays and decoders: d() the HDR types, g() the video
 * and h() the audio MIME types, each comma-joined, null where there is none.
 */
class PlaybackFeaturesHolderImpl(private val context: Context) {

    /**
     * HDR types without a name in hdrTypeNames are skipped, and duplicates across displays
     * collapse into one entry in the set.
     */
    private val hdrModes by lazy {
        runCatching {
            (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays
                .flatMap { display -> display.hdrCapabilities?.supportedHdrTypes?.toList().orEmpty() }
                .mapNotNull { hdrTypeNames[it] }
                .toSet().join()
        }.getOrNull()
    }

    private val videoCodecs by lazy { decoderTypes("video/") }

    private val audioCodecs by lazy { decoderTypes("audio/") }

    fun d(): String? = hdrModes

    fun g(): String? = videoCodecs

    fun h(): String? = audioCodecs

    private fun decoderTypes(prefix: String) = runCatching {
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
            .filter { !it.isEncoder }
            .flatMap { it.supportedTypes.toList() }
            .filter { it.startsWith(prefix) }
            .toSet().join()
    }.getOrNull()

    /**
     * An empty set gives null rather than an empty string; for example, {"video/avc",
     * "video/hevc"} gives "video/avc,video/hevc".
     */
    private fun Set<String>.join() = takeIf { it.isNotEmpty() }?.joinToString(",")

    private companion object {
        val hdrTypeNames = mapOf(
            Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION to "DV",
            Display.HdrCapabilities.HDR_TYPE_HDR10 to "HDR10",
            Display.HdrCapabilities.HDR_TYPE_HLG to "HLG",
            Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS to "HDR10_PLUS"
        )
    }
}
