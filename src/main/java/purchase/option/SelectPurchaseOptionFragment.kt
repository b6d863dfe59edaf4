/*
 * Supplies the base purchase option screen with its view models. The selection model is returned
 * from a field, and the profile model overrides the base property as a lateinit.
 */
package purchase.option

import ru.Marker
import ru.syreno.domain.viewmodel.SelectPurchaseOptionViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.payment.purchaseoption.BaseSelectPurchaseOptionFragment

class SelectPurchaseOptionFragment : BaseSelectPurchaseOptionFragment(), Marker {
    lateinit var viewModel: SelectPurchaseOptionViewModel

    override val selectPurchaseOptionViewModel: SelectPurchaseOptionViewModel
        get() = viewModel

    override lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel
}
