/*
 * Applies a promocode to a film's EST purchase option. applyPromocode asks the film offer loader
 * using the film id, the EST option's promo id, the entered code and the store service id. It maps
 * the reply to a promocode status and hands that work to checkPromocode in the base class. The
 * promocode state carries Unit, so success has no payload.
 */
package ru.syreno.domain.viewmodel

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import purchase.flow.PaymentFlowHandler
import purchase.FilmOfferLoader
import purchase.ResultMapper
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.FilmPurchaseOptions
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.stat.PurchaseStat
import storecheck.StoreAvailabilityChecker
import state.postSuccess

class InputFilmPromocodeForPurchaseOptionsViewModel(
    val purchaseOptions: FilmPurchaseOptions,
    override val filmId: String,
    val seasonEpisode: SeasonEpisodeModel?,
    referrer: FilmReferrer,
    block: FromBlock,
    page: PurchasePage,
    val getPurchaseOptionsInteractor: FilmOfferLoader,
    val paymentFlowNavigator: PaymentFlowHandler,
    val inAppSettings: StoreAvailabilityChecker,
    filmPaymentStat: PurchaseStat,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
) : BaseInputFilmPromocodeViewModel<Unit>(
    filmReferrer = referrer,
    fromBlock = block,
    purchasePage = page,
    filmPaymentStat = filmPaymentStat,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    override fun applyPromocode(promocode: String) {
        checkPromocode(promocode) {
            // The cast throws ClassCastException downstream if the mapper emits anything other
            // than PromocodeStatusModel.
            getPurchaseOptionsInteractor.loadFilmOffer(filmId, purchaseOptions.estPurchaseOption.promoId, promocode, null, inAppSettings.serviceId).map(ResultMapper.promocodeStatusMapper).cast(app.content.model.PromocodeStatusModel::class.java)
        }
    }

    override fun updatePromocodeState() {
        // Unit is the only possible value, so posting success is the whole update.
        promocodeState.postSuccess(Unit)
    }

    /**
     * Returns the film id unchanged.
     */
    fun getContentId(): String = filmId

    /**
     * The EST option, whose promo the code is checked against.
     */
    override val purchaseOption: FilmPurchaseOption get() = purchaseOptions.estPurchaseOption
}
