/*
 * Error callback that rethrows the given throwable unchanged, so the failure propagates.
 */
package ru.syreno.domain.viewmodel

class UserRatingRethrow(
    private val viewModel: BaseHdContentCardViewModel<Any>
) : (Throwable) -> Nothing {

    override fun invoke(error: Throwable): Nothing = throw error
}
