/*
 * Cashback variant of discount selection. It supplies the cashback view model, which
 * getCashbackViewModel also returns, and the profile and balance model, both lateinit and needed
 * before the base reads them.
 */
package app.tv.ui

import ru.Marker
import ru.syreno.domain.viewmodel.SelectCashbackViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

class SelectCashbackFragment : SelectDiscountFragment(), Marker {

    override lateinit var viewModel: SelectCashbackViewModel
    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override val profileViewModel: UserProfileAndBalanceViewModel get() = userProfileAndBalanceViewModel

    override fun getCashbackViewModel(): SelectCashbackViewModel = viewModel
}
