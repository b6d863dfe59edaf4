/*
 * Forwards experiment callbacks to AppMetricaEngine's analytics reporter: active-state changes
 * become an experiments_state event, and other events are reported as experiments and flushed
 * immediately.
 */
package com.yandex.music.sdk.experiments

import com.yandex.music.sdk.analytics.AnalyticsReporter
import com.yandex.music.sdk.analytics.AppMetricaEngine
import app.playback.listener.PlaybackListener

internal object ExperimentsReporter : PlaybackListener {
    override fun onActiveChanged(userAuthed: Boolean) {
        getAnalyticsReporter().sendEvent("experiments_state") {
            put("is_authorised", userAuthed)
        }
    }

    override fun onEvent(params: MutableMap<String, String>, payload: String?) {
        // Copies params so adding clid leaves the caller's map untouched; a non-null payload
        // overwrites any clid already in it.
        val preparedParams = HashMap(params).apply {
            if (payload != null) {
                put("clid", payload)
            }
        }

        getAnalyticsReporter().reportEvent2("experiments", preparedParams)
        getAnalyticsReporter().reporter.sendEventsBuffer()
    }

    fun getAnalyticsReporter(): AnalyticsReporter = AppMetricaEngine.reporter
}
