/*
 * Forwards a last-loaded-row selection event to the view model's onLastLoadedRowSelected.
 */
package ru.syreno.tv.hd.presentation.selection

import ru.syreno.domain.viewmodel.SelectionViewModel

internal class LastRowSelectedReference(private val receiver: SelectionViewModel) : Function0<Unit> {
    override operator fun invoke(): Unit = receiver.onLastLoadedRowSelected()
}
