/*
 * Links navigator registration to a lifecycle: on every resume the holder from the NavigationHost
 * is set on the IntentFactory, and on every pause it is removed again, so the IntentFactory holds
 * a navigator only between resume and pause.
 */
package ru.syreno.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import navigation.NavigationHost
import g0.f_2 as IntentFactory

class LifecycleAwareNavigatorHolder(
    private val navigatorProvider: NavigationHost,
    private val navigatorHolder: IntentFactory
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // getHolder is asked again on each resume rather than cached, so whatever holder the host
        // returns at that moment is the one registered.
        navigatorHolder.setNavigator(navigatorProvider.getHolder())
    }

    override fun onPause(owner: LifecycleOwner) {
        navigatorHolder.removeNavigator()
    }
}
