/*
 * Error callback that sends the throwable to the view model's auth-error handling, then always
 * returns false.
 */
package ru.syreno.domain.viewmodel

class DirectorsFilmographyErrorHandler(
    private val viewModel: BaseHdContentCardViewModel<Any>
) : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        viewModel.handleAuthError(error)
        return false
    }
}
