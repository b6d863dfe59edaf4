/*
 * Bundle selection screen that feeds its base two view models from lateinit fields, with the user
 * profile and balance model serving as paymentBlockedViewModel. Each getter reads its field, so
 * both must be assigned before the base first uses them.
 */
package app.tv.ui

import ru.Marker
import ru.syreno.domain.viewmodel.SelectBundleViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.payment.BaseSelectBundleFragment

class SelectBundleFragment : BaseSelectBundleFragment(), Marker {

    /**
     * Must be assigned before selectBundleViewModel is read, or access throws.
     */
    lateinit var viewModel: SelectBundleViewModel
    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override val selectBundleViewModel: SelectBundleViewModel get() = viewModel

    override val paymentBlockedViewModel: UserProfileAndBalanceViewModel get() = userProfileAndBalanceViewModel
}
