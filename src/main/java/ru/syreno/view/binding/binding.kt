package ru.syreno.view.binding

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A view of the fragment's current view, found by id on each read; reading it without a view
 * throws.
 */
fun <T : View> Fragment.binding(@IdRes id: Int): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.requireView().findViewById<T>(id) }
