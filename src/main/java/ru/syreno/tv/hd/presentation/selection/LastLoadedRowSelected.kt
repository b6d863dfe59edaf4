/*
 * A no-argument callback that tells the view model the last loaded row was selected.
 */
package ru.syreno.tv.hd.presentation.selection

import ru.syreno.domain.viewmodel.SelectionViewModel

class LastLoadedRowSelected(private val receiver: SelectionViewModel) : () -> Unit {
    override fun invoke() = receiver.onLastLoadedRowSelected()
}
