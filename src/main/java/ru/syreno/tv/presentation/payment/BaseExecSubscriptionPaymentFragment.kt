/*
 * Completes a subscription purchase on the payment screen. When the store answers through
 * onActivityResult, the view model keeps the result and restarts its data subscription. Loaded
 * PurchaseState data then triggers success analytics. View model messages are observed only while
 * the fragment's view exists.
 */
package ru.syreno.tv.presentation.payment

import ui.observe.ChangeDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.tv.ui.BaseSubscriptionPaymentFragment
import app.callbacks2.PaymentScreenResult
import app.payment.PurchaseState
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel
import ru.syreno.tv.utils.childFragmentHost
import ru.syreno.tv.utils.fullscreenFragmentHost
import ru.syreno.zeasn.tv.R

/**
 * Экран оплаты.
 */
abstract class BaseExecSubscriptionPaymentFragment : BaseSubscriptionPaymentFragment<PurchaseState, ExecSubscriptionPaymentViewModel>() {

    @LayoutRes
    override val layoutId = R.layout.fragment_exec_subscription_payment

    override val loadingView by lazy { childFragmentHost(id = R.id.waitPaymentDock) }

    override val errorView by lazy { fullscreenFragmentHost(id = R.id.content_dock) }

    override fun onDataLoaded(data: Any) {
        // Throws ClassCastException for any other data type.
        data as PurchaseState
        viewModel.sendSuccessAnalytics()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null when purchaseSource is null; it is stored before the subscription restarts.
        viewModel.storeBuyResult = viewModel.purchaseSource?.handleActivityResult(requestCode, resultCode, data)
        // The old subscription is disposed before subscribeToData starts a new one, so only one
        // stays active.
        viewModel.subscription.dispose()
        viewModel.subscribeToData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messages.observe(viewLifecycleOwner, ChangeDispatcher(this))
    }

    override fun onBackPressed(): Boolean {
        // Same back handling as the film screen: it posts a false result and does not consume the
        // press.
        viewModel.screenResultDispatcher.post(PaymentScreenResult(false))
        return false
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
