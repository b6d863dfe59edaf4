/*
 * Connects at most one SystemStateObserver to lifecycle callbacks. Subclasses supply it through
 * createObserver, and the resume and pause events received here start and stop it.
 */
package ru.syreno.domain.systemstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class BaseSystemStateHandler : SystemStateHandler {

    /**
     * Built lazily on the first lifecycle callback, after subclass construction has finished. A
     * null from createObserver leaves the list empty, so both callbacks do nothing.
     */
    private val observers by lazy { createObserver()?.let { listOf(it) } ?: emptyList() }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservers(lifecycleOwner: LifecycleOwner) {
        observers.forEach { it.startObserver(lifecycleOwner) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopObservers() {
        observers.forEach { it.stopObserver() }
    }

    open fun createObserver(): SystemStateObserver<*>? = null
}
