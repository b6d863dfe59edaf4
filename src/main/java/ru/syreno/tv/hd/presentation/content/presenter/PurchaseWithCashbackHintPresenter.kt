/*
 * Shows a purchase hint with the price and, under it, an optional cashback promotion line.
 * bindAction casts the action, fills the price from action.price, and then builds the cashback
 * text. That text is built only when the discount is CASH_BACK and has non-null text. Otherwise
 * null goes to setTextOrHide.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.utils2.buildPriceLabel
import app.android.res.getDimensionPixelSize
import ru.syreno.data.model.DiscountActionType
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.utils.buildPromotionTextWithDefaults
import ru.syreno.tv.utils.getPlusCashbackLabelDrawable
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.zeasn.tv.R

class PurchaseWithCashbackHintPresenter(view: ViewGroup) : BaseHintPresenter<HdContentAction>(view) {

    @LayoutRes
    override val layoutId: Int = R.layout.hd_layout_content_action_hint_purchase_with_cashback

    private val priceText by lazy { layout.findViewById<TextView>(R.id.purchasePriceText) }
    private val cashbackText by lazy { layout.findViewById<TextView>(R.id.purchaseCashbackText) }

    override fun bindAction(action: HdContentAction) {
        // Same precondition as the other purchase hints: a non-PurchaseTvodOrEst action throws
        // ClassCastException.
        action as HdContentAction.PurchaseTvodOrEst
        priceText.text = action.buildPriceLabel(priceText.context, action.price)

        // A DISCOUNT-type discount, a CASH_BACK with null text, or no discount at all all yield
        // null here. The promotion builder gets withEstBadge = false, the plus-cashback drawable
        // factory and a badge size read from a dimension resource on every bind.
        cashbackText.setTextOrHide(
            action.discount
                ?.takeIf { it.actionType == DiscountActionType.CASH_BACK && it.text != null }
                ?.let { discount ->
                    discount.buildPromotionTextWithDefaults(
                        context = cashbackText.context,
                        baseDiscount = action.baseDiscount,
                        getCashbackLabelDrawable = ::getPlusCashbackLabelDrawable,
                        withEstBadge = false,
                        discountIcons = action.discountIcons,
                        discountBadgeSize = cashbackText.context.getDimensionPixelSize(
                            R.dimen.hd_content_action_discount_badge_size
                        )
                    )
                }
        )
    }
}
