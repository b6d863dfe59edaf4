/*
 * Forwards an error to the view model's auth-error hook and always returns false, as a Kotlin
 * function or RxJava consumer.
 */
package ru.syreno.domain.viewmodel

class EpisodesTimingsAuthErrorHandler(private val model: BaseHdEpisodesViewModel) : (Throwable) -> Boolean, io.reactivex.functions.Consumer<Throwable> {
    override fun invoke(p1: Throwable): Boolean {
        model.handleAuthError(p1)
        return false
    }

    override fun accept(t: Throwable) {
        invoke(t)
    }
}
