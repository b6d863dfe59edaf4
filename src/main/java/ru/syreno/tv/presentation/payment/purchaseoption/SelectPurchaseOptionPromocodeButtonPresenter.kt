/*
 * Wraps the promocode button of the purchase-option screen. It finds the button in the given view
 * and gives it a 1.05 press scale at construction. On first access it inflates either the
 * input-promocode layout or the cancel-promocode layout through inflateLayout.
 */
package ru.syreno.tv.presentation.payment.purchaseoption

import android.view.View
import android.view.ViewGroup
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.scaleOnPressWithCallback
import ru.syreno.zeasn.tv.R

internal class SelectPurchaseOptionPromocodeButtonPresenter(
    view: View,
    val isPromocodeDisabled: Boolean
) {
    val promocodeButton: ViewGroup = view.findViewById(R.id.promocodeButton)

    val inputPromocodeView = lazy {
        promocodeButton.inflateLayout(R.layout.layout_purchase_option_input_promocode)
    }
    val cancelPromocodeView = lazy {
        promocodeButton.inflateLayout(R.layout.layout_purchase_option_cancel_promocode)
    }

    init {
        promocodeButton.scaleOnPressWithCallback(scale = 1.05f)
    }
}
