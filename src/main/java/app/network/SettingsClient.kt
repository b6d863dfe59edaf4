package app.network

import app.billing.BillingGateway
import app.payments.config.ServiceUrls
import com.yandex.plus.pay.network.NetworkDirector

/**
 * The billing's card payments gate. The billing builds it on first use and reads nothing of it, so
 * it takes the billing's parts and does nothing more.
 */
internal class SettingsClient(
    urls: ServiceUrls,
    networkDirector: NetworkDirector,
    availability: BillingGateway.AvailabilityCheck,
)
