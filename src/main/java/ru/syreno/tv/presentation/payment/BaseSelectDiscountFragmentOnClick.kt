/*
 * Click listener bound to one discount option that reports that option to the fragment's view
 * model as the selected discount.
 */
package ru.syreno.tv.presentation.payment

import android.view.View
import app.content.ProductOffer2

class BaseSelectDiscountFragmentOnClick(private val fragment: BaseSelectDiscountFragment<ProductOffer2>, private val option: ProductOffer2) : (View) -> Unit {
    override operator fun invoke(view: View) {
        fragment.viewModel.onDiscountSelected(option)
    }
}
