/*
 * Click action for rental or buy-to-own offers: both options, either of which may be null, and the
 * optional episode go to the view model's purchase flow in one call, with the source block and
 * page fixed to the film details screen. After navigation, each non-null option is reported on its
 * own, first the rental and then the buy-to-own one.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

class PurchaseTvodOrEstAction(
    private val viewModel: BaseHdContentCardViewModel<Any>,
    private val tvodPurchaseOption: FilmPurchaseOption?,
    private val estPurchaseOption: FilmPurchaseOption?,
    private val seasonEpisode: SeasonEpisodeModel?
) : () -> Unit {

    override fun invoke() {
        viewModel.openPurchaseFlow(
            tvodPurchaseOption,
            estPurchaseOption,
            seasonEpisode,
            null,
            FromBlock.FILM,
            PurchasePage.FILM_DETAILS
        )
        // With both options present, two price clicks and two analytics events are sent, rental
        // first; with neither present, only the purchase flow runs.
        tvodPurchaseOption?.let { offer ->
            viewModel.contentCardStat.reportPriceClick(
                viewModel.contentId,
                offer.productType,
                offer.monetizationModel
            )
            // The analytics event is skipped when no tracker is set, but the price click above is
            // still sent; a missing title is sent as an empty string.
            viewModel.movieCardOfferAnalytics?.let { analytics ->
                analytics.trackFilmOffer(
                    type = viewModel.contentId,
                    cinemaId = viewModel.contentInfoLiveData.value?.title.orEmpty(),
                    purchaseOption = offer,
                    event = MovieCardOfferAnalytics.Event.NAVIGATED
                )
            }
        }
        // Same reporting as the rental block, applied to the buy-to-own option.
        estPurchaseOption?.let { offer ->
            viewModel.contentCardStat.reportPriceClick(
                viewModel.contentId,
                offer.productType,
                offer.monetizationModel
            )
            viewModel.movieCardOfferAnalytics?.trackFilmOffer(
                type = viewModel.contentId,
                cinemaId = viewModel.contentInfoLiveData.value?.title.orEmpty(),
                purchaseOption = offer,
                event = MovieCardOfferAnalytics.Event.NAVIGATED)
        }
    }
}
