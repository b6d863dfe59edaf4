/*
 * Singleton block that sets the attribute action to like; it holds no state, so one shared
 * instance is enough.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal object BigPlayerEventReportLike : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder["action"] = "like"
    }
}
