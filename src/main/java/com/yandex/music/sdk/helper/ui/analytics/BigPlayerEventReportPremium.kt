/*
 * Reports a premium tap in the queue, with the item position as the value under the path queue,
 * click, premium.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportPremium(private val position: Int) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("queue", "click", "premium"), position)
    }
}
