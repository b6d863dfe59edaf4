/*
 * Reports a like on a queue item with its Int position as the value, under the path auth,
 * queue_like.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportLikeAuthQueue(private val position: Int) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("auth", "queue_like"), position)
    }
}
