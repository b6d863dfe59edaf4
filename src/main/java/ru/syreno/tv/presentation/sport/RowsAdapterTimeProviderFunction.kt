/*
 * Returns the fragment's view model time provider, read again on each call.
 */
package ru.syreno.tv.presentation.sport

class RowsAdapterTimeProviderFunction(private val fragment: BaseSportCollectionsFragment<Any>) :
    () -> Any? {
    override fun invoke(): Any? {
        return fragment.viewModel.timeProvider
    }
}
