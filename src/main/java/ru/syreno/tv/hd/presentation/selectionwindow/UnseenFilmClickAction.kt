/*
 * Chooses what activating an unseen film does from the UnseenFilmClickDestination read through the
 * fragment's lazy feature toggle. CONTENT_CARD binds the film as selected content along with its
 * bounds count. PLAYER resumes playback through openContinueWatchingContent. Any other value does
 * nothing.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import app.model2.UnseenFilm
import app.original.selection.Selection
import ru.syreno.tv.flags.UnseenFilmClickDestination

class UnseenFilmClickAction(
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int,
    private val getItemBoundsCount: (Any) -> Int
) : (UnseenFilm) -> Unit {
    override fun invoke(item: UnseenFilm) {
        when (fragment.featureTogglesLazy.value.invoke()) {
            UnseenFilmClickDestination.CONTENT_CARD ->
                fragment.bindSelectionItem(
                    selection,
                    selectionTitle,
                    selectionIndex,
                    item,
                    getItemBoundsCount.invoke(item)
                )

            UnseenFilmClickDestination.PLAYER -> {
                // Without a content or series id there is nothing to open, so the click is
                // dropped.
                val id = item.contentOrSeriesId ?: return
                // snippetPosition is the film's index in the selection, or -1 if absent; for
                // example, a list of three other films gives -1. parentWindowTitle is null for
                // movies and contentId otherwise.
                fragment.openContinueWatchingContent(
                    parentWindowIsGroup = item.movie,
                    parentWindowId = id,
                    parentWindowSelectionPosition = item.watchProgressPositionValue,
                    parentWindowTitle = if (item.movie) null else item.contentId,
                    deeplink = item.watchingOption,
                    parentWindowSelectionId = item.kpId,
                    window = item.displayTitle,
                    snippetPosition = selection.items.indexOf(item),
                    selection = selection,
                    selectionTitle = selectionTitle,
                    selectionPosition = selectionIndex
                )
            }

            else -> {}
        }
    }
}
