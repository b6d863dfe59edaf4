package app.tv.ui

import ru.Marker
import ru.syreno.domain.viewmodel.PaymentBlockedViewModel

class PaymentBlockedFragment2 : PaymentBlockedFragment(), Marker {

    /**
     * Must be assigned before getPaymentBlockedViewModel is called, or access throws.
     */
    lateinit var viewModel: PaymentBlockedViewModel

    override fun getPaymentBlockedViewModel(): PaymentBlockedViewModel = viewModel
}
