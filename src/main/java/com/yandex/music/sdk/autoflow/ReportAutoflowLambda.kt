/*
 * Does the same as ReportAutoflowErrorLambda minus the error field: it writes the source and the
 * station as radio(type:tag) into the builder.
 */
package com.yandex.music.sdk.autoflow

import com.yandex.music.sdk.analytics.AttributesBuilder
import com.yandex.music.sdk.radio.currentstation.RadioStationId

internal class ReportAutoflowLambda(
    private val from: String,
    private val radio: RadioStationId
) : (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.put("from", from)
        builder.put("radio", "radio(${radio.stationType}:${radio.tag})")
    }
}
