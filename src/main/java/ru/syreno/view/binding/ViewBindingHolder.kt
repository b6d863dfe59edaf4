package ru.syreno.view.binding

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A holder of a view whose children are bound by id through viewBinding.
 */
interface ViewBindingHolder {
    val view: View
}

/** The child of the holder's view with this id, found on the first read. */
@MainThread
fun <V : View> ViewBindingHolder.viewBinding(id: Int): ReadOnlyProperty<ViewBindingHolder, V> = lazyBinding(id)

/** The child of the fragment's view with this id, found again for each new view. */
@MainThread
fun <V : View> Fragment.viewBinding(id: Int): ReadOnlyProperty<Fragment, V> = bindView(id)

/** The child of the fragment's view with this id, kept until the view's lifecycle ends. */
@MainThread
fun <V : View> Fragment.lifecycleAwareBinding(id: Int): ReadOnlyProperty<Fragment, V> = bindView(id)
