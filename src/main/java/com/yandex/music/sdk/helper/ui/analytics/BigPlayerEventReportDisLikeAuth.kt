/*
 * Singleton block that sets the attribute auth to dislike, a flat key rather than a multi-part
 * path.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal object BigPlayerEventReportDisLikeAuth : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder["auth"] = "dislike"
    }
}
