/*
 * Builds a new editorial presenter for each vertical highlights row. It uses the vertical
 * editorial snippet factory, together with focus and click handlers tied to this fragment and that
 * specific row.
 */
package ru.syreno.tv.presentation.sport

import app.sport3.VerticalHighlightSlot as SportItemsCollectionRow
import sport.snippet.SportEditorialPresenter as SportVerticalEditorialSnippetPresenter

class VerticalHighlightsRowFunction(private val receiver: BaseSportCollectionsFragment<Any>) :
    (SportItemsCollectionRow) -> SportVerticalEditorialSnippetPresenter<*> {
    override fun invoke(row: SportItemsCollectionRow): SportVerticalEditorialSnippetPresenter<*> {
        return SportVerticalEditorialSnippetPresenter(
            EditorialSnippetFactory.vertical,
            EditorialFocusHandler(receiver, row),
            EditorialClickHandler(receiver, row)
        )
    }
}
