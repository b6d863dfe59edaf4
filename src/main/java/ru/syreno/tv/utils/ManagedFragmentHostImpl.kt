/*
 * Extends BaseFragmentNavigator with a lifecycle gate on its fragment manager. The gate only opens
 * after this object is added as an observer to a Lifecycle that then reaches ON_CREATE.
 */
package ru.syreno.tv.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Gives out the fragment manager only between ON_CREATE and ON_DESTROY of the observed lifecycle.
 */
internal class ManagedFragmentHostImpl(
    context: Context,
    private val baseFragmentManager: FragmentManager,
    containerId: Int,
    onFragment: ((Fragment, Boolean) -> Unit)?
) : BaseFragmentNavigator(context, baseFragmentManager, containerId, onFragment), LifecycleObserver {
    /**
     * This starts false, so getFragmentManager2 returns null until ON_CREATE has been delivered.
     */
    private var created = false

    override fun getFragmentManager2(): FragmentManager? =
        if (created) {
            baseFragmentManager
        } else {
            null
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        created = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Once ON_DESTROY arrives, callers get null again, even though baseFragmentManager is
        // still held.
        created = false
    }
}
