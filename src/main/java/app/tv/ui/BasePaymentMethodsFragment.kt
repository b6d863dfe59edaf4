package app.tv.ui

import ru.Marker
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.domain.viewmodel.BasePaymentActivityViewModel
import ru.syreno.domain.viewmodel.BasePaymentMethodsViewModel
import ru.syreno.tv.presentation.payment.BaseBasePaymentMethodsFragment

abstract class BasePaymentMethodsFragment<PO, VM, AVM> : BaseBasePaymentMethodsFragment<PO, VM, AVM>(),
    Marker where PO : PurchaseOption, VM : BasePaymentMethodsViewModel<PO>, AVM : BasePaymentActivityViewModel<*> {

    /**
     * methodsViewModel returns this field, so it must be set before any caller uses it.
     */
    lateinit var viewModel: VM
    override lateinit var activityViewModel: AVM

    override val methodsViewModel: VM get() = viewModel
}
