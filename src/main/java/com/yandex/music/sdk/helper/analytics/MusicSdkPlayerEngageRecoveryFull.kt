/*
 * Writes the recovery kind's analytics string under the full key; for example, AUTO_PAUSE writes
 * autopause.
 */
package com.yandex.music.sdk.helper.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder

internal class MusicSdkPlayerEngageRecoveryFull(
    private val type: MusicSdkPlayerEngageEvent.Type
) : (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.put("full", type.analyticsValue)
    }
}
