/*
 * Error callback that sends the throwable to auth-error handling, then always returns false.
 */
package ru.syreno.domain.viewmodel

class SeasonsErrorHandler(
    private val viewModel: BaseHdContentCardViewModel<Any>
) : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        viewModel.handleAuthError(error)
        return false
    }
}
