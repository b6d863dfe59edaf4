/*
 * Records a preview impression in movie card analytics for an item shown in a row. It finds the
 * item's position among the row's visible items and uses the row subtitle as the selection name.
 * It then picks the selection type from the item's class.
 */
package ru.syreno.tv.hd.presentation.content

import content.filmography.PersonFilm
import app.model2.Recommendation
import app.tv.rowholder.HdRowItem
import ru.syreno.domain.evgen.EvgenMovieCardAnalytics

internal class SnippetsTrackerAction(
    private val fragment: BaseHdContentCardFragment
) : Function2<Any, HdRowItem, Unit> {

    override fun invoke(item: Any, sourceRow: HdRowItem) {
        // Returns early when the row has no adapter or no visible items. An item absent from the
        // visible items still gets tracked, with index -1.
        val position = sourceRow.rowAdapter?.visibleItems?.indexOf(item) ?: return
        val viewModel = fragment.viewModel
        // Rows without a subtitle send an empty selection name.
        val selectionName = sourceRow.subtitle ?: ""

        // Recommendations send no content type, while person films pass their own. Items of any
        // other class produce no analytics.
        when (item) {
            is Recommendation -> viewModel.movieCardAnalytics.trackPreviewImpression(
                contentId = item.filmId,
                contentTitle = item.title.orEmpty(),
                type = null,
                selectionName = selectionName,
                index = position,
                selectionType = EvgenMovieCardAnalytics.MovieCardSelectionType.RecommendedMovie
            )
            is PersonFilm -> viewModel.movieCardAnalytics.trackPreviewImpression(
                contentId = item.filmId,
                contentTitle = item.title.orEmpty(),
                type = item.contentType,
                selectionName = selectionName,
                index = position,
                selectionType = EvgenMovieCardAnalytics.MovieCardSelectionType.SameDirectorMovie
            )
            else -> Unit
        }
    }
}
