/*
 * Reports a play tap on a queue item, with its position as the value under the path queue, click,
 * play.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportPlayQueue(private val position: Int) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("queue", "click", "play"), position)
    }
}
