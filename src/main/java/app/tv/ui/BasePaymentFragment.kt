/*
 * Binds the payment fragment base's type parameters and holds its view model lateinit, so it must
 * be assigned before any read.
 */
package app.tv.ui

import ru.Marker
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.domain.viewmodel.BasePaymentViewModel
import ru.syreno.tv.presentation.payment.BaseBasePaymentFragment

abstract class BasePaymentFragment<PO, T, VM : BasePaymentViewModel<PO, T>> :
    BaseBasePaymentFragment<PO, T, VM>(), Marker where PO : PurchaseOption {

    override lateinit var viewModel: VM
}
