package ru.syreno.billing

import android.content.Context
import android.util.Log
import app.billing.BillingGateway
import app.config2.ErrorListener
import app.config2.UrlProvider
import app.payments.config.ConnectionOptions
import app.payments.config.DebugNetworkConfig
import app.payments.config.EndPointConfig
import com.yandex.plus.pay.api.GoogleProduct
import com.yandex.plus.pay.model.Billing
import pay.support.NeverEnabledFlag
import pay.support.ReporterHolder
import ru.syreno.billing.api.BillingException

class MediaBillingProxy(
    context: Context,
    clientId: String,
    serviceToken: String,
    authInfoProvider: UrlProvider,
    publicKey: String,
    val logger: ErrorListener,
) {

    /**
     * Billing is built on first read of mediaBilling, not in the constructor, so the global
     * reporter is replaced only then.
     */
    private val billingLazy: Lazy<BillingGateway> = lazy {
        val authInfo = AuthInfoAdapter(authInfoProvider)
        val networkConfig = DebugNetworkConfig(EndPointConfig.Defaults.endPointData)
        // Billing library logs are routed to this proxy's logger
        ReporterHolder.reporter = MediaBillingLogger(this)
        Billing(
            context,
            clientId,
            null,
            serviceToken,
            authInfo,
            true,
            networkConfig,
            publicKey,
            null,
            NeverEnabledFlag()
        )
    }

    /**
     * Default lazy is synchronized, so concurrent first reads build Billing only once.
     */
    val mediaBilling: BillingGateway by billingLazy

    /**
     * Looks [productId] up among the Google products of the offers that [target] is given, and
     * returns that product's id; with no offers, or no such product, the product is not available.
     * Blocks on the offers request, so callers run it off the main thread.
     */
    fun requestOrder(target: String, productId: String): String {
        val offers = mediaBilling.fetchOffers(ConnectionOptions(true, false, emptyArray(), null), target).offers
        if (offers.isEmpty() || offers.first().getProductOffers().isEmpty()) {
            throw BillingException.ProductIsNotAvailableException()
        }
        // The first matching Google product wins; an offer with the id but of another kind is skipped.
        return offers.asSequence()
            .flatMap { it.getProductOffers().asSequence() }
            .firstOrNull { it.id == productId && it is GoogleProduct }?.id
            ?: throw BillingException.ProductIsNotAvailableException()
    }

    /**
     * The requested order's product id goes to the billing log, as the billing's own flow steps do.
     */
    fun onOrderRequested(productId: String) {
        Log.d("MediaBilling", "order requested: $productId")
    }

}
