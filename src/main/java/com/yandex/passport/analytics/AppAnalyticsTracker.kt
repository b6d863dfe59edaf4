package com.yandex.passport.analytics

import com.yandex.metrica.IReporterInternal

/**
 * Sends the SDK's analytics events to its metrica reporter. Each listener may add params to every
 * event before it is sent; params without a value are left out.
 */
class AppAnalyticsTracker(private val reporter: IReporterInternal) {

    private val listeners = mutableListOf<(MutableMap<String, String>) -> Unit>()

    fun addListener(listener: (MutableMap<String, String>) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (MutableMap<String, String>) -> Unit) {
        listeners.remove(listener)
    }

    fun trackEvent(event: PassportEvents.EventName, params: Map<String, String?>) {
        trackEvent(event.eventName, params)
    }

    fun reportEvent(event: PassportEvents.EventName, params: Map<String, String?>) = trackEvent(event, params)

    fun trackEvent(eventName: String, params: Map<String, String?>) {
        val data = LinkedHashMap<String, String>()
        params.forEach { (key, value) -> if (value != null) data[key] = value }
        listeners.forEach { it(data) }
        reporter.reportEvent(eventName, HashMap<String, Any>(data))
    }
}
