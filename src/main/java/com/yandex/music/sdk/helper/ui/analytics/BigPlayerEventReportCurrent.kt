/*
 * Reports a tap on the current queue item, passing its position as the value under the path queue,
 * click, current.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportCurrent(private val position: Int) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("queue", "click", "current"), position)
    }
}
