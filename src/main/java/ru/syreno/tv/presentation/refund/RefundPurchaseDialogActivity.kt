/*
 * Concrete refund dialog; it only supplies the view model the base reads.
 */
package ru.syreno.tv.presentation.refund

import ru.syreno.domain.viewmodel.RefundPurchaseDialogViewModel

class RefundPurchaseDialogActivity : BaseRefundPurchaseDialogActivity() {
    override lateinit var viewModel: RefundPurchaseDialogViewModel
}
