/*
 * Forwards navigation state changes from a navigation listener into the drawer view model.
 * Equality and hashing go through the bound reference to setNavigationState, so two bindings over
 * the same view model are equal and hash alike.
 */
package ru.syreno.tv.hd.presentation.suggest

import kotlin.jvm.internal.FunctionAdapter
import app.tv.navigation.NavigationStateListener
import ru.syreno.domain.model.NavigationState
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel

internal class NavigationStateBinding(
    @JvmField val viewModel: NavigationDrawerViewModel
) : NavigationStateListener, FunctionAdapter {
    override fun onStateChanged(state: NavigationState) {
        viewModel.setNavigationState(state)
    }

    override fun getFunctionDelegate(): Function<*> = viewModel::setNavigationState

    // Bindings wrapping the same function reference are equal.
    override fun equals(other: Any?): Boolean =
        if (other is NavigationStateListener && other is FunctionAdapter) {
            // Any other listener that is also a FunctionAdapter matches when its delegate equals
            // this one.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
