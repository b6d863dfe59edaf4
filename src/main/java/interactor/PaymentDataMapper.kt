package interactor

import app.callbacks2.UrlState
import io.reactivex.functions.Function

/** The payment screen's state from a (payment address, status) pair: the payment address. */
class PaymentDataMapper private constructor() : Function<Any?, UrlState> {

    override fun apply(pair: Any): UrlState = (pair as Pair<*, *>).first as UrlState

    companion object {
        @JvmField
        val INSTANCE = PaymentDataMapper()
    }
}
