/*
 * Narrows a film payment view model to bundle purchases. It passes every constructor argument
 * except bundleData on to BaseFilmPaymentActivityViewModel, and it keeps only those promotion
 * discounts whose reason cause matches the bundle's discount.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import io.reactivex.Scheduler
import app.loaders.PromoImageLoader
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionCause
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.SeasonEpisodeModel
import storecheck.StoreAvailabilityChecker

abstract class BaseBundleFilmPaymentActivityViewModel(
    purchaseOption: FilmPurchaseOption,
    filmId: String,
    seasonEpisode: SeasonEpisodeModel?,
    promocode: String?,
    val bundleData: BundleData?,
    getContentDataInteractor: GetContentDataInteractor,
    loadDiscountIconsInteractor: PromoImageLoader,
    paymentSystemsComparer: (String, String) -> Boolean,
    inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseFilmPaymentActivityViewModel(
    purchaseOption,
    filmId,
    seasonEpisode,
    promocode,
    getContentDataInteractor,
    loadDiscountIconsInteractor,
    paymentSystemsComparer,
    inAppSettings,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Keeps a discount only if its reason cause equals the cause of the bundle's discount. When
     * bundleData, its discount or its reason is null, SUBSCRIPTION is used instead, so with no
     * bundleData only SUBSCRIPTION discounts remain. An empty list stays empty.
     */
    override fun filterPromotionDiscounts(list: List<PromotionDiscount>): List<PromotionDiscount> {
        return list.filter {
            it.reason.cause == (bundleData?.discount?.reason?.cause
                ?: PromotionCause.SUBSCRIPTION)
        }
    }

}
