/*
 * Film payment execution screen that exposes an assigned activity view model and customizes error
 * mapping. When the store is available and the payment error wraps a Google in-app pay result, it
 * shows the generic payment error texts with detail; any other error goes to the base mapping.
 */
package app.tv.ui

import ru.syreno.data.exception.GoogleInAppPayResultException
import ru.syreno.domain.exception.PaymentErrorException
import ru.syreno.domain.viewmodel.ExecFilmPaymentViewModel
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.tv.presentation.payment.BaseExecFilmPaymentFragment
import ru.syreno.zeasn.tv.R
import tv.payment.PaymentInfo
import tv.payment.mapToPaymentInfo

class ExecFilmPaymentFragment : BaseExecFilmPaymentFragment() {

    lateinit var activityViewModel: FilmPaymentActivityViewModel

    /**
     * Returns the lateinit field, so the field must be assigned before the base asks for it.
     */
    override fun getActivityModel(): FilmPaymentActivityViewModel = activityViewModel


    /**
     * Requires viewModel to be an ExecFilmPaymentViewModel, since this cast runs before the error
     * checks.
     */
    override fun mapError(error: Throwable): PaymentInfo =
        if ((viewModel as ExecFilmPaymentViewModel).inAppSettings.isStoreAvailable &&
            error is PaymentErrorException &&
            error.error is GoogleInAppPayResultException
        ) {
            error.mapToPaymentInfo(
                resources,
                R.string.payment_error_title,
                R.string.payment_error_description_template,
                needDetail = true
            )
        } else {
            super.mapError(error)
        }
}
