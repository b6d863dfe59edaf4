/*
 * Sends helper analytics through the shared reporter of MusicSdkUiImpl, but only while
 * MusicSdkUiImpl reports it is configured. A content-provider failure is sent twice: once as an
 * event attribute and once as a reported error.
 */
package com.yandex.music.sdk.helper.analytics

import com.yandex.music.sdk.helper.MusicSdkUiImpl
import music.auth.SdkEventReporter
import com.yandex.music.sdk.analytics.AttributesBuilder

internal object MusicSdkHelperEvent {
    /**
     * Supplies the default event name for every report made from this object.
     */
    private val eventReporter = SdkEventReporter("music_sdk_helper")

    fun reportContentProviderIssue(type: String, error: Throwable) {
        if (MusicSdkUiImpl.isConfigured) {
            eventReporter.report { put("content_provider_$type", error.message) }
        }
        // The same key is used for both reports; for example, type "query" gives
        // "content_provider_query".
        val key = "content_provider_$type"
        // The configured check is repeated here, so the error report is skipped whenever the event
        // above was skipped.
        if (MusicSdkUiImpl.isConfigured) {
            MusicSdkUiImpl.analyticsReporter.value.reportError2(key, error)
        }
    }

    fun reportMusicScenarioActive(active: Boolean) {
        if (MusicSdkUiImpl.isConfigured) {
            eventReporter.report { put("music_scenario_active", active) }
        }
    }

    fun reportMusicUiActive(active: Boolean) {
        if (MusicSdkUiImpl.isConfigured) {
            eventReporter.report { put("music_ui_active", active) }
        }
    }
}

/**
 * Sends through the analytics reporter that MusicSdkUiImpl holds, using the receiver's own event
 * name unless another is passed in.
 */
internal fun SdkEventReporter.report(eventName: String = this.eventName, block: AttributesBuilder.() -> Unit) =
    MusicSdkUiImpl.analyticsReporter.value.sendEvent(eventName, block)
