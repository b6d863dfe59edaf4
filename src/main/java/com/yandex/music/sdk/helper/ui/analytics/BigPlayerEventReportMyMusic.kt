/*
 * Singleton block that sets nav to my_music; BigPlayerEvent.reportMyMusic passes it to report
 * unchanged.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal object BigPlayerEventReportMyMusic : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder["nav"] = "my_music"
    }
}
