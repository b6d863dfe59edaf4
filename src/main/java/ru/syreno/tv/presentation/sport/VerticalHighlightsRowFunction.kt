package ru.syreno.tv.presentation.sport

import ru.syreno.tv.presentation.sport.adapter.SportItemsCollectionRow
import ru.syreno.tv.presentation.sport.view.snippet.SportVerticalEditorialSnippetPresenter

/**
 * Each call builds new presenters bound to receiver and row, while VerticalEditorialPresenterThird
 * is passed as is to every one of them.
 */
class VerticalHighlightsRowFunction(private val receiver: BaseSportCollectionsFragment<Any>) :
    (SportItemsCollectionRow) -> SportVerticalEditorialSnippetPresenter<*> {
    override fun invoke(row: SportItemsCollectionRow): SportVerticalEditorialSnippetPresenter<*> {
        return SportVerticalEditorialSnippetPresenter(
            VerticalEditorialPresenterThird,
            VerticalEditorialPresenterFirst(receiver, row),
            VerticalEditorialPresenterSecond(receiver, row)
        )
    }
}
