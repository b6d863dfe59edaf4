/*
 * Error callback that passes any throwable to the view model's auth-error handling, then returns
 * false.
 */
package ru.syreno.domain.viewmodel

class ContentInfoErrorHandler(
    private val viewModel: BaseHdContentCardViewModel<Any>
) : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        viewModel.handleAuthError(error)
        return false
    }
}
