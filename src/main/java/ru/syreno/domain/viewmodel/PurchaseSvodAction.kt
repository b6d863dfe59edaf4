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

    /**
     * Navigation to payment runs first; offer tracking and the price-click report follow in the
     * same call.
     */
    override fun invoke() {
        viewModel.openSubscriptionPayment(
            offer = purchaseOption,
            seasonEpisodeModel = seasonEpisode,
            fromBlock = FromBlock.FILM,
            purchasePage = PurchasePage.FILM_DETAILS
        )
        // Skipped when movieCardOfferAnalytics is null; the title is null while
        // contentInfoLiveData holds no value.
        viewModel.movieCardOfferAnalytics?.trackOffer(
            trackingId = viewModel.contentId,
            trackingTitle = viewModel.contentInfoLiveData.value?.title,
            trackingSelectionId = viewModel.filmReferrer?.selectionId,
            offer = purchaseOption,
            event = MovieCardOfferAnalytics.Event.NAVIGATED
        )
        // Sent even when offer analytics is absent.
        viewModel.contentCardStat.reportPriceClick(
            contentId = viewModel.contentId,
            productType = purchaseOption.productType,
            monetizationModel = purchaseOption.monetizationModel
        )
    }
}
