/*
 * Lets the film payment methods flow buy a bundle as well as a film: whether data is null picks,
 * in each overridden step, between the bundle interactors and the film behaviour inherited from
 * BaseFilmPaymentMethodsViewModel. The constructor also builds a PaymentMethodFilter from data and
 * both matchers, so the offered methods depend on it too. Order creation, payment execution and
 * order checking switch on data, while the three navigation methods pass data, possibly null, on
 * to the next screen. Every navigation call does nothing when navigator is null.
 */
package ru.syreno.domain.viewmodel

import storecheck.StoreAvailabilityChecker
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import player2.ItemMatcher
import purchase.CreateBundlePurchaseOrderInteractor
import purchase.FilmPurchaseInteractor
import purchase.PaymentInfoLoader
import purchase.PaymentInfoRequest
import purchase.PromocodeActivator
import purchase.PurchaseMetadataRequest
import purchase.PurchaseOrderRequest
import purchase.PurchaseReceiptRequest
import purchase.TemplateFetchRequest
import purchase.WalletPurchaseFetcher
import app.functions2.ResponseMapper
import app.android.res.Navigator
import app.android.res.navigate
import app.callbacks2.PaymentMethodFilter
import app.callbacks2.PaymentState2
import request.BundleDiscount
import retrofit2.Response
import ru.syreno.data.interactor.GetPaymentCardsInteractor
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentInfo
import ru.syreno.data.model.payment.PurchaseOrder
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat
import purchase.flow.PaymentFlowHandler
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Comparator

/**
 * View model for film payment methods; also handles bundle purchases when bundle data is given.
 */
public class FilmPaymentMethodsViewModel public constructor(
    option: FilmPurchaseOption,
    inits: FilmInfo,
    selectedEpisode: String?,
    public val data: BundleData?,
    referrer: FilmReferrer?,
    fromBlock: FromBlock?,
    page: PurchasePage?,
    session: PaymentSession?,
    cashbackOption: CashbackOption?,
    paymentMethodFilter: ItemMatcher,
    public val bundlePaymentMethodFilter: ItemMatcher,
    getPaymentCardsInteractor: GetPaymentCardsInteractor,
    createFilmPurchaseOrderInteractor: FilmPurchaseInteractor,
    public val createBundlePurchaseOrderInteractor: CreateBundlePurchaseOrderInteractor,
    sendFilmPurchaseAnalyticsInteractor: PurchaseOrderRequest,
    checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest,
    public val checkBundlePurchaseOrderInteractor: TemplateFetchRequest,
    cancelFilmPurchaseOrderInteractor: PurchaseReceiptRequest,
    activateFilmPromocodeInteractor: PromocodeActivator,
    activateCashbackInteractor: WalletPurchaseFetcher,
    execFilmPaymentInteractor: PaymentInfoLoader,
    public val execBundlePaymentInteractor: PaymentInfoRequest,
    paymentMethodSorter: Comparator<PaymentState2>,
    filmPaymentStat: PurchaseStat,
    paymentFlowNavigator: PaymentFlowHandler,
    priceFormatter: (PriceDetails) -> String,
    inAppSettings: StoreAvailabilityChecker?,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseFilmPaymentMethodsViewModel(option, inits, selectedEpisode, referrer, fromBlock, page, session, cashbackOption,
    PaymentMethodFilter(data, bundlePaymentMethodFilter, paymentMethodFilter), getPaymentCardsInteractor, createFilmPurchaseOrderInteractor,
    sendFilmPurchaseAnalyticsInteractor, checkFilmPurchaseOrderInteractor, cancelFilmPurchaseOrderInteractor,
    activateFilmPromocodeInteractor, activateCashbackInteractor, execFilmPaymentInteractor, paymentMethodSorter,
    filmPaymentStat, paymentFlowNavigator, priceFormatter, inAppSettings,
    mainThreadScheduler, workThreadScheduler, navigator = navigator) {

    // True exactly when bundle data was given, so the base class treats a bundle purchase as a
    // subscription purchase.
    override fun isSubscriptionPurchase(): Boolean = data != null

    // Opens the new-card screen with ten positional entries: no card, but walletPurchase last, so
    // inserting or reordering entries shifts what each index holds for that route.
    override fun openNewCardPayment(paymentSession: PaymentSession) {
        navigator?.navigate(
            "NEW_CARD_FILM_PAYMENT",
            args = *arrayOf(
                purchaseOption, FilmId(filmInfo.filmId), filmInfo, data, filmReferrer, fromBlock, purchasePage,
                paymentSession, cashbackOption, walletPurchase
            )
        )
    }

    // Same order as payInApp, with the chosen card inserted before cashbackOption. Card may be
    // null.
    override fun payWithCard(card: PaymentCard?) {
        // This and payInApp share the EXEC_FILM_PAYMENT route and differ only in the card entry,
        // giving ten entries here and nine there.
        navigator?.navigate(
            "EXEC_FILM_PAYMENT",
            args = *arrayOf(
                purchaseOption, FilmId(filmInfo.filmId), filmInfo, data, filmReferrer, fromBlock, purchasePage,
                paymentSession, card, cashbackOption
            )
        )
    }

    // With no card slot, cashbackOption lands at index 8, the index where payWithCard puts the
    // card.
    override fun payInApp() {
        navigator?.navigate(
            "EXEC_FILM_PAYMENT",
            args = *arrayOf(
                purchaseOption, FilmId(filmInfo.filmId), filmInfo, data, filmReferrer, fromBlock, purchasePage,
                paymentSession, cashbackOption
            )
        )
    }

    // Both interactors get the purchase id, null as the second argument and the same fixed
    // redirect string; data only chooses which one runs.
    override fun execPayment(purchaseId: String): Observable<Response<PaymentInfo>> = if (data != null) {
        execBundlePaymentInteractor.invoke(purchaseId, null, "https://new.card.template.redirect/")
    } else {
        execFilmPaymentInteractor.invoke(purchaseId, null, "https://new.card.template.redirect/")
    }

    // For a bundle the result is cast to Observable and each item goes through
    // ResponseMapper.TO_PURCHASE_METADATA; an item of any other type fails the stream with
    // ClassCastException from the cast inside map.
    override fun checkPurchaseOrder(purchaseId: String): Observable<FilmPurchaseOrderMetadata> = if (data != null) {
        (checkBundlePurchaseOrderInteractor(purchaseId) as Observable<*>)
            .map { ResponseMapper.TO_PURCHASE_METADATA.apply(it) as FilmPurchaseOrderMetadata }
    } else {
        // Film purchases keep the inherited check unchanged.
        super.checkPurchaseOrder(purchaseId)
    }

    override fun createPurchaseOrder(
        filmId: String,
        monetizationModel: MonetizationModel,
        times: Int,
        promocode: String?,
        customDiscount: BigDecimal?
    ): Observable<PurchaseOrder<*>> {
        val bundleData = data
        // A bundle order is built from the bundle data; the film id comes from the film info
        val bundleOrder = if (bundleData == null) {
            // Without a bundle this null makes the elvis at the return fall through to the film
            // order.
            null
        } else {
            // The bundle's billing product id travels with the discount's block, promo and reason.
            val discount = bundleData.discount
            // For a bundle the promocode and customDiscount arguments are dropped, purchasePage
            // may pass null, and the trailing map only widens the element type to
            // PurchaseOrder<*>.
            createBundlePurchaseOrderInteractor.createBundleOrder(
                filmInfo.filmId,
                monetizationModel,
                times,
                BundleDiscount(bundleData.subscriptionOption.billingProductId, discount.blockId, discount.promoId, discount.reason),
                purchasePage?.value,
                filmInfo.kpId
            ).map<PurchaseOrder<*>> { it }
        }
        // The elvis decides on whether data was null, not on anything the bundle Observable later
        // emits, so an empty or failing bundle order never falls back to the film order.
        return bundleOrder ?: super.createPurchaseOrder(filmId, monetizationModel, times, promocode, customDiscount)
    }
}
