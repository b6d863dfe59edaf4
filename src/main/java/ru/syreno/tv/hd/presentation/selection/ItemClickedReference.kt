/*
 * On a click, logs a selection impression with the item's index in the adapter's current list
 * (which is -1 if the item is absent), then opens the film's details by id.
 */
package ru.syreno.tv.hd.presentation.selection

import ru.syreno.domain.viewmodel.selection.SelectionViewHolderModel

internal class ItemClickedReference(private val receiver: SelectionFragment) : Function1<SelectionViewHolderModel, Unit> {
    override fun invoke(model: SelectionViewHolderModel): Unit = receiver.run {
        val selectionViewModel = viewModel
        val position = adapter.currentList.indexOf(model)
        selectionViewModel.selectionAnalytics.trackSelectionImpression(
            selectionViewModel.selectionInfo,
            model.watchingOption,
            model.filmId,
            model.title,
            position
        )
        selectionViewModel.openFilmDetails(model.filmId)
    }
}
