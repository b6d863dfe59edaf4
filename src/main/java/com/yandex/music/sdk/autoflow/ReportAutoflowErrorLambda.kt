/*
 * Fills an analytics AttributesBuilder with the source, the station formatted as radio(type:tag)
 * and the content-control error, and can be passed wherever an (AttributesBuilder) -> Unit is
 * expected.
 */
package com.yandex.music.sdk.autoflow

import com.yandex.music.sdk.analytics.AttributesBuilder
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.radio.currentstation.RadioStationId

internal class ReportAutoflowErrorLambda(
    private val from: String,
    private val radio: RadioStationId,
    private val error: ContentControlEventListener.ErrorType
) : (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.put("from", from)
        builder.put("radio", "radio(${radio.stationType}:${radio.tag})")
        // Records the enum constant's name rather than its ordinal.
        builder.put("error", error.name)
    }
}
