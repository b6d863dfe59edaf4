/*
 * Binds the shared promocode input screen to the purchase-options view model, through an activator
 * built from that model.
 */
package ru.syreno.tv.presentation.promocode

import ru.Marker
import ru.syreno.domain.viewmodel.InputFilmPromocodeForPurchaseOptionsViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

class InputFilmPromocodeForPurchaseOptionsFragment : BaseInputFilmPromocodeFragment<InputFilmPromocodeForPurchaseOptionsViewModel>(), Marker {
    override lateinit var viewModel: InputFilmPromocodeForPurchaseOptionsViewModel

    override lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    /**
     * Built on first access, so viewModel must be assigned before then.
     */
    override val promocodeActivator by lazy { PurchaseOptionsPromocodeActivator(viewModel) }

}
