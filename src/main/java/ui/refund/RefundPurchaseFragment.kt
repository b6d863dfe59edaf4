/*
 * This is the refund screen built on BaseRefundPurchaseFragment, and its lateinit viewModel must
 * be assigned before first read.
 */
package ui.refund

import ru.Marker
import ru.syreno.domain.viewmodel.RefundPurchaseViewModel
import ru.syreno.tv.presentation.refund.BaseRefundPurchaseFragment

class RefundPurchaseFragment : BaseRefundPurchaseFragment(), Marker {

    override lateinit var viewModel: RefundPurchaseViewModel
}
