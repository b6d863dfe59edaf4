/*
 * No-argument callback that opens the view model's refund dialog for the purchase given at
 * construction.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.purchases.Purchase

class RefundAction(
    private val viewModel: BaseHdContentCardViewModel<Any>,
    private val purchase: Purchase
) : () -> Unit {

    override fun invoke() { viewModel.openRefundDialog(purchase) }
}
