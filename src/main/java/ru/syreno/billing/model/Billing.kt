/*
 * Implements the purchase service over two flows that both end in a StoreBuyResult. Film in-app
 * purchases open GooglePayActivity for a result, and checkResult reads that result back from the
 * returned intent. Subscriptions request an order through MediaBillingProxy, launch the media
 * billing purchase, and handleActivityResult maps its parsed result. Both proxy and verifier are
 * created lazily, and the verifier reuses the eagerly built storeGate. Callers must start a
 * purchase first, then pass the matching activity-result values to checkResult or
 * handleActivityResult.
 */
package ru.syreno.billing.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.config2.BuyResultMapper
import app.config2.DebugNetworkConfig
import app.config2.ErrorListener
import app.config2.UrlProvider
import app.functions2.PurchaseVerifier
import app.network2.ApiFactory
import billing.PurchaseService
import com.yandex.plus.pay.api.GoogleBuyInfo
import com.yandex.plus.pay.api.OrderStatus
import com.yandex.plus.pay.api.ProductType
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFromCallable as d_2
import ru.syreno.billing.MediaBillingProxy
import ru.syreno.billing.api.FilmPurchaseRequest
import ru.syreno.billing.api.StoreBuyResult
import ru.syreno.billing.model.google.GooglePayActivity
import ru.syreno.billing.model.google.GoogleSignatureValidator
import ru.syreno.billing.model.google.StoreOrder

class Billing(
    context: Context,
    clientId: String,
    serviceToken: String,
    private val authInfoProvider: UrlProvider,
    private val inAppsEnabled: Boolean,
    debugConfig: DebugNetworkConfig,
    publicKey: String,
    packageName: String,
    applicationStore: String,
    userAgent: String,
    private val logger: ErrorListener
) : PurchaseService {

    /**
     * Built only when a subscription method first reads it, so in-app-only use never constructs
     * it.
     */
    private val mediaBillingProxy =
        lazy { MediaBillingProxy(context, clientId, serviceToken, authInfoProvider, publicKey, logger) }

    /**
     * Created at construction time and handed to the PurchaseVerifier below as its network gate.
     */
    private val storeGate = ApiFactory(debugConfig, authInfoProvider, applicationStore, userAgent, logger)

    /**
     * purchase, isAvailable and checkResult all read value, which builds the verifier before the
     * payment activity starts or its result is read.
     */
    private val googleGate =
        lazy {
            PurchaseVerifier(
                context,
                publicKey,
                GoogleSignatureValidator(logger),
                logger,
                storeGate,
                packageName
            )
        }

    override fun purchase(
        request: FilmPurchaseRequest,
        activity: Activity
    ) {
        // When in-app purchases are disabled, no activity is started and the call throws
        // IllegalStateException.
        if (inAppsEnabled) {
            // creates the Google gate on first use
            googleGate.value
            // The activity receives the SKU and the whole request as extras under fixed keys.
            val intent = Intent(activity, GooglePayActivity::class.java)
                .putExtra("extraSku", request.inAppProduct)
                .putExtra("extraFilmPurchaseRequest", request)
            // The result returns to the calling activity under RC_INAPP_PAYMENT, which checkResult
            // matches.
            activity.startActivityForResult(intent, RC_INAPP_PAYMENT)
        } else {
            throw IllegalStateException("Enable inApps when configure billing.")
        }
    }

    override fun isAvailable(): Single<Boolean> {
        val availabilityChecker = googleGate.value.availabilityChecker
        // The Single is cold: checkAvailability runs on each subscription and drives the emitter
        // itself.
        return SingleCreate<Boolean> { emitter -> availabilityChecker.checkAvailability(emitter) }
    }

    override fun checkResult(requestCode: Int, resultCode: Int, intent: Intent?): StoreBuyResult? {
        // creates the Google gate on first use
        googleGate.value
        var result: StoreBuyResult? = null
        // Any other request code returns null so callers can ignore foreign results; for example,
        // 1293 with RESULT_CANCELED gives CANCEL.
        if (requestCode == RC_INAPP_PAYMENT) {
            result = if (resultCode == Activity.RESULT_OK && intent != null) {
                // On RESULT_OK the extra must exist and be a StoreBuyResult, or this throws.
                intent.getParcelableExtra<Parcelable>("extraResult")!! as StoreBuyResult
            } else {
                StoreBuyResult(
                    order = null,
                    errorStatus = StoreBuyResult.ErrorStatus.CANCEL
                )
            }
        }
        return result
    }

    override fun requestOrder(googleProductId: String, productType: String): Single<String?> {
        val proxy = mediaBillingProxy.value
        // The proxy takes productType first, so the two arguments are passed in swapped order; the
        // call is deferred until subscription.
        return d_2 { proxy.requestOrder(productType, googleProductId) }
            .doOnSuccess { proxy.onOrderRequested(it) }
    }

    override fun launchPurchase(googleProductId: String, activity: Activity) {
        // Always sent as a subscription, whatever the product id; the outcome comes back through
        // handleActivityResult.
        val googleBuyInfo = GoogleBuyInfo(
            googleProductId,
            ProductType.SUBSCRIPTION
        )
        mediaBillingProxy.value.mediaBilling.launchPurchase(googleBuyInfo, activity)
    }


    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): StoreBuyResult =
        mediaBillingProxy.value.mediaBilling.parsePurchaseResult(requestCode, resultCode, intent)
            .let { result ->
                when {
                    // Three cases: a result with an order, a result without one, and no result,
                    // which becomes UNKNOWN_ERROR.
                    result?.order != null -> {
                        val billingOrder = result.order
                        StoreBuyResult(
                            order = if (billingOrder != null) StoreOrder(
                                id = billingOrder.id.toString(),
                                status = when (billingOrder.status) {
                                    OrderStatus.SUCCESS -> ru.syreno.billing.api.OrderStatus.SUCCESS
                                    OrderStatus.ERROR -> ru.syreno.billing.api.OrderStatus.ERROR
                                    // A 3-D Secure confirmation status is reported as ERROR; every
                                    // other status maps to the enum value of the same name.
                                    OrderStatus.CONFIRM_3DS -> ru.syreno.billing.api.OrderStatus.ERROR
                                    OrderStatus.ALREADY_PENDING -> ru.syreno.billing.api.OrderStatus.ALREADY_PENDING
                                    OrderStatus.ALREADY_PURCHASED -> ru.syreno.billing.api.OrderStatus.ALREADY_PURCHASED
                                },
                            ) else null,
                            errorStatus = result.errorStatus?.let { BuyResultMapper.mapErrorStatus(it) }
                        )
                    }
                    result != null -> {
                        StoreBuyResult(
                            order = null,
                            errorStatus = result.errorStatus?.let { BuyResultMapper.mapErrorStatus(it) }
                        )
                    }
                    else -> {
                        // Return a default StoreBuyResult when there is no result at all
                        StoreBuyResult(
                            order = null,
                            errorStatus = StoreBuyResult.ErrorStatus.UNKNOWN_ERROR
                        )
                    }
                }
            }

    companion object {

        /**
         * Shared by purchase and checkResult to recognise this service's activity result.
         */
        private const val RC_INAPP_PAYMENT = 1293

    }
}
