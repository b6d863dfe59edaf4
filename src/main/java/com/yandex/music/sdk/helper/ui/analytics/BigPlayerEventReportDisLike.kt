/*
 * Singleton block that sets the attribute action to dislike; being an object, every report shares
 * one instance.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal object BigPlayerEventReportDisLike : Lambda<Unit>(1), (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder["action"] = "dislike"
    }
}
