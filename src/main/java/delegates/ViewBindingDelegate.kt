package delegates

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view looked up on first read: the initializer gets the property and its result is kept.
 */
class ViewBindingDelegate<T>(private var initializer: ((KProperty<*>) -> T)?) : ReadOnlyProperty<Any?, T> {

    private var value: Any? = UNSET

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === UNSET) {
            value = initializer!!.invoke(property)
            initializer = null
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * The same lookup for a caller that reads the delegate through its own getter.
     */
    fun getValue(property: KProperty<*>): T = getValue(null, property)

    private object UNSET
}
