/*
 * Base for refund fragments that draw nothing themselves: the view is an empty placeholder, and
 * refund progress and errors are shown through a host over the parent's content container, driven
 * by the view model's refund state.
 */
package ru.syreno.tv.presentation.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.syreno.domain.viewmodel.RefundPurchaseViewModel
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ui.overlay.BaseFragment

abstract class BaseRefundPurchaseFragment : BaseFragment() {
    /**
     * Deferred until the first state emission reads it, which comes after the view exists.
     */
    val fragmentHost: Lazy<FragmentHost> = lazy { createParentFragmentHost(android.R.id.content) }
    abstract val viewModel: RefundPurchaseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Empty placeholder view; all visible output goes through fragmentHost.
        return View(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both host calls run on every emission. The error action retries through
        // refund.
        observe(viewModel.refundState) { state ->
            fragmentHost.value.showOrClearMessageWithDefaults(state?.loading)
            fragmentHost.value.showExtendedError(state?.error, onButtonClick = viewModel::refund)
        }
    }
}
