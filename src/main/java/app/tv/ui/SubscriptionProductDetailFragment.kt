/*
 * Concrete subscription product detail screen whose only member is its lateinit view model, set
 * before first use.
 */
package app.tv.ui

import ru.Marker
import ru.syreno.domain.viewmodel.SubscriptionProductDetailViewModel
import ru.syreno.tv.presentation.payment.BaseSubscriptionProductDetailFragment

class SubscriptionProductDetailFragment : BaseSubscriptionProductDetailFragment(), Marker {

    override lateinit var viewModel: SubscriptionProductDetailViewModel
}
