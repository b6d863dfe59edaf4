/*
 * Holds a track's id plus optional orientation, language and resolution, each null by default.
 */
package ru.yandex.video.player.impl.tracking.data

import androidx.annotation.Keep

@Keep
internal data class TrackFormatData(
    val id: String,
    val isVertical: Boolean? = null,
    val language: String? = null,
    val resolution: List<Int>? = null
)
