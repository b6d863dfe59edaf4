/*
 * Forwards a click on a recommended film to the view model with its id, the row's selection title
 * and its index in the recommendations list.
 */
package ru.syreno.tv.hd.presentation.content

import app.model2.Recommendation

internal class RecommendationClick(
    private val fragment: BaseHdContentCardFragment,
    private val recommendationSelectionTitle: String?,
    private val recommendations: List<Recommendation>
) : Function1<Recommendation, Unit> {

    override fun invoke(card: Recommendation) {
        // A null title becomes the empty string, and a card that equals finds nowhere in the list
        // gives location -1.
        fragment.viewModel.onSimilarFilmClick(
            recommendedContentId = card.filmId,
            selectionName = recommendationSelectionTitle.orEmpty(),
            location = recommendations.indexOf(card)
        )
    }
}
