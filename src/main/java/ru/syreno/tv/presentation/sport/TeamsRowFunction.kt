package ru.syreno.tv.presentation.sport

import ru.syreno.tv.presentation.sport.adapter.SportTeamsRow
import ru.syreno.tv.presentation.sport.view.snippet.SportTeamSnippetPresenter

/**
 * Each row gets a new SportTeamSnippetPresenter, with TeamPresenterFirst and TeamPresenterSecond
 * bound to both receiver and that row.
 */
class TeamsRowFunction(private val receiver: BaseSportCollectionsFragment<Any>) :
    (SportTeamsRow) -> SportTeamSnippetPresenter<*> {
    override fun invoke(row: SportTeamsRow): SportTeamSnippetPresenter<*> {
        return SportTeamSnippetPresenter(
            TeamPresenterThird,
            TeamPresenterFirst(receiver, row),
            TeamPresenterSecond(receiver, row)
        )
    }
}
