/*
 * Backs the cashback choice screen for a film purchase option. The discount source loads the
 * film's content data for the option's promo and maps it into cashback offers with posters. When
 * the user picks one, the kind of offer decides whether cashback is spent or saved up. The
 * cashback payment flow then starts with the film and screen context passed to the constructor.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import app.android.res.Navigator
import app.android.res.UriTransform
import app.content.DiscountOffer
import app.content.ProductOffer2
import app.error.ValueHolder
import app.loaders.PromoImageLoader
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.ResultMapper2
import purchase.flow.PaymentFlowHandler
import storecheck.StoreAvailabilityChecker
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

/**
 * Film, option and screen context go straight to BaseSelectDiscountViewModel, and the overrides
 * below read them back from there. The icon loaders, poster size specifier and price formatter are
 * exposed as public properties.
 */
class SelectCashbackViewModel(
    filmId: String,
    filmPurchaseOption: FilmPurchaseOption,
    seasonEpisode: SeasonEpisodeModel?,
    filmReferrer: FilmReferrer?,
    fromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    private val getContentDataInteractor: GetContentDataInteractor,
    val loadDiscountIconsInteractor: PromoImageLoader,
    val imageLoader: (imageUrl: String) -> Observable<Drawable>,
    val posterImageSizeSpecifier: UriTransform,
    paymentFlowNavigator: PaymentFlowHandler,
    val priceFormatter: (PriceDetails) -> String,
    private val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null,
) : BaseSelectDiscountViewModel<ProductOffer2.OfferWithPoster>(
    filmId,
    filmPurchaseOption,
    seasonEpisode,
    filmReferrer,
    fromBlock,
    purchasePage,
    paymentFlowNavigator,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Each content result is passed to ResultMapper2, and the stream it returns is merged into the
     * discount source the base class consumes.
     */
    override fun createDiscountSource(): Observable<ValueHolder<DiscountOffer<ProductOffer2.OfferWithPoster>>> =
        getContentDataInteractor(filmId, filmPurchaseOption.promoId, null, inAppSettings.getServiceId())
            .flatMap { ResultMapper2(this).apply(it) as Observable<ValueHolder<DiscountOffer<ProductOffer2.OfferWithPoster>>> }

    /**
     * Called with the offer the user tapped. It only maps that offer to a CashbackOption and hands
     * over to the payment flow, posting nothing to any live data itself.
     */
    override fun onDiscountSelected(discountOption: ProductOffer2.OfferWithPoster) {
        // This cast throws if the offer is not an OfferWithPoster. Every offer other than a spend
        // offer saves up.
        val cashbackOption = when (discountOption as ProductOffer2.OfferWithPoster) {
            is ProductOffer2.OfferWithPoster.SpendOffer -> CashbackOption.SPEND
            else -> CashbackOption.SAVE_UP
        }
        // clearStack = true is passed just as the other select screens do when they hand over to
        // the payment flow.
        paymentFlowNavigator.initCashbackPayment(
            filmPurchaseOption,
            filmId,
            seasonEpisode,
            cashbackOption,
            filmReferrer,
            fromBlock,
            purchasePage,
            true
        )
    }
}
