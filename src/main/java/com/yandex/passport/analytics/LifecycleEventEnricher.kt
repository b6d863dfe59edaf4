/*
 * Copies the lifecycle reporter's analytics map and frozen experiments into an event's parameter
 * map when invoked as a function.
 */
package com.yandex.passport.analytics

import com.yandex.passport.internal.analytics.LifecycleObserverEventReporter

class LifecycleEventEnricher(private val reporter: LifecycleObserverEventReporter) :
    (MutableMap<String, String>) -> Unit {

    override fun invoke(data: MutableMap<String, String>) {
        addLifecycleData(data)
    }

    private fun addLifecycleData(data: MutableMap<String, String>) {
        data.putAll(reporter.analyticsMap)
        // This runs second, so on a key clash the experiment value overwrites the analyticsMap
        // entry.
        data.putAll(reporter.frozenExperiments.toMap())
    }

}
