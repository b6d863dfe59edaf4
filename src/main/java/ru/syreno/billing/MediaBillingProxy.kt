package ru.syreno.billing

import android.content.Context
import app.billing.BillingGateway
import app.config2.ErrorListener
import app.config2.UrlProvider
import app.payments.config.DebugNetworkConfig
import app.payments.config.EndPointConfig
import com.yandex.plus.pay.model.Billing
import pay.support.NeverEnabledFlag
import pay.support.ReporterHolder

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


}
