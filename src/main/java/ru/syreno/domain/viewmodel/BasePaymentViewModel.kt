/*
 * Base view model for payment screens: a subclass supplies the stream through createDataSource,
 * and subscribeToData subscribes to it in the background while driving resultLiveData through
 * loading and error states. Purchase results arrive as a PurchaseState that handlePurchaseStatus
 * or handleThreeDSecureStatus turns into a call to an overridable hook or a thrown exception.
 * handleError turns a caught error into a posted error state. The field subscription is lateinit,
 * so subscribeToData must run before resetSubscription.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

import app.loaders.MakeQrCodeInteractor

import app.android.res.NetworkStateProvider
import app.android.res.SynchronizedLiveData
import app.android.res.Navigator

import app.payment.PurchaseState

import purchase.ChatSupportRequest

import app.reporting.ErrorReporter

import app.sources.GallerySource

import app.state2.ResourceState
import state.setError
import state.postError
import state.setLoading

import subscription.SubscriptionSource

import ru.syreno.billing.api.StoreBuyResult
import ru.syreno.data.exception.InvalidPurchaseStatusException
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.payment.PurchaseErrorCode
import ru.syreno.data.model.payment.ThreeDSecureTransactionInfo
import ru.syreno.data.model.payment.ThreeDSecureTransactionStatus
import ru.syreno.domain.exception.PaymentErrorException
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage

abstract class BasePaymentViewModel<PO : PurchaseOption, T>(
    val purchaseOption: PO,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
    val userRepository: SubscriptionSource,
    val errorReporter: ErrorReporter,
    supportContactsProvider: GallerySource,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: ChatSupportRequest,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseSupportInfoViewModel(
    supportContactsProvider,
    makeQrCodeInteractor,
    getSupportChatLinkInteractor,
    networkStateProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Set to loading and to error by subscribeToData, and given posted errors by handleError.
     */
    val resultLiveData = MutableLiveData<ResourceState<T>>()
    /**
     * Receives the 3-D Secure redirect url, or null, from handleThreeDSecureStatus.
     */
    val threeDSecureUrl = SynchronizedLiveData<String>()
    /**
     * Assigned only by subscribeToData; reading it earlier, as resetSubscription does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscription: Disposable

    abstract fun createDataSource(): Observable<T>

    /**
     * Disposing before subscribing again stops the old stream before its disposable is
     * overwritten; without this it would keep running and could no longer be disposed.
     */
    open fun resetSubscription() {
        subscription.dispose()
        subscribeToData()
    }

    open fun onSuccess() {}

    open fun onPreBuy() {}

    @Throws(InAppPurchaseException::class)
    open fun onAfterBuy() {}

    /**
     * InvalidPurchaseStatusException is shown wrapped with support info in a
     * PaymentErrorException. Any other error is posted to resultLiveData unchanged.
     */
    open fun handleError(error: Throwable) {
        // The non-purchase branch still waits on getPurchaseItems and maps each emission to the
        // original error, so the error is posted once per emission and never if that stream emits
        // nothing.
        val result =
            if (error is InvalidPurchaseStatusException) {
                error.paymentErrorStream()
            } else {
                userRepository.getPurchaseItems().map {
                    error
                }
            }

        // Posting happens in doOnNext, so if the support-info or purchase-item stream fails, no
        // error is posted from here.
        result.doOnNext { resultLiveData.postError(it) }.subscribeInBackground()
    }

    /**
     * Pairs the receiving throwable with each support info that loadSupportInfo emits.
     */
    fun Throwable.paymentErrorStream(): Observable<PaymentErrorException> {
        return loadSupportInfo()
            .map { supportInfo ->
                PaymentErrorException(this, supportInfo)
            }
    }

    /**
     * Each status except CANCEL is reported as an InAppPurchaseException with a fixed message;
     * CANCEL returns before reporting, so cancelled purchases send nothing to errorReporter.
     */
    fun StoreBuyResult.ErrorStatus.reportBuyError() {
        val message = when (this) {
            StoreBuyResult.ErrorStatus.UNKNOWN_ERROR -> "Something went wrong"
            StoreBuyResult.ErrorStatus.SKU_RESULT_ERROR -> "Something went wrong with Sku details request"
            StoreBuyResult.ErrorStatus.PRODUCT_IS_NOT_AVAILABLE -> "Product is not available in Play Store"
            StoreBuyResult.ErrorStatus.PURCHASE_CONSUME_ERROR -> "Something went wrong with consume of the purchase"
            StoreBuyResult.ErrorStatus.PURCHASE_BUY_ERROR -> "Something went wrong with purchase buying"
            StoreBuyResult.ErrorStatus.PURCHASE_IS_NOT_VALID -> "Purchase is null or not valid"
            StoreBuyResult.ErrorStatus.PURCHASE_NO_PURCHASE_ID -> "Failed to create new purchase"
            StoreBuyResult.ErrorStatus.PURCHASE_UNSPECIFIED_STATE -> "Purchase is in unspecified state"
            StoreBuyResult.ErrorStatus.CANCEL -> return
        }

        errorReporter.reportError(InAppPurchaseException(message), null)
    }

    @Throws(
        InAppPurchaseException::class,
        InvalidPurchaseStatusException::class,
        NotEnoughMoneyException::class
    )
    /**
     * Checks run in a fixed order: pending states return first, then success, pre-buy and
     * after-buy. A state flagged both success and isInAppPreBuy therefore calls only onSuccess.
     */
    fun handlePurchaseStatus(state: PurchaseState, errorCode: PurchaseErrorCode?) {
        with(state) {
            // Purchases that are still pending need no handling yet
            if (new || waitForPayment) return

            when {
                success -> onSuccess()
                isInAppPreBuy -> onPreBuy()
                isInAppAfterBuy -> onAfterBuy()
                else -> when {
                    // NotEnoughMoneyException needs both paymentFailed and NOT_ENOUGH_FUNDS; a
                    // failure with any other code or a null code falls through to
                    // InvalidPurchaseStatusException.
                    paymentFailed && errorCode == PurchaseErrorCode.NOT_ENOUGH_FUNDS -> {
                        throw NotEnoughMoneyException()
                    }
                    else -> throw InvalidPurchaseStatusException(this)
                }
            }
        }
    }

    @Throws(InvalidPurchaseStatusException::class, NotEnoughMoneyException::class)
    fun handleThreeDSecureStatus(
        state: PurchaseState,
        errorCode: PurchaseErrorCode?,
        secureSecure: ThreeDSecureTransactionInfo?
    ) {
        // Unlike handlePurchaseStatus, this method has no case for new or in-app pre/after-buy
        // states. A state that is new but neither waiting nor successful ends in
        // InvalidPurchaseStatusException.
        if (state.waitForPayment) {
            // Only a transaction still waiting for its result provides the redirect url
            threeDSecureUrl.postValue(
                secureSecure
                    ?.takeIf {
                        // A null transaction info or any other status posts null instead of a url.
                        it.status == ThreeDSecureTransactionStatus.WAIT_FOR_RESULT
                    }
                    ?.redirectUrl
            )
        } else when {
            state.success -> onSuccess()
            else -> when {
                state.paymentFailed && errorCode == PurchaseErrorCode.NOT_ENOUGH_FUNDS -> {
                    throw NotEnoughMoneyException()
                }

                else -> {
                    throw InvalidPurchaseStatusException(state)
                }
            }
        }
    }

    fun subscribeToData() {
        // The loading state is set before subscribing, so observers see it before any error from
        // the stream.
        resultLiveData.setLoading()

        subscription =
            createDataSource()
                .doOnError { error -> resultLiveData.setError(error) }
                .subscribeInBackground()
    }
}
