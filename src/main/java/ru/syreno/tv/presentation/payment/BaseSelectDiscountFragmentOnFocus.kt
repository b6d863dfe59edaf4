/*
 * Focus listener bound to one discount option: when its view gains focus, the option goes to the
 * fragment's selection handler. Losing focus passes nothing.
 */
package ru.syreno.tv.presentation.payment

import android.view.View
import app.content.ProductOffer2

class BaseSelectDiscountFragmentOnFocus(private val fragment: BaseSelectDiscountFragment<ProductOffer2>, private val option: ProductOffer2) : (View, Boolean) -> Unit {
    override operator fun invoke(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.getSelectionHandler().onResult(option)
        }
    }
}
