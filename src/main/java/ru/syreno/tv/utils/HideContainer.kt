package ru.syreno.tv.utils

import android.app.Activity
import android.view.View

/**
 * Hides the view that holds the host's fragments. Only hosts that know their container, on an
 * activity context, can do this; others are left as they are.
 */
fun FragmentHost.hideContainer() {
    val containerId = (this as? BaseFragmentNavigator)?.containerId ?: return
    (context as? Activity)?.findViewById<View>(containerId)?.visibility = View.GONE
}
