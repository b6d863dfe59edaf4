/*
 * Holds the recovery event reporter and the recovery kinds, each paired with the string it writes
 * to analytics.
 */
package com.yandex.music.sdk.helper.analytics

import music.auth.SdkEventReporter

internal object MusicSdkPlayerEngageEvent {
    @JvmField
    val eventReporter = SdkEventReporter("musicplayer_recovery")

    enum class Type(val analyticsValue: String) {
        SYNC("sync_queue"),
        AUTO_PAUSE("autopause")
    }
}
