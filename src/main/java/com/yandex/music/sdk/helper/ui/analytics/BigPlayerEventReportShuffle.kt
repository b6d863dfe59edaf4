/*
 * Reports the shuffle toggle: enable true is sent as on and false as off, under the path action,
 * shuffle.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportShuffle(private val enable: Boolean) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {

    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("action", "shuffle"), if (enable) "on" else "off")
    }

}
