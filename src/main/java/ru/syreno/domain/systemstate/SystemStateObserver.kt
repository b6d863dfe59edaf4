/*
 * Bridges a StateOwner's LiveData to a two-argument callback. It attaches on resume and detaches
 * on pause. The Boolean tells the callback whether the value was replayed synchronously by
 * observe() rather than posted later.
 */
package ru.syreno.domain.systemstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import accountstate.StateOwner
import androidx.lifecycle.Observer

class SystemStateObserver<T>(
    val stateHolder: StateOwner<T>,
    handler: (T, Boolean) -> Unit
) : SystemStateHandler {

    // Set while observe() delivers the already held state
    var registering = false
    /**
     * A single lazy instance, so removeObserver detaches exactly the observer that observe
     * received.
     */
    private val observer by lazy { Observer<T> { handler(it, registering) } }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObserver(lifecycleOwner: LifecycleOwner) {
        registering = true
        stateHolder.state.observe(lifecycleOwner, observer)
        registering = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopObserver() {
        stateHolder.state.removeObserver(observer)
    }
}
