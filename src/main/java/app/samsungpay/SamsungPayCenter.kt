package app.samsungpay

import app.billing.BillingGateway
import app.payments.config.ServiceUrls
import app.state2.StateLiveDataHelper
import com.yandex.plus.pay.model.db.PaymentDb
import com.yandex.plus.pay.network.NetworkDirector

/**
 * The billing's Samsung Pay payments. The billing builds it on first use and reads nothing of it;
 * with no Samsung Pay service it takes the billing's parts and sells nothing.
 */
internal class SamsungPayCenter(
    networkDirector: NetworkDirector,
    urls: ServiceUrls,
    db: Lazy<PaymentDb>,
    stateHelper: StateLiveDataHelper,
    availability: BillingGateway.AvailabilityCheck,
)
