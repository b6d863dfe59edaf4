/*
 * Lifecycle observers that react to system state; emptyHandler is a shared handler that does
 * nothing.
 */
package ru.syreno.domain.systemstate

import androidx.lifecycle.LifecycleObserver

interface SystemStateHandler : LifecycleObserver {

    class EmptySystemStateHandler : SystemStateHandler

    companion object {
        val emptyHandler = EmptySystemStateHandler()
    }
}
