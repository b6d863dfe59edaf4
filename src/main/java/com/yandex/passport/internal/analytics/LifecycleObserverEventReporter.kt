/*
 * Keeps a LifecycleEventEnricher, built from this reporter's tracker, map and frozen experiments,
 * registered as a tracker listener from ON_CREATE until ON_DESTROY of the lifecycle it observes.
 */
package com.yandex.passport.internal.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.yandex.passport.analytics.AppAnalyticsTracker
import com.yandex.passport.analytics.LifecycleEventEnricher
import com.yandex.passport.internal.preferences.FrozenExperiments

class LifecycleObserverEventReporter(
    val analyticsTrackerWrapper: AppAnalyticsTracker,
    val analyticsMap: Map<String, String>,
    val frozenExperiments: FrozenExperiments
) : LifecycleObserver {

    /**
     * Built once and held in a field, so onDestroy removes the same object that onCreate added.
     */
    private val eventListener: (MutableMap<String, String>) -> Unit = LifecycleEventEnricher(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        analyticsTrackerWrapper.addListener(eventListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        analyticsTrackerWrapper.removeListener(eventListener)
    }
}
