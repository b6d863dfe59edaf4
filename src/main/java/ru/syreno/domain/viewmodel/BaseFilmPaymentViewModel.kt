/*
 * Base view model for film payment screens that adds film-specific state on top of
 * BasePaymentViewModel and opens a success dialog. Thirteen constructor arguments go straight to
 * the parent. The film info, payment session, wallet purchase, wallet repository and purchase stat
 * are kept as public properties for subclasses to use. walletPurchase and promotionDiscount are
 * mutable, so their values at the time of the call are what the success dialog receives.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.loaders.MakeQrCodeInteractor
import app.reporting.ErrorReporter
import app.sources.GallerySource
import content.source.ContentSource
import io.reactivex.Scheduler
import purchase.ChatSupportRequest
import subscription.SubscriptionSource
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat

abstract class BaseFilmPaymentViewModel<PO : PurchaseOption, P>(
    purchaseOption: PO,
    val filmInfo: FilmInfo,
    filmReferrer: FilmReferrer?,
    fromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    val paymentSession: PaymentSession,
    var walletPurchase: WalletPurchase?,
    userRepository: SubscriptionSource,
    errorReporter: ErrorReporter,
    val walletRepository: ContentSource,
    supportContactsProvider: GallerySource,
    val filmPaymentStat: PurchaseStat,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: ChatSupportRequest,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
) : BasePaymentViewModel<PO, P>(
    purchaseOption,
    filmReferrer,
    fromBlock,
    purchasePage,
    userRepository,
    errorReporter,
    supportContactsProvider,
    makeQrCodeInteractor,
    getSupportChatLinkInteractor,
    networkStateProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {
    /**
     * Starts as null and is only set from outside this class; it is passed to the dialog as it
     * stands, so a missing discount arrives there as a null argument.
     */
    var promotionDiscount: PromotionDiscount? = null

    /**
     * Open so subclasses can change how success is shown. Does nothing when navigator is null.
     * Otherwise it navigates to the success dialog route with replace set, passing the purchase
     * option, film, discount and wallet purchase as positional arguments in that order.
     */
    open fun showSuccessDialog() {
        navigator?.navigate(
            "FILM_PAYMENT_SUCCESS_DIALOG", replace = true,
            args = *arrayOf(purchaseOption, filmInfo, promotionDiscount, walletPurchase)
        )
    }
}
