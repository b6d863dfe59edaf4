package interactor

import app.callbacks2.UrlState
import io.reactivex.functions.Function
import ru.syreno.data.model.payment.SubscriptionActivatedPromocodePurchaseOrder

/**
 * An order for a promocode-activated subscription as the payment screen takes it: its payment
 * address, or Empty when it has none or a blank one, paired with its status.
 */
class PromocodePaymentResultMapper private constructor() : Function<Any, Pair<UrlState, Any>> {

    override fun apply(order: Any): Pair<UrlState, Any> {
        order as SubscriptionActivatedPromocodePurchaseOrder
        val paymentUrl = order.paymentUrl
        val urlState = if (paymentUrl.isNullOrBlank()) UrlState.Empty.INSTANCE else UrlState.Valid(paymentUrl)
        return urlState to order.status
    }

    companion object {
        @JvmField
        val INSTANCE = PromocodePaymentResultMapper()
    }
}
