package ru.syreno.tv.utils

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Host over the parent fragment manager: fragments it adds sit beside this fragment. It gives out
 * the manager only while this fragment is created.
 */
fun Fragment.createParentFragmentHost(@IdRes containerId: Int): FragmentHost =
    ManagedFragmentHostImpl(requireContext(), parentFragmentManager, containerId, null)
        .also { lifecycle.addObserver(it) }

fun Fragment.parentFragmentHost(@IdRes id: Int): FragmentHost = createParentFragmentHost(id)

fun Fragment.fullscreenFragmentHost(@IdRes id: Int): FragmentHost = createParentFragmentHost(id)

/**
 * Host over the child fragment manager: fragments it adds are nested in this fragment's view.
 */
fun Fragment.createChildFragmentHost(@IdRes containerId: Int): FragmentHost =
    ManagedFragmentHostImpl(requireContext(), childFragmentManager, containerId, null)
        .also { lifecycle.addObserver(it) }

fun Fragment.childFragmentHost(@IdRes id: Int): FragmentHost = createChildFragmentHost(id)

/**
 * Host over the parent fragment manager that is not tied to this fragment's lifecycle.
 */
fun Fragment.createFragmentHost(@IdRes containerId: Int): FragmentHost =
    DefaultFragmentNavigator(requireContext(), parentFragmentManager, containerId, null)

fun FragmentActivity.createActivityHost(@IdRes containerId: Int): FragmentHost =
    DefaultFragmentNavigator(this, supportFragmentManager, containerId, null)

/**
 * Closes the screen: the activity that the host's context belongs to finishes.
 */
fun FragmentHost.finish() {
    (context as? Activity)?.finish()
}

/**
 * FragmentHost.putFragment with its defaults: replaces the container's fragment, with no tag and
 * no initializer. A true allowStateLoss adds the fragment over the current one on the back stack.
 */
fun FragmentHost.putFragment(
    fragment: Fragment,
    allowStateLoss: Boolean = false,
    tag: String? = null,
    initializer: ((Fragment) -> Unit)? = null
) = putFragment(fragment, allowStateLoss, tag, initializer)
