/*
 * Retry action: each call asks the fragment's view model to reload the collections.
 */
package ru.syreno.tv.presentation.sport

class RenderErrorRetryFunction(private val receiver: BaseSportCollectionsFragment<Any>) :
    () -> Unit {
    override fun invoke() {
        receiver.viewModel.loadCollections()
    }
}
