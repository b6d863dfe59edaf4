/*
 * Error callback that sends the throwable to the view model's auth-error handling and always
 * returns false.
 */
package ru.syreno.domain.viewmodel

class ContentInfoFallbackErrorHandler(
    private val viewModel: BaseHdContentCardViewModel<Any>
) : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        viewModel.handleAuthError(error)
        return false
    }
}
