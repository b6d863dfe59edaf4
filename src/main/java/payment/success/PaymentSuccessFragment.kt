/*
 * Supplies the base bundle payment success screen with its two view models by returning fields
 * that must be assigned before the base class reads them.
 */
package payment.success

import ru.Marker
import ru.syreno.domain.viewmodel.BundlePaymentSuccessViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.payment.success.BaseBundlePaymentSuccessFragment

class PaymentSuccessFragment : BaseBundlePaymentSuccessFragment(), Marker {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BundlePaymentSuccessViewModel

    override val bundlePaymentSuccessViewModel: BundlePaymentSuccessViewModel
        get() = viewModel

    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel
    override val profileViewModel: UserProfileAndBalanceViewModel
        get() = userProfileAndBalanceViewModel
}
