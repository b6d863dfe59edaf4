/*
 * Reports an unlike on a queue item, passing its position, for example 0, as the value under the
 * path queue, unlike.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportUnLikeQueue(private val position: Int) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("queue", "unlike"), position)
    }
}
