/*
 * Reports device traits through DisplayInfo2: brand and model from device specs, the resolution
 * labels that fit the screen, and the audio formats the device can output. Each value is a
 * comma-joined set, or null when empty. Audio formats combine the sticky HDMI plug intent with the
 * decoders from AudioCodecsHelper.
 */
package ru.syreno.domain.utils

import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import app.android.res.DisplayInfo2
import app.android.res.GridPosition
import app.android.res.HdmiAudioCapabilities
import app.android.res.Tuple4
import ru.yandex.video.playback.features.PlaybackFeaturesHolderImpl

abstract class BasePlaybackFeaturesHolder(
    protected val context: Context,
    device: GridPosition,
) : DisplayInfo2 {

    companion object {
        private val resolutions = listOf(
            "HD" to Point(1280, 720),
            "FHD" to Point(1920, 1080),
            "UHD" to Point(3840, 2160)
        )
        private val aacMimeTypes = listOf(
            "aac",
            "mp4a"
        )
        private val ac3MimeTypes = listOf("/ac3")
        private val eac3MimeTypes = listOf("eac3")

        /**
         * Ordered from first to last tried, because firstOrNull keeps only the first match, so
         * each codec name contributes at most one label.
         */
        private val audioFormats = listOf(
            Tuple4("EAC3", eac3MimeTypes, /* channelCount */ 6, /* encoding */ 6),
            Tuple4("AC3", ac3MimeTypes, /* channelCount */ 6, /* encoding */ 5),
            Tuple4("AAC", aacMimeTypes, /* channelCount */ 2, /* encoding */ 2)
        )
    }

    val featuresImpl = PlaybackFeaturesHolderImpl(context)

    /**
     * Blank specs are dropped and values are upper-cased. The set then removes duplicates, so a
     * brand "x" and a manufacturer "X" give just "X".
     */
    val vendor by lazy {
        mutableSetOf<String>().addNormalized(device.getSpec(DeviceSpec.BRAND))
            .addNormalized(device.getSpec(DeviceSpec.MANUFACTURER))
            .join()
    }

    /**
     * The JVM getter is renamed because the default getModel would clash with the overridden
     * getModel() below.
     */
    @get:JvmName("modelSet") val model by lazy {
        mutableSetOf<String>().addNormalized(device.getSpec(DeviceSpec.PRODUCT))
            .addNormalized(device.getSpec(DeviceSpec.MODEL))
            .addNormalized(device.getSpec(DeviceSpec.DEVICE))
            .addNormalized(device.getSpec(DeviceSpec.BOARD))
            .join()
    }

    val allVideoFormats by lazy {
        // A null screenSize compares against -1, so nothing fits and the result is null. A
        // 1920x1080 screen gives "HD,FHD".
        resolutions.filter { it.second.x <= screenSize?.x ?: -1 && it.second.y <= screenSize?.y ?: -1 }
            .map { it.first }
            .join()
    }

    override fun getBrand() = vendor

    override fun getModel() = model

    override fun getAudioFormats(): String? {
        // Registering a null receiver only returns the last sticky intent. If there is none, the
        // value is null and only the decoder checks apply. A missing encodings extra gives an
        // empty set.
        val hdmiAudioCapabilities = context
            .registerReceiver(null, HdmiHelper.hdmiAudioPlugIntentFilter)?.run {
                if (getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
                    HdmiAudioCapabilities(
                        getIntArrayExtra(AudioManager.EXTRA_ENCODINGS).orEmpty().toSet(),
                        getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8)
                    )
                } else {
                    HdmiHelper.disconnectedHdmiCapabilities
                }
            }

        // For each codec name, a format matches if the HDMI sink has its encoding and enough
        // channels, or if the name contains one of its substrings and some decoder has enough
        // channels. The HDMI test ignores the name. With no HDMI data, a name containing "aac"
        // whose decoders have 2 channels fails EAC3 and AC3, then gives AAC.
        return AudioCodecsHelper.audioCodecs?.mapNotNull { (key, codecInfoList) ->
            Companion.audioFormats.firstOrNull { (_, mimeTypeList, channelCount, encoding) ->
                (hdmiAudioCapabilities?.let { capabilities ->
                    capabilities.maxChannelCount >= channelCount && capabilities.encodings.contains(encoding)
                } == true
                    || (mimeTypeList.any { key.contains(it) }
                            && codecInfoList.any { it.maxSupportedChannelCount >= channelCount }))
            }?.item0
        }?.toSet()?.join()
    }

    override fun getOsVersion() = allVideoFormats

    /**
     * Skips null or blank values, upper-cases the rest, and returns the same set so calls can
     * chain.
     */
    private fun MutableSet<String>.addNormalized(value: String?) = apply {
        value?.takeIf(String::isNotBlank)?.uppercase()?.let { add(it) }
    }

    /**
     * Returns null instead of an empty string when there is nothing to join.
     */
    private fun Iterable<String>.join() =
        takeIf { it.any() }?.joinToString(",")
}
