/*
 * Base for payment screens that render the view model's result state. On each state the loading
 * message is toggled, any error is mapped to titles and shown with a retry that resets the
 * subscription, and content is passed to the subclass. Subclasses provide the layout, the two
 * message hosts and what to do with the loaded data.
 */
package ru.syreno.tv.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.domain.exception.PaymentErrorException
import ru.syreno.domain.viewmodel.BasePaymentViewModel
import ru.syreno.tv.utils.ErrorViewsKt
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.removeExtendedErrorFragments
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import tv.payment.PaymentInfo
import tv.payment.PaymentInfo2
import tv.payment.PaymentInfoMapper
import ui.overlay.BaseFragment

/**
 * A payment screen: it shows the view model's payment as it runs, the progress in [loadingView],
 * a failure (as [mapError] words it) in [errorView], and hands the result to [onDataLoaded].
 */
abstract class BaseBasePaymentFragment<PO : PurchaseOption, T, VM : BasePaymentViewModel<PO, T>> : BaseFragment() {

    /**
     * Must be ready by onViewCreated, where its resultLiveData is observed.
     */
    abstract val viewModel: VM

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val loadingView: FragmentHost

    abstract val errorView: FragmentHost

    abstract fun onDataLoaded(data: Any)

    /**
     * A payment error gets the payment error texts with its support data; any other error the
     * texts of the error screens.
     */
    open fun mapError(error: Throwable): PaymentInfo =
        if (error is PaymentErrorException) {
            PaymentInfoMapper.fromPaymentError(
                error,
                resources,
                R.string.payment_error_title,
                R.string.payment_error_description_template,
                false
            )
        } else {
            // Any error that is not a PaymentErrorException falls back to the generic error title
            // and subtitle for that error.
            PaymentInfo2.SimplePaymentInfo(
                ErrorViewsKt.getErrorTitle(requireContext(), error),
                ErrorViewsKt.getErrorSubtitle(requireContext(), error),
                false
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three steps are independent. A state carrying both an error and content shows the
        // error and still calls onDataLoaded.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { state ->
            loadingView.showOrClearMessageWithDefaults(state?.loading == true)
            val error = state?.error
            if (error != null) {
                val info = mapError(error)
                errorView.showExtendedError(
                    error,
                    title = info.title,
                    subtitle = info.subtitle,
                    onButtonClick = { viewModel.resetSubscription() },
                    qrCodeBitmap = info.qrCode,
                    chatUrl = info.chatUrl,
                    userId = info.userId
                )
            } else {
                // Any state without an error removes earlier error screens, so a later success
                // clears a shown failure.
                removeExtendedErrorFragments(errorView)
            }
            // Called for every state with content. A recreated view observes again and may receive
            // the same data a second time.
            state?.content?.let { onDataLoaded(it) }
        }
    }
}
