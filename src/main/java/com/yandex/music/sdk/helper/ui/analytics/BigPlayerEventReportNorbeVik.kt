/*
 * Singleton block that writes one flat attribute, nav set to more_music, into the builder it
 * receives.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal object BigPlayerEventReportNorbeVik : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder["nav"] = "more_music"
    }
}
