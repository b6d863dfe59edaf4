/*
 * Opens the given trailer through the view model, then reports an A:TrailerPlayClick event
 * carrying the content id and that trailer's id.
 */
package ru.syreno.domain.viewmodel

import kotlin.jvm.internal.Lambda
import app.content.model.ContentMetadata
import ru.syreno.data.model.content.Trailer

class WatchTrailerActionLambda(
    private val viewModel: BaseHdContentCardViewModel<Any>,
    private val metadata: ContentMetadata,
    private val trailer: Trailer,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.showTrailer(metadata, trailer)
        val stat = viewModel.contentCardStat
        stat.reporter.reportEventWithPairs(
            "A:TrailerPlayClick",
            "film_id" to viewModel.contentId,
            "trailer_id" to trailer.trailerId
        )
    }
}
