/*
 * Forwards every navigation state change straight to the navigation drawer view model, with no
 * filtering and no state of its own.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import app.tv.navigation.NavigationStateListener
import ru.syreno.domain.model.NavigationState
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel

class NavigationStateBinding(
    private val model: NavigationDrawerViewModel
) : NavigationStateListener {
    override fun onStateChanged(state: NavigationState) = model.setNavigationState(state)
}
