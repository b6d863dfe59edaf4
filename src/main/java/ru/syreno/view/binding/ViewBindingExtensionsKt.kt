/*
 * Provides property delegates that look up a view by id. bindView for fragments caches through the
 * view lifecycle owner, so the cache resets when the fragment's view is destroyed. lazyBinding for
 * ViewBindingHolder uses LazyBindingDelegate instead. Both rely on findView, which throws
 * IllegalStateException naming the property and id when no view is found.
 */
@file:JvmName("ViewBindingExtensionsKt")

package ru.syreno.view.binding

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@MainThread
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> {

    // Yields null before the fragment has a view, which findView turns into an error.
    val finder: (Any, Int) -> View? = { instance, idToFind ->
        (instance as Fragment).view?.findViewById(idToFind)
    }
    return LifecycleAwareBindingDelegate<Fragment, V>(
        initializer = { thisRef, desc ->
            findView(thisRef, finder, id, desc) as V
        },
        viewLifecycleOwnerProvider = {
            it.viewLifecycleOwner
        }
    )
}

@MainThread
fun <V : View> ViewBindingHolder.lazyBinding(id: Int): ReadOnlyProperty<ViewBindingHolder, V> {
    val finderIds: (Any, Int) -> View? = { instance, idToFind ->
        (instance as ViewBindingHolder).view.findViewById(idToFind)
    }
    return LazyBindingDelegate(
        initializer = { thisRef, desc ->
            findView(thisRef, finderIds, id, desc) as V
        }
    )
}

private fun findView(
    thisRef: Any,
    viewFinder: (Any, Int) -> View?,
    viewId: Int,
    desc: KProperty<*>
): View {
    // A missing view fails here with the property name, for example "View ID 42 for 'title' not
    // found."
    val view = viewFinder(thisRef, viewId) ?: error("View ID $viewId for '${desc.name}' not found.")
    return view as? View ?: error("View ID $viewId for '${desc.name}' not cast from '${view.javaClass}' to '${desc.returnType}'.")
}
