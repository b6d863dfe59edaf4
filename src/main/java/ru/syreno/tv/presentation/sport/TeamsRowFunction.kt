/*
 * Builds a new team snippet presenter for each row. It pairs the shared TeamSnippetFactory with
 * focus and click handlers bound to this fragment and that row.
 */
package ru.syreno.tv.presentation.sport

import app.sport3.TeamSlot as SportTeamsRow
import sport.snippet.SportTeamPresenter as SportTeamSnippetPresenter

class TeamsRowFunction(private val receiver: BaseSportCollectionsFragment<Any>) :
    (SportTeamsRow) -> SportTeamSnippetPresenter<*> {
    override fun invoke(row: SportTeamsRow): SportTeamSnippetPresenter<*> {
        return SportTeamSnippetPresenter(
            TeamSnippetFactory,
            TeamFocusHandler(receiver, row),
            TeamClickHandler(receiver, row)
        )
    }
}
