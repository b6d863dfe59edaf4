/*
 * Forwards an error to the view model's auth-error hook, then always returns false.
 */
package ru.syreno.domain.viewmodel

class SeriesAuthErrorHandler(private val model: BaseHdEpisodesViewModel) : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable): Boolean {
        model.handleAuthError(p1)
        return false
    }
}
