/*
 * Loads a film's payment data and picks the price to show. loadPurchaseData calls
 * getContentDataInteractor, runs each item through ViewModelCallback, flat-maps it with
 * ViewModelFunction, and hands the stream to the base class's load together with paymentLiveData.
 * getDiscountIcons later reads the icon map back out of that LiveData. calculatePriceDetails works
 * only from its arguments and the subclass's filterPromotionDiscounts, so it can be called again
 * whenever the session or the card changes.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import app.callbacks2.PaymentState2 as PaymentState
import app.callbacks2.ViewModelCallback
import app.content.ContentData
import app.content2.ContentUtils
import app.android.res.Navigator
import app.functions2.ViewModelFunction
import app.loaders.PromoImageLoader
import java.util.Locale
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentSystem
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.SeasonEpisodeModel
import storecheck.StoreAvailabilityChecker

abstract class BaseFilmPaymentActivityViewModel constructor(
    var purchaseOption: FilmPurchaseOption,
    protected val filmId: String,
    seasonEpisode: SeasonEpisodeModel?,
    val promocode: String?,
    protected val getContentDataInteractor: GetContentDataInteractor,
    val loadDiscountIconsInteractor: PromoImageLoader,
    protected val paymentSystemsComparer: (String, String) -> Boolean,
    protected val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BasePaymentActivityViewModel<Pair<ContentData, Map<String, Drawable>>>(
    seasonEpisode,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Keys are lowercased with Locale.US so that lookups do not depend on the device locale. Only
     * the MasterCard stub has isMasterCardDiscountApplicable set to true.
     */
    companion object {
        // Placeholder cards keyed by lowercase payment system id
        @JvmField
        val stubPaymentCards: Map<String, PaymentState.CardState> = mapOf(
            PaymentSystem.VISA.id.lowercase(Locale.US) to PaymentState.CardState(
                PaymentCard(
                    "STUB_${PaymentSystem.VISA.id}",
                    "4000********1234",
                    isExpired = false,
                    isMasterCardDiscountApplicable = false,
                    paymentSystem = PaymentSystem.VISA.id
                )
            ),
            PaymentSystem.MASTER_CARD.id.lowercase(Locale.US) to PaymentState.CardState(
                PaymentCard(
                    "STUB_${PaymentSystem.MASTER_CARD.id}",
                    "5555********1234",
                    isExpired = false,
                    isMasterCardDiscountApplicable = true,
                    paymentSystem = PaymentSystem.MASTER_CARD.id
                )
            ),
            PaymentSystem.MAESTRO.id.lowercase(Locale.US) to PaymentState.CardState(
                PaymentCard(
                    "STUB_${PaymentSystem.MAESTRO.id}",
                    "5018********1234",
                    isExpired = false,
                    isMasterCardDiscountApplicable = false,
                    paymentSystem = PaymentSystem.MAESTRO.id
                )
            ),
            PaymentSystem.MIR.id.lowercase(Locale.US) to PaymentState.CardState(
                PaymentCard(
                    "STUB_${PaymentSystem.MIR.id}",
                    "2200********1234",
                    isExpired = false,
                    isMasterCardDiscountApplicable = false,
                    paymentSystem = PaymentSystem.MIR.id
                )
            )
        )
    }

    override fun loadPurchaseData() {
        // The service id comes from inAppSettings, so the same film and promoId can give different
        // content for different stores.
        val promocodeFlowable = getContentDataInteractor(
            filmId,
            purchaseOption.promoId,
            promocode,
            inAppSettings.getServiceId()
        )
        load(
            promocodeFlowable.doOnNext(ViewModelCallback(this))
                .flatMap(ViewModelFunction(this) as Function<Any, Observable<Pair<ContentData, Map<String, Drawable>>>>),
            paymentLiveData
        )
    }

    /**
     * Subclasses decide which discounts count as active. Both discount branches of
     * calculatePriceDetails call this before choosing a discount.
     */
    protected abstract fun filterPromotionDiscounts(promotionDiscounts: List<PromotionDiscount>): List<PromotionDiscount>

    /**
     * Returns the price, the selected discount and the first any-payment discount. A promocode
     * activation price wins first, then card-based selection, then selection with no card, and
     * otherwise the option's plain price.
     */
    fun calculatePriceDetails(
        purchaseOption: FilmPurchaseOption,
        selectedSession: PaymentSession?,
        paymentCardState: PaymentState?
    ): Triple<PriceDetails, PromotionDiscount?, PromotionDiscount?> {
        val activateResult = selectedSession?.activatePromocodeResult
        var selectedDiscount: PromotionDiscount? = null
        var firstPaymentDiscount: PromotionDiscount? = null
        // When the activation result supplies a price, both discounts stay null.
        val priceDetails: PriceDetails = if (activateResult?.priceWithDiscountDetails != null) {
            activateResult.priceWithDiscountDetails
        } else if (paymentCardState is PaymentState.CardState) {
            var cardPrice: PriceDetails? = null

            val activeDiscounts =
                purchaseOption.promotionDiscounts?.let { filterPromotionDiscounts(it) }
            // If promotionDiscounts is null, no discount is chosen and the price falls back to the
            // option's own priceDetails.
            if (activeDiscounts != null) {
                // Prefer the largest discount for the card's payment system, otherwise take the smallest one
                val matchedPaymentCardDiscounts = activeDiscounts.filter {
                    val cardPaymentSystem = paymentCardState.paymentCard.paymentSystem
                    cardPaymentSystem != null && paymentSystemsComparer.invoke(
                        it.reason.paymentSystem.name,
                        cardPaymentSystem
                    )
                }
                // Example: the active discounts are 100 (VISA), 50 (MIR) and 30 (VISA). A VISA
                // card matches {100, 30} and gets 100. A Maestro card matches nothing and gets the
                // smallest, 30. A card with a null paymentSystem also matches nothing.
                selectedDiscount = matchedPaymentCardDiscounts.maxByOrNull { it.amount }
                    ?: (activeDiscounts.minByOrNull { it.amount })
                firstPaymentDiscount =
                    ContentUtils.findFirstAnyPaymentDiscount(activeDiscounts)
            }

            // An empty active list makes both maxByOrNull and minByOrNull return null, so the base
            // price is used.
            cardPrice = selectedDiscount?.priceDetails ?: purchaseOption.priceDetails
            cardPrice
        } else if (paymentCardState == PaymentState.NoneState.instance || paymentCardState == PaymentState.EmptyState.instance) {
            val activeDiscounts =
                purchaseOption.promotionDiscounts?.let { filterPromotionDiscounts(it) }
            if (activeDiscounts != null) {
                // With no card chosen, the discount returned by findMaxPriceDiscount is used, not
                // one matched by payment system.
                selectedDiscount = ContentUtils.findMaxPriceDiscount(activeDiscounts)
                firstPaymentDiscount =
                    ContentUtils.findFirstAnyPaymentDiscount(activeDiscounts)
            }
            selectedDiscount?.priceDetails ?: purchaseOption.priceDetails
        } else {
            // Any other card state shows the undiscounted price, and both discounts are null.
            purchaseOption.priceDetails
        }

        return Triple(priceDetails, selectedDiscount, firstPaymentDiscount)
    }

    /**
     * Returns null until paymentLiveData holds a value that has content.
     */
    fun getDiscountIcons(): Map<String, @JvmSuppressWildcards Drawable>? =
        paymentLiveData.value?.content?.second

}
