/*
 * Connects store product details and backend order submission. buildProducts blocks the calling
 * thread on a latch until the googleModel SKU request reports back, then merges each store price
 * into the matching incomplete product. fetchStoreOrder sends a purchase to the backend and maps
 * the returned order status to an OrderStatus. Each instance takes a unique token from a
 * process-wide counter, and the shared models map is keyed by such integer tokens.
 */
package com.yandex.plus.pay.model.google

import android.content.Context
import com.yandex.plus.pay.api.BillingException
import com.yandex.plus.pay.api.BillingParseException
import com.yandex.plus.pay.api.OrderStatus
import com.yandex.plus.pay.api.PurchaseData
import com.yandex.plus.pay.model.InAppOrderStatus
import com.yandex.plus.pay.model.InternalPrice
import com.yandex.plus.pay.model.db.PaymentDb
import com.yandex.plus.pay.network.NetworkDirector
import com.yandex.plus.pay.network.ResponseMapper
import app.payments.config.PurchaseCallbacks
import pay.support.ReporterHolder
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

internal class GoogleBillingGate(
    context: Context,
    private val publicKey: String,
    private val networkDirector: NetworkDirector,
    val purchaseCallbacks: PurchaseCallbacks?,
    private val db: Lazy<PaymentDb>
) {
    /**
     * The counter is static and atomic, so tokens are distinct across instances in one process,
     * and the first instance gets 1.
     */
    val token = tokenCounter.incrementAndGet()
    /**
     * The GoogleModel is created on first use, not when the gate is built.
     */
    val googleModel by lazy { GoogleModel(context, publicKey) }

    fun buildProducts(products: Collection<IncompleteInAppProduct>, type: String): Collection<InAppProduct> =
        if (products.isEmpty()) {
            listOf()
        } else {
            var result: List<InAppProduct> = listOf()
            var failure: Exception? = null
            // await has no timeout, so if neither callback ever runs, the calling thread waits
            // forever.
            val latch = CountDownLatch(1)
            val request = googleModel.skuList(products.map { it.id }, type)
            // Each returned detail is matched back to the requested product by id. A SKU with no
            // matching product fails the `!!` with an exception, which is stored rather than
            // thrown. An empty detail list leaves the result empty.
            request.onSuccess {
                try {
                if (it.isNotEmpty()) {
                    result = it.map { details ->
                        val product = products.firstOrNull { product -> product.id == details.sku }!!
                        with(product) {
                            InAppProduct(
                                id = id,
                                type = product.type,
                                duration = duration,
                                trialDuration = trialDuration,
                                introDuration = introDuration,
                                introPrice = introPrice,
                                description = description,
                                available = available,
                                trialAvailable = trialAvailable,
                                introAvailable = introAvailable,
                                yandexPlus = yandexPlus,
                                price = InternalPrice(
                                    amount = try {
                                        val value = details.priceAmountMicros
                                        // Converts micros to units by an exact decimal division,
                                        // so 1990000 becomes 1.99.
                                        BigDecimal(value).divide(BigDecimal(1000000))
                                    } catch (e: NumberFormatException) {
                                        throw BillingParseException("Cannot parse ${details.priceAmountMicros} to BigDecimal")
                                    },
                                    currencyCode = details.priceCurrencyCode
                                        ?: throw BillingParseException("Currency code is null)")
                                )
                            )
                        }
                    }
                }
                } catch (e: Exception) {
                    // The exception is kept and thrown after the wait finishes, so it reaches the
                    // caller's thread and not the thread that runs the callback.
                    failure = e
                } finally {
                    latch.countDown()
                }
            }
            // On error the failure is only reported, and the method returns an empty list instead
            // of throwing.
            request.onError {
                ReporterHolder.reporter?.report(it.debugMessage)
                latch.countDown()
            }
            latch.await()
            failure?.let { throw it }
            result
        }

    @Throws(BillingException::class)
    fun fetchStoreOrder(purchase: PurchaseData): StoreOrder {
        val apiResponse = networkDirector.api.submitPurchase(purchase.jsonBase64, purchase.signature)
        val typedApiResponse = ResponseMapper.unwrap(apiResponse)

        val order = typedApiResponse.order ?: throw BillingParseException("Null order")

        val orderId = order.id
            ?: throw BillingParseException("Null id")

        val realId = orderId.toInt()
        // The backend status string is matched against each InAppOrderStatus `str`. A string that
        // matches none of them becomes a parse exception.
        val realStatus = InAppOrderStatus.values().firstOrNull { it.str == order.status }
            ?: throw BillingParseException("Unknown InAppOrderStatus: ${order.status}")
        val orderStatus = when (realStatus) {
            InAppOrderStatus.OK -> OrderStatus.SUCCESS
            InAppOrderStatus.PENDING -> OrderStatus.ALREADY_PENDING
            InAppOrderStatus.ERROR -> OrderStatus.ERROR
        }
        return StoreOrder(realId, orderStatus)
    }

    companion object {
        private val tokenCounter = AtomicInteger()
        /**
         * A registry shared across the process, in which a token maps to the PayModel for one
         * purchase flow.
         */
        val models = ConcurrentHashMap<Int, PayModel>()
    }
}
