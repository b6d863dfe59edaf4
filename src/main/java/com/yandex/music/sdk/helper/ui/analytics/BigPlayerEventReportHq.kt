/*
 * Reports the HQ toggle: true is sent as on and false as off, under the path action, hq.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BigPlayerEventReportHq(private val hq: Boolean) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {

    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("action", "hq"), if (hq) "on" else "off")
    }

}
