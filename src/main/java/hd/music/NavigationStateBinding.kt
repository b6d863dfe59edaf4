/*
 * Adapts navigation state callbacks to the drawer view model by forwarding each state unchanged to
 * setNavigationState.
 */
package hd.music

import kotlin.jvm.internal.FunctionAdapter

class NavigationStateBinding(val viewModel: ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel) : app.tv.navigation.NavigationStateListener, FunctionAdapter {
    override fun onStateChanged(state: ru.syreno.domain.model.NavigationState) {
        viewModel.setNavigationState(state)
    }

    override fun getFunctionDelegate(): Function<*> = viewModel::setNavigationState

    // Listeners wrapping the same function reference are equal.
    override fun equals(other: Any?): Boolean =
        other is app.tv.navigation.NavigationStateListener && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, so bindings wrapping an equal function
     * reference hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
