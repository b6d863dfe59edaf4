/*
 * Singleton block that sets the attribute nav to logo; BigPlayerEvent.reportLogo hands this object
 * to report.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal object BigPlayerEventReportLogo : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder["nav"] = "logo"
    }
}
