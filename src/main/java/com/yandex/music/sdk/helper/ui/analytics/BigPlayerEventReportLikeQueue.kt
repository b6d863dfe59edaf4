/*
 * Reports a queue like, passing the item position, for example 3, as the value under the path
 * queue, like.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportLikeQueue(private val position: Int) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("queue", "like"), position)
    }
}
