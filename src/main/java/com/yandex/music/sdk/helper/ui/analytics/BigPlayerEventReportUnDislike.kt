/*
 * Singleton block that sets auth to undislike; BigPlayerEvent.onPlay passes this object to report.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal object BigPlayerEventReportUnDislike : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder["auth"] = "undislike"
    }
}
