/*
 * Reset action that asks the fragment's view model to reload collections on each call.
 */
package ru.syreno.tv.presentation.sport

class RenderErrorResetFunction(private val receiver: BaseSportCollectionsFragment<Any>) :
    () -> Unit {
    override fun invoke() {
        receiver.viewModel.loadCollections()
    }
}
