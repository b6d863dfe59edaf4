/*
 * When a recommended film's view appears, logs a show event to the content card statistics
 * reporter. It then informs the snippet tracker if the view sits inside a RecyclerView.
 */
package ru.syreno.tv.hd.presentation.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.Recommendation

internal class RecommendationItemBinder(
    private val fragment: BaseHdContentCardFragment,
    private val recommendations: List<Recommendation>
) : Function2<Recommendation, View, Unit> {

    override fun invoke(recommendation: Recommendation, appearedView: View) {
        val viewModel = fragment.viewModel
        val recommendedContentId = recommendation.filmId
        // This is a zero-based position found by equals lookup, and it is -1 if the item is not in
        // the list.
        val position = recommendations.indexOf(recommendation)
        val statistics = viewModel.contentCardStat
        val filmId = viewModel.contentId
        // The index is reported one-based, so the first card sends 1 and a card missing from the
        // list sends 0.
        statistics.reporter.reportEventWithPairs(
            "A:SimilarFilmShow",
            "film_id" to filmId,
            "similar_film_id" to recommendedContentId,
            "similar_film_index" to position + 1
        )

        // The tracker call is skipped for views without a RecyclerView parent, but the show event
        // above is logged either way.
        val recyclerView: RecyclerView? = appearedView.parent as? RecyclerView
        if (recyclerView != null) {
            fragment.snippetsTracker.onViewSelected(appearedView, recyclerView)
        }
    }
}
