/*
 * Reports the repeat mode under the path action, repeat, mapping each RepeatMode to a fixed
 * string.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import com.yandex.music.sdk.api.playercontrol.playback.Playback.RepeatMode
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportRepeat(private val mode: RepeatMode) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(
            arrayOf("action", "repeat"),
            when (mode) {
                RepeatMode.NONE -> "off"
                RepeatMode.ONE -> "track"
                RepeatMode.ALL -> "queue"
            }
        )
    }
}
