/*
 * Reports an impression of a card in a selection row to the home-page fragment's view model. A
 * PromoblockItem sends its filmId and title with row position 0. Any other PromoItemBase sends its
 * id, its display title if it is an UnseenFilm, and the row's index in the fragment's rows. Other
 * items send nothing.
 */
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
        // The cast throws for any row that is not a SelectionRow, even when the item is then
        // ignored.
        row as SelectionRow
        // PromoblockItem is tested first, so it takes its own branch even if it also matches
        // PromoItemBase.
        when (item) {
            is PromoblockItem -> {
                // The card position is that of the first visible PromoblockItem with the same
                // filmId: in [A, B, C], a card matching B gives 1, while no match or a null
                // adapter gives 0.
                val selectionItemIndex = row.rowAdapter?.visibleItems
                    ?.indexOfFirst { (it as? PromoblockItem)?.filmId == item.filmId }
                    ?.takeIf { it >= 0 } ?: 0
                fragment.viewModel.reportSelectionImpression(
                    selectionType = row.selectionType(),
                    contentId = item.filmId,
                    uuidType = item.title,
                    cardPosition = selectionItemIndex,
                    selectionId = row.selectionId(),
                    selectionName = row.selectionTitle(),
                    selectionPosition = 0,
                    selectedWatchingOption = item.watchingOption
                )
            }

            is PromoItemBase -> {
                // indexOf gives -1 for an absent item or row and that is passed on; only a null
                // row adapter falls back to 0.
                fragment.viewModel.reportSelectionImpression(
                    selectionType = row.selectionType(),
                    contentId = item.id,
                    uuidType = (item as? UnseenFilm)?.displayTitle ?: item.title,
                    cardPosition = row.rowAdapter?.visibleItems?.indexOf(item) ?: 0,
                    selectionId = row.selectionId(),
                    selectionName = row.selectionTitle(),
                    selectionPosition = fragment.rowsAdapter.visibleItems.indexOf(row),
                    selectedWatchingOption = (item as? DurationItem)?.watchingOption
                )
            }
        }
    }
}
