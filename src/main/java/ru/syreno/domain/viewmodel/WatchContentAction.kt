/*
 * Play action for purchased content: it hands the metadata, the optional seasons and episode, and
 * the purchase to the view model's showContent, then logs a play click.
 */
package ru.syreno.domain.viewmodel

import app.content.model.ContentMetadata
import ru.syreno.data.model.content.Season
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.model.SeasonEpisodeModel

class WatchContentAction(
    private val viewModel: BaseHdContentCardViewModel<Any>,
    private val metadata: ContentMetadata,
    private val seasons: List<Season>?,
    private val episodeToPlay: SeasonEpisodeModel?,
    private val purchase: Purchase
) : () -> Unit {

    override fun invoke() {
        viewModel.showContent(metadata, seasons, episodeToPlay, purchase)
        // No event is sent when the purchase has no product type, but showContent has already run
        // by then; the quality is the product type's enum name.
        purchase.productType?.let {
            // Play click event with the film id and the purchased quality
            viewModel.contentCardStat.reporter.reportEventWithPairs(
                "A:PlayFilmClick",
                "film_id" to viewModel.contentId,
                "film_quality" to it.name
            )
        }
    }
}
