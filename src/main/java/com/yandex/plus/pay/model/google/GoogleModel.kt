/*
 * Wraps Google Play Billing: a billing client built lazily on its own HandlerThread, a SKU details
 * query, and small function classes for the buy, acknowledge, consume and purchase-list steps. The
 * classes come in action, success and failure kinds, the same shape as the three arguments skuList
 * passes to the client's execute. Action classes call the Play client and report back through an
 * ActionCallback with a BillingResult. Success and failure classes complete an AsyncResult. Listed
 * purchases are kept only if they pass the signature check against publicKey, then mapped to
 * PurchaseData.
 */
package com.yandex.plus.pay.model.google

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.yandex.plus.pay.api.PurchaseData
import java.io.IOException
import java.util.concurrent.Exchanger
import pay.support.AsyncResult
import pay.support.ReporterHolder
import security.obfuscatedAccountId

/**
 * publicKey must be non-empty once purchases are validated, and the value "testKey" turns
 * signature checking off.
 */
class GoogleModel(context: Context, internal val publicKey: String) {

    enum class PayFailReason {
        NO_PURCHASE_OR_NOT_VALID,
        UNSPECIFIED_ERROR
    }

    /**
     * The thread is started only when the client is first requested from another thread, and
     * nothing in this class stops it.
     */
    private val billingThread = HandlerThread("googleBillingThread")

    // The client is created on the billing thread; other threads wait for it.
    val billingClientLazy = lazy {
        // Both branches build the client through this one lambda, so creation happens on the
        // billing thread either way.
        val createClient = { BillingClientImpl(context) }
        // When already on the billing thread the client is built directly. Posting a task and then
        // waiting on the exchanger from this same thread would block forever, because the posted
        // task could never run.
        if (billingThread == Thread.currentThread()) {
            createClient()
        } else {
            // The isAlive guard keeps start from being called a second time, which a Thread does
            // not allow.
            if (!billingThread.isAlive) {
                billingThread.start()
            }
            val exchanger = Exchanger<BillingClientImpl>()
            // HandlerThread.getLooper waits until the freshly started thread has a looper, so the
            // post cannot be lost.
            Handler(billingThread.looper).post { exchanger.exchange(createClient()) }
            // The caller offers null and receives the client, and each side blocks until the other
            // reaches the exchanger.
            exchanger.exchange(null)
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so only one client is ever created. The first read
     * from any thread may block until the billing thread has built it.
     */
    val billingClient: BillingClientImpl
        get() = billingClientLazy.value

    /**
     * The AsyncResult is returned at once and completed later by execute's callbacks. A null
     * details list from Play becomes an empty list, so success always receives a list.
     */
    fun skuList(skus: List<String>, skuType: String): AsyncResult<List<SkuDetails>, BillingResult> {
        val result = AsyncResult<List<SkuDetails>, BillingResult>()
        billingClient.execute(
            action = { client ->
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(skus)
                    .setType(skuType)
                    .build()
                client.billingClient.querySkuDetailsAsync(params) { billingResult, skuDetails ->
                    onResult(billingResult, skuDetails ?: emptyList())
                }
            },
            onSuccess = { details: List<SkuDetails> -> result.succeed(details) },
            onFailure = { result.fail(it) }
        )
        return result
    }

    /**
     * The callback receives the result of launching the purchase screen, not the outcome of the
     * purchase itself.
     */
    internal class BuyAction(
        private val activity: Activity,
        private val userId: String?,
        private val sku: SkuDetails
    ) : (BillingActionPerformer.ActionCallback<Unit>, BillingClientImpl) -> Unit {
        override fun invoke(callback: BillingActionPerformer.ActionCallback<Unit>, client: BillingClientImpl) {
            val billingResult = client.billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder()
                    .setObfuscatedAccountId(userId.orEmpty().obfuscatedAccountId())
                    .setSkuDetails(sku)
                    .build()
            )
            callback.onResult(billingResult, Unit)
        }
    }

    /**
     * On success, adds updateListener to the client's listeners so later purchase updates can
     * reach the PurchaseFlow.
     */
    internal class BuyListenerRegistration(
        private val model: GoogleModel,
        private val updateListener: PurchaseFlow
    ) : (Unit) -> Unit {
        override fun invoke(p: Unit) {
            model.billingClient.listeners.add(updateListener)
        }
    }

    /**
     * Fails the outer result with the BillingResult, so on this path no inner AsyncResult is ever
     * produced.
     */
    internal class BuyResultHandler(
        private val result: AsyncResult<AsyncResult<PurchaseData, PayFailReason>, BillingResult>
    ) : (BillingResult) -> Unit {
        override fun invoke(p1: BillingResult) {
            result.fail(p1)
        }
    }

    internal class AcknowledgeAction(
        private val purchase: PurchaseData
    ) : (BillingActionPerformer.ActionCallback<Unit>, BillingClientImpl) -> Unit {
        /**
         * Logs first, then acknowledges by purchase token. Completion comes back through
         * AcknowledgeListener.
         */
        override fun invoke(callback: BillingActionPerformer.ActionCallback<Unit>, client: BillingClientImpl) {
            ReporterHolder.reporter?.onWarning("Start acknowledge for purchase: $purchase")
            val listener = AcknowledgeListener(purchase, callback)
            client.billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.token)
                    .build()
            ) { listener(it) }
        }
    }

    internal class AcknowledgeListener(
        private val purchase: PurchaseData,
        private val action: BillingActionPerformer.ActionCallback<Unit>
    ) : (BillingResult) -> Unit {
        /**
         * Reports the response code and SKUs, then forwards the BillingResult unchanged.
         */
        override fun invoke(result: BillingResult) {
            ReporterHolder.reporter?.onWarning("Acknowledge complete with result ${result.responseCode}/n for purchase: ${purchase.skus}")
            action.onResult(result, Unit)
        }
    }

    internal class AcknowledgeSuccess(
        private val result: AsyncResult<PurchaseData, BillingResult>,
        private val purchase: PurchaseData
    ) : (Unit) -> Unit {
        /**
         * Completes with the same PurchaseData that was acknowledged, not with anything returned
         * by Play.
         */
        override fun invoke(p: Unit) {
            result.succeed(purchase)
        }
    }

    internal class AcknowledgeFailure(
        private val result: AsyncResult<PurchaseData, BillingResult>
    ) : (BillingResult) -> Unit {
        override fun invoke(p1: BillingResult) {
            result.fail(p1)
        }
    }

    internal class ConsumeAction(
        private val purchase: PurchaseData
    ) : (BillingActionPerformer.ActionCallback<Unit>, BillingClientImpl) -> Unit {
        /**
         * Consumes by purchase token. Play's answer goes through ConsumeListener before reaching
         * the callback.
         */
        override fun invoke(callback: BillingActionPerformer.ActionCallback<Unit>, client: BillingClientImpl) {
            val listener = ConsumeListener(callback)
            client.billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.token).build()
            ) { billingResult, purchaseToken -> listener(billingResult, purchaseToken) }
        }
    }

    internal class ConsumeListener(
        private val action: BillingActionPerformer.ActionCallback<Unit>
    ) : (BillingResult, String) -> Unit {
        override fun invoke(result: BillingResult, purchaseToken: String) {
            // A response code of 8 is replaced by a new result with code 0 that keeps the debug
            // message. For example, (8, "msg") reaches the callback as (0, "msg"), while (5, "x")
            // passes through unchanged.
            if (result.responseCode == 8) {
                val message = result.debugMessage
                action.onResult(
                    BillingResult.newBuilder()
                        .setResponseCode(0)
                        .setDebugMessage(message).build(),
                    Unit
                )
            } else {
                action.onResult(result, Unit)
            }
        }
    }

    internal class ConsumeSuccess(
        private val result: AsyncResult<PurchaseData, BillingResult>,
        private val purchase: PurchaseData
    ) : (Unit) -> Unit {
        override fun invoke(p: Unit) {
            result.succeed(purchase)
        }
    }

    internal class ConsumeFailure(
        private val result: AsyncResult<PurchaseData, BillingResult>
    ) : (BillingResult) -> Unit {
        override fun invoke(p1: BillingResult) {
            result.fail(p1)
        }
    }

    internal class PurchasesAction(
        private val model: GoogleModel,
        private val skuType: String
    ) : (BillingActionPerformer.ActionCallback<List<Purchase>>, BillingClientImpl) -> Unit {
        override fun invoke(callback: BillingActionPerformer.ActionCallback<List<Purchase>>, client: BillingClientImpl) {
            // queryPurchases answers synchronously, and a null purchase list is forwarded as
            // empty.
            val queryResult = model.billingClient.billingClient.queryPurchases(skuType)
            callback.onResult(queryResult.billingResult, queryResult.purchasesList.orEmpty())
        }
    }

    internal class PurchasesHandler(
        private val result: AsyncResult<List<PurchaseData>, BillingResult>,
        private val model: GoogleModel,
        private val skuType: String,
        private val userId: String?
    ) : (List<Purchase>) -> Unit {
        /**
         * Purchases failing the signature check are dropped. For example, three purchases with one
         * bad signature succeed with two PurchaseData. The subscription flag is true only when
         * skuType equals SkuType.SUBS.
         */
        override fun invoke(purchases: List<Purchase>) {
            result.succeed(
                purchases
                    .filter { purchase ->
                        purchase.isValidPurchase(model.publicKey)
                    }
                    .map { purchase ->
                        purchase.mapPurchase(skuType == BillingClient.SkuType.SUBS, userId)
                    }
            )
        }
    }

    internal class PurchasesFailure(
        private val result: AsyncResult<List<PurchaseData>, BillingResult>
    ) : (BillingResult) -> Unit {
        /**
         * Fails with Play's BillingResult as received.
         */
        override fun invoke(p1: BillingResult) {
            result.fail(p1)
        }
    }

    companion object {
        /**
         * An empty key throws IllegalArgumentException from require on every call. "testKey"
         * accepts any purchase without checking its signature.
         */
        internal fun Purchase.isValidPurchase(publicKey: String): Boolean {
            require(publicKey.isNotEmpty()) {
                "Set public key for inApp from google store, or \"testKey\" for tests."
            }
            return when (publicKey) {
                "testKey" -> true
                else -> {
                    try {
                        PurchaseSecurity.verifyPurchase(publicKey, originalJson, signature)
                    } catch (e: IOException) {
                        ReporterHolder.reporter?.onWarning("Got an exception trying to validate a purchase", e)
                        false
                    }
                }
            }
        }

        /**
         * jsonBase64 holds the UTF-8 bytes of originalJson encoded as Base64 with no line breaks.
         * acknowledge copies isAcknowledged as it stood when the purchase was queried.
         */
        internal fun Purchase.mapPurchase(isSubscription: Boolean, userId: String?) =
            PurchaseData(
                orderId = orderId,
                skus = skus,
                jsonBase64 = Base64.encodeToString(originalJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                signature = signature,
                token = purchaseToken,
                acknowledge = isAcknowledged,
                userId = userId,
                subscription = isSubscription
            )
    }
}
