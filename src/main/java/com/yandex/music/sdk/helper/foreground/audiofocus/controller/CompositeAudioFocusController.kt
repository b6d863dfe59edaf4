/*
 * Merges several AudioFocusManager2 controllers into one: requests and abandons fan out to each,
 * and focusState reports the highest-priority state any of them holds. An internal callback
 * attached to each child relays its events to this object's listeners, always carrying the
 * aggregated state. Gained events are held back during a request round and published once when it
 * ends.
 */
package com.yandex.music.sdk.helper.foreground.audiofocus.controller

import audiofocus2.AudioFocusCallback
import audiofocus2.AudioFocusManager2
import collections.ListenerList
import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal open class CompositeAudioFocusController<T : AudioFocusManager2>(vararg initialSet: T) : AudioFocusManager2 {
    val controllers = CopyOnWriteArrayList<T>()
    val listeners = ListenerList<AudioFocusCallback>()
    private val internalListener = object : AudioFocusCallback {
        override fun onFocusLost(state: AudioFocusState) {
            // The child's own state is ignored and the aggregate is sent instead.
            listeners.notify { onFocusLost(focusState) }
        }

        override fun onFocusGained(state: AudioFocusState) {
            // Dropped while hasFocus() is true, which covers the whole requestFocus round.
            if (hasFocus()) return

            listeners.notify { onFocusGained(focusState) }
        }
    }

    init {
        for (controller in initialSet) {
            addController(controller)
        }
    }

    private var requesting: Boolean by RequestingObservable(false, this)

    override val focusState: AudioFocusState
        get() {
            val states = controllers.map { it.focusState }
            // For example, children in GAINED and LOSS_TRANSIENT give LOSS_TRANSIENT; with no
            // controllers the list is empty and GAINED is returned.
            return PRIORITY.firstOrNull { it in states } ?: AudioFocusState.GAINED
        }

    override fun addListener(listener: AudioFocusCallback) {
        if (listener !in listeners.items) {
            listeners.items.add(listener)
        }
    }

    override fun hasFocus(): Boolean =
        requesting || controllers.any { it.hasFocus() }
    override fun requestFocus() {
        // Raising the flag first suppresses relayed gained events; lowering it afterwards triggers
        // one combined publication.
        requesting = true
        controllers.forEach { it.requestFocus() }
        requesting = false
    }

    override fun removeListener(listener: AudioFocusCallback) {
        listeners.items.remove(listener)
    }

    override fun abandonFocus() {
        controllers.forEach { it.abandonFocus() }
    }

    fun addController(controller: T) {
        // Duplicates are ignored, so a child never receives the internal callback twice.
        if (controller in controllers) return

        // Captured before the add, so listeners hear the state from before the new controller
        // joined.
        val currentState = focusState
        controller.addListener(internalListener)
        controllers.add(controller)
        listeners.notify { onFocusLost(currentState) }
    }

    /**
     * No membership check; removing an absent controller still notifies listeners.
     */
    fun removeController(controller: T) {
        val currentState = focusState
        controller.removeListener(internalListener)
        controllers.remove(controller)
        listeners.notify { onFocusLost(currentState) }
    }

    // Once a request round ends, the aggregated state is published again.
    private class RequestingObservable(initialValue: Boolean, private val controller: CompositeAudioFocusController<*>) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Only the true-to-false edge, the end of a round, republishes; it still passes
            // through the hasFocus() gate.
            if (!newValue) {
                controller.internalListener.onFocusGained(controller.focusState)
            }
        }
    }

    companion object {
        // States in priority order; the first one held by any controller is reported.
        private val PRIORITY = listOf(
            AudioFocusState.LOSS,
            AudioFocusState.LOSS_TRANSIENT,
            AudioFocusState.LOSS_TRANSIENT_CAN_DUCK,
            AudioFocusState.GAINED
        )
    }
}
