/*
 * Click action for a subscription offer: it opens the subscription payment screen for the given
 * option and optional episode, then logs the click to offer analytics and to the content card
 * stats. The navigation call comes first, so both reports follow it on each invocation.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

class PurchaseSvodAction(
    private val viewModel: BaseHdContentCardViewModel<Any>,
    private val purchaseOption: FilmPurchaseOption,
    private val seasonEpisode: SeasonEpisodeModel?
) : () -> Unit {

    override fun invoke() {
        viewModel.openSubscriptionPayment(
            svodOption = purchaseOption,
            episodeToPlay = seasonEpisode,
            fromBlock = FromBlock.FILM,
            purchasePage = PurchasePage.FILM_DETAILS
        )
        // Skipped without error when the view model has no offer analytics tracker.
        viewModel.movieCardOfferAnalytics?.trackOffer(
            type = viewModel.contentId,
            cinemaId = viewModel.contentInfoLiveData.value?.title,
            contentId = viewModel.filmReferrer?.selectionId,
            purchaseOption = purchaseOption,
            event = MovieCardOfferAnalytics.Event.NAVIGATED
        )
        // Sent on every invocation, unlike the analytics call above, and keyed by the option's
        // product type and monetization model.
        viewModel.contentCardStat.reportPriceClick(
            viewModel.contentId,
            purchaseOption.productType,
            purchaseOption.monetizationModel
        )
    }
}
