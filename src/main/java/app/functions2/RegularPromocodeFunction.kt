package app.functions2

import app.payment.PurchaseState
import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel

/**
 * Buys the subscription product that a regular promocode opened, with the chosen card, for the
 * user's email (empty when there is none), and maps the created order to its id and status.
 */
class RegularPromocodeFunction(
    private val viewModel: ExecSubscriptionPaymentViewModel,
    private val card: PaymentCard
) : Function<String, Observable<Pair<Long?, PurchaseState?>>> {

    override fun apply(email: String): Observable<Pair<Long?, PurchaseState?>> =
        viewModel.subscriptionActivatedPromocodePaymentInteractor.purchase(
            viewModel.purchasePage?.value,
            viewModel.filmInfo?.kpId,
            viewModel.purchaseOption.billingProductId,
            card.id,
            null,
            email.takeIf { it.isNotEmpty() }
        ).flatMap { order -> viewModel.getSuccessPurchaseStatusObservable(order.orderId, order.status) }
}
