/*
 * Forwards a refresh click to the view model's onRefreshClicked.
 */
package ru.syreno.tv.hd.presentation.selection

import ru.syreno.domain.viewmodel.SelectionViewModel

internal class RefreshReference(private val receiver: SelectionViewModel) : Function0<Unit> {
    override operator fun invoke(): Unit = receiver.onRefreshClicked()
}
