/*
 * Binds a TVOD or EST purchase action to a hint layout that shows one price label, built by
 * buildPriceLabel from action.price.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.utils2.buildPriceLabel
import ru.syreno.domain.model.HdContentAction
import ru.syreno.zeasn.tv.R

class PurchaseSimpleHintPresenter(view: ViewGroup) : BaseHintPresenter<HdContentAction>(view) {

    @LayoutRes
    override val layoutId: Int = R.layout.hd_layout_content_action_hint_purchase_simple

    private val priceText by lazy { layout.findViewById<TextView>(R.id.purchasePriceText) }

    override fun bindAction(action: HdContentAction) {
        // Only PurchaseTvodOrEst is accepted: any other HdContentAction subtype throws
        // ClassCastException here, and the smart cast lets the next line read price.
        action as HdContentAction.PurchaseTvodOrEst
        priceText.text = action.buildPriceLabel(priceText.context, action.price)
    }
}
