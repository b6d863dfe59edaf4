/*
 * Writes from, radio and error attributes into an AttributesBuilder. The station becomes
 * radio(type:tag), for example radio(user:onyourwave) for DEFAULT_STATION, and the error is
 * written as its enum name.
 */
package com.yandex.music.sdk.queues

import com.yandex.music.sdk.analytics.AttributesBuilder
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.radio.currentstation.RadioStationId

internal class QueuesAutopauseErrorReportAction(
    private val from: String,
    private val radio: RadioStationId,
    private val error: ContentControlEventListener.ErrorType
) : (AttributesBuilder) -> Unit {

    override fun invoke(builder: AttributesBuilder) {
        builder.put("from", from)
        builder.put("radio", "radio(${radio.stationType}:${radio.tag})")
        builder.put("error", error.name)
    }
}
