/*
 * Read-only property delegate that builds its value lazily with the initializer and caches it
 * until the lifecycle owner is destroyed. The first read computes the value and registers the
 * delegate as an observer. onDestroy then clears the cache, so the next read recomputes against a
 * fresh owner.
 */
package ru.syreno.view.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LifecycleAwareBindingDelegate<T : Any, V>(
    private val initializer: (T, KProperty<*>) -> V,
    private val viewLifecycleOwnerProvider: (T) -> LifecycleOwner
) : ReadOnlyProperty<T, V>, DefaultLifecycleObserver {

    private var cachedValue: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val e = cachedValue
        // A null value from the initializer is never cached, so it is recomputed on every read.
        return if (e == null) {
            val v = initializer(thisRef, property)
            val lifecycleOwner = viewLifecycleOwnerProvider(thisRef)

            // Cache only while the owner's lifecycle can still notify us of its destruction
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                lifecycleOwner.lifecycle.addObserver(this)
                // If the owner is already destroyed, the value is still returned but not cached,
                // so later reads call the initializer again.
                cachedValue = v
            }
            v
        } else {
            e
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cachedValue = null
    }
}
