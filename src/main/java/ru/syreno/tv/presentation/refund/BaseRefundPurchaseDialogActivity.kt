/*
 * Base for refund confirmation dialogs: shows a fixed title message in a simple info layout and
 * reports a view event when created.
 */
package ru.syreno.tv.presentation.refund

import android.os.Bundle
import androidx.annotation.LayoutRes
import ru.syreno.domain.viewmodel.RefundPurchaseDialogViewModel
import ru.syreno.tv.presentation.base.BaseDialogActivity
import ru.syreno.zeasn.tv.R

abstract class BaseRefundPurchaseDialogActivity : BaseDialogActivity<RefundPurchaseDialogViewModel>() {
    override fun getMessage(): String = getString(R.string.refund_purchase_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and without a savedInstanceState check, so the event is sent
        // on every creation, recreation included.
        val model = viewModel
        model.refundPurchaseConfirmStat.reportPurchase("D:ReturnFilmView", model.filmId, model.purchase)
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_info_simple
}
