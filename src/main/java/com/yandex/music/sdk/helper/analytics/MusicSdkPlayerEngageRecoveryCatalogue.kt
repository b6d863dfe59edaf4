/*
 * Writes the recovery kind's analytics string under the catalogue key; for example, SYNC writes
 * sync_queue.
 */
package com.yandex.music.sdk.helper.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder

internal class MusicSdkPlayerEngageRecoveryCatalogue(
    private val type: MusicSdkPlayerEngageEvent.Type
) : (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.put("catalogue", type.analyticsValue)
    }
}
