/*
 * A no-argument callback that forwards a refresh click to the selection view model.
 */
package ru.syreno.tv.hd.presentation.selection

import ru.syreno.domain.viewmodel.SelectionViewModel

class RefreshClickedAction(private val receiver: SelectionViewModel) : () -> Unit {
    override fun invoke() = receiver.onRefreshClicked()
}
