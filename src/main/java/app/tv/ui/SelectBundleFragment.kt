package app.tv.ui

import ru.Marker
import ru.syreno.domain.viewmodel.SelectBundleViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.payment.BaseSelectBundleFragment

class SelectBundleFragment : BaseSelectBundleFragment(), Marker {

    /**
     * Must be assigned before getSelectBundleViewModel is called, or access throws.
     */
    lateinit var viewModel: SelectBundleViewModel
    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override fun getSelectBundleViewModel(): SelectBundleViewModel = viewModel

    override fun getProfileViewModel(): UserProfileAndBalanceViewModel = userProfileAndBalanceViewModel
}
