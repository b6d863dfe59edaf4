package ru.syreno.tv.hd.presentation.selectionwindow

import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel

class TimeProviderFunction(
    private val receiver: HdHomePageSelectionWindowViewModel
) : kotlin.Function0<ru.syreno.time.TimeProvider> {
    /**
     * Reads the property on each call, so a replaced provider is seen.
     */
    override fun invoke(): ru.syreno.time.TimeProvider = receiver.timeProvider
}
