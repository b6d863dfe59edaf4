/*
 * Sends a clicked team to the view model with the row's collection, the row position and the
 * team's index in the row adapter, and does nothing while the row has no adapter.
 */
package ru.syreno.tv.presentation.sport

import app.sport3.TeamSlot as TeamRow
import ru.syreno.data.model.sport.SportItem

internal class TeamClickHandler(
    private val fragment: BaseSportCollectionsFragment<*>,
    private val row: TeamRow
) : Function1<SportItem.Team, Unit> by { team: SportItem.Team ->
    row.adapter?.let { rowAdapter ->
        fragment.viewModel.onTeamClick(
            row.item,
            row.position,
            team,
            rowAdapter.indexOfItem(team)
        )
    }
}
