/*
 * Lists the device's audio decoders once, lazily, grouped by codec name. Every supported type with
 * audio capabilities yields one AudioCodecInfo carrying its maximum input channel count. Any
 * exception makes the result null.
 */
package ru.syreno.domain.utils

import android.media.MediaCodecList
import app.android.res.AudioCodecInfo

internal object AudioCodecsHelper {

    val audioCodecs by lazy {
        runCatching {
            MediaCodecList(MediaCodecList.ALL_CODECS)
                .codecInfos
                ?.filter { !it.isEncoder }
                ?.flatMap { codec ->
                    codec.supportedTypes
                        .mapNotNull { type -> codec.getCapabilitiesForType(type)?.audioCapabilities }
                        .map { AudioCodecInfo(codec.name, it.maxInputChannelCount) }
                }
                ?.groupBy { it.codecName }
        }.getOrNull()
    }
}
