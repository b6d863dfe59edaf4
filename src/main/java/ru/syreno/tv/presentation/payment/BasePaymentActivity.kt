/*
 * Narrows BaseBasePaymentActivity by declaring its view model as a lateinit property that must be
 * assigned before use.
 */
package ru.syreno.tv.presentation.payment

import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.domain.viewmodel.BasePaymentActivityViewModel

/**
 * Activity, отображающая экран с оплатой.
 */
abstract class BasePaymentActivity<T, PO : PurchaseOption, VM : BasePaymentActivityViewModel<T>> :
    BaseBasePaymentActivity<T, PO, VM>() {

    override lateinit var viewModel: VM
}
