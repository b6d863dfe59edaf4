package interactor

import io.reactivex.Observable
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder

/**
 * Orders a subscription paid with a new card: the purchase page, the film's kp id, the option's
 * promo id and billing product id, and the payment method id, if any. Emits the created order.
 */
typealias NewCardExecSubscriptionPaymentInteractor =
    (page: String?, kpId: Long?, promoId: String?, billingProductId: String, paymentMethodId: String?) -> Observable<SubscriptionPurchaseOrder>
