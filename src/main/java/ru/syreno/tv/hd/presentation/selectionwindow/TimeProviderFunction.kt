/*
 * Exposes the view model's timeProvider as a no-argument function, reading it again on each call.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel

class TimeProviderFunction(
    private val receiver: HdHomePageSelectionWindowViewModel
) : kotlin.Function0<time.Clock> {
    override fun invoke(): time.Clock = receiver.timeProvider
}
