package ru.syreno.tv.hd.presentation.selectionwindow

import kotlin.jvm.internal.Lambda
import app.model2.UnseenFilm
import ru.syreno.domain.model.PromoblockItem
import app.original.selection.PromoItemBase
import app.selectionrow.SelectionRow
import watchoption.DurationItem

class SnippetsTrackerFunction(
    private val fragment: HdHomePageSelectionWindowFragment
) : Lambda<Unit>(2), Function2<Any, Any, Unit> {
    override fun invoke(item: Any, row: Any) {
        // The row must be a SelectionRow or this cast throws; items that are neither
        // PromoblockItem nor PromoItemBase are not tracked.
        row as SelectionRow
        when (item) {
            is PromoblockItem -> {
                // Matches by filmId rather than identity; a null adapter or no match reports index
                // 0, and the selection index is always 0.
                val selectionItemIndex = row.adapter?.visibleItems
                    ?.indexOfFirst { (it as? PromoblockItem)?.filmId == item.filmId }
                    ?.takeIf { it >= 0 } ?: 0
                fragment.viewModel.trackItemClick(
                    selectionType = row.selectionType,
                    selectionItemId = item.filmId,
                    selectionItemTitle = item.title,
                    selectionItemIndex = selectionItemIndex,
                    selectionId = row.selectionId,
                    selectionTitle = row.selectionTitle,
                    selectionIndex = 0,
                    watchingOption = item.watchingOption
                )
            }

            is PromoItemBase -> {
                // indexOf gives -1 for an absent item or row and that is passed on; only a null
                // adapter falls back to 0.
                fragment.viewModel.trackItemClick(
                    selectionType = row.selectionType,
                    selectionItemId = item.id,
                    selectionItemTitle = (item as? UnseenFilm)?.displayTitle ?: item.title,
                    selectionItemIndex = row.adapter?.visibleItems?.indexOf(item) ?: 0,
                    selectionId = row.selectionId,
                    selectionTitle = row.selectionTitle,
                    selectionIndex = fragment.grid.adapter?.visibleItems?.indexOf(row) ?: 0,
                    watchingOption = (item as? DurationItem)?.watchingOption
                )
            }
        }
    }
}
