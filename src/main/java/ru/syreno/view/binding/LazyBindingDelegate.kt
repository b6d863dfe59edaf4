package ru.syreno.view.binding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Runs the initializer on the first read and keeps its value for the holder's lifetime.
 */
internal class LazyBindingDelegate<T : Any, V>(
    private val initializer: (T, KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {

    private var cachedValue: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V =
        cachedValue ?: initializer(thisRef, property).also { cachedValue = it }
}
