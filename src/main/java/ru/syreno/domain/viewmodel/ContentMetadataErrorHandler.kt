/*
 * Error callback that sends each throwable to the view model's auth-error handling and returns
 * false.
 */
package ru.syreno.domain.viewmodel

class ContentMetadataErrorHandler(
    private val viewModel: BaseHdContentCardViewModel<Any>
) : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        viewModel.handleAuthError(error)
        return false
    }
}
