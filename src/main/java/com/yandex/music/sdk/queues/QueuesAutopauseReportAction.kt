/*
 * Writes the from and radio attributes into an AttributesBuilder and formats the station as
 * radio(type:tag), the same as the error variant, but adds no error entry.
 */
package com.yandex.music.sdk.queues

import com.yandex.music.sdk.analytics.AttributesBuilder
import com.yandex.music.sdk.radio.currentstation.RadioStationId

internal class QueuesAutopauseReportAction(
    private val from: String,
    private val radio: RadioStationId,
) : (AttributesBuilder) -> Unit {

    override fun invoke(builder: AttributesBuilder) {
        builder.put("from", from)
        builder.put("radio", "radio(${radio.stationType}:${radio.tag})")
    }
}
