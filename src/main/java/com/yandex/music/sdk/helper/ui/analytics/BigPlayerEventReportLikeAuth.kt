/*
 * Singleton block that sets the attribute auth to like, using the builder's indexed set rather
 * than putPath.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal object BigPlayerEventReportLikeAuth : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder["auth"] = "like"
    }
}
