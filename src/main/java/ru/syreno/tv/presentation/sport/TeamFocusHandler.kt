/*
 * When a team snippet gains focus, stores its position in the fragment, updates the selected row
 * index and reports the view to the snippets tracker. Focus loss is ignored.
 */
package ru.syreno.tv.presentation.sport

import android.view.View
import app.sport2.CollectionPosition
import app.sport3.TeamSlot as TeamRow
import ru.syreno.data.model.sport.SportCollectionType
import ru.syreno.data.model.sport.SportItem

internal class TeamFocusHandler(
    private val fragment: BaseSportCollectionsFragment<*>,
    private val row: TeamRow
) : Function3<SportItem.Team, View, Boolean, Unit> by { team: SportItem.Team, view: View, hasFocus: Boolean ->
    if (hasFocus) {
        fragment.selectedItem = when {
            // Promo rows store the start position; every other row stores its collection id
            // together with the team id.
            row.item.type == SportCollectionType.PROMOS -> CollectionPosition.StartPosition.instance
            else -> CollectionPosition.ItemIdPosition(row.item.id, team.id)
        }
        // Update current selected row index.
        fragment.updateSelectedRowIndex(row)
        // Notify the snippets tracker about the focused view.
        fragment.grid?.let { grid -> fragment.snippetsTracker.onViewFocused(view, grid) }
    }
}
