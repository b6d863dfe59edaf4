/*
 * Concrete bundle product detail screen; its only member is a lateinit view model that must be set
 * before use.
 */
package app.tv.ui

import ru.Marker
import ru.syreno.domain.viewmodel.BundleProductDetailViewModel
import ru.syreno.tv.presentation.payment.BaseBundleProductDetailFragment

class BundleProductDetailFragment : BaseBundleProductDetailFragment(), Marker {

    override lateinit var viewModel: BundleProductDetailViewModel
}
