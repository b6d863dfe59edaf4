package binding

import android.view.View
import kotlin.properties.ReadOnlyProperty

/**
 * A child view looked up by id on each read; a view of another type fails naming the property.
 */
inline fun <reified T : View?> View.withId(viewId: Int): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { _, property ->
        try {
            findViewById<View>(viewId) as T
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
