/*
 * Shows a purchase hint that contrasts a discounted price with the full price and a discount
 * label. When the action carries a DISCOUNT-type discount, the actual price comes from the
 * discount's priceDetails. The full price from action.price is then drawn with a slanted underline
 * span styled from theme attributes. In every other case only the regular price is shown, and the
 * full-price and discount views are hidden.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.utils2.buildPriceLabel
import app.android.res.getDimensionPixelSize
import app.android.res.getStyledColor
import app.android.res.getStyledInt
import ru.syreno.data.model.DiscountActionType
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.utils.SlantedUnderlineSpan
import ru.syreno.tv.utils.buildDiscountLabel
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

class PurchaseWithDiscountHintPresenter(view: ViewGroup) : BaseHintPresenter<HdContentAction>(view) {

    @LayoutRes
    override val layoutId: Int = R.layout.hd_layout_content_action_hint_purchase_with_discount

    /**
     * Each view is looked up in layout once, on first access, and reused on later binds.
     */
    private val actualPriceText by lazy { layout.findViewById<TextView>(R.id.purchaseActualPriceText) }
    private val fullPriceText by lazy { layout.findViewById<TextView>(R.id.purchaseFullPriceText) }
    private val discountText by lazy { layout.findViewById<TextView>(R.id.purchaseDiscountText) }

    override fun bindAction(action: HdContentAction) {
        // Throws ClassCastException for any action that is not PurchaseTvodOrEst.
        action as HdContentAction.PurchaseTvodOrEst
        // takeIf drops any discount whose type is not DISCOUNT, so a CASH_BACK discount falls
        // through to the run branch exactly like a null one.
        action.discount
            ?.takeIf { it.actionType == DiscountActionType.DISCOUNT }
            ?.let { discount ->
                actualPriceText.text = action.buildPriceLabel(actualPriceText.context, discount.priceDetails)
                // The span's stroke width and color are read from theme attributes.
                // SPAN_EXCLUSIVE_EXCLUSIVE makes it cover exactly the appended price text.
                fullPriceText.setTextOrHide(
                    SpannableStringBuilder().append(
                        action.priceFormatter(action.price),
                        SlantedUnderlineSpan(
                            fullPriceText.context.getStyledInt(R.attr.contentActionHintPurchaseFullPriceStrikeWidth),
                            fullPriceText.context.getStyledColor(R.attr.contentActionHintPurchaseFullPriceStrikeColor)
                        ),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                )
                // The discount label is built from the action's discount icons, with badge size
                // and spacing taken from dimension resources.
                discountText.setTextOrHide(
                    discount.buildDiscountLabel(
                        action.discountIcons,
                        discountText.context.getDimensionPixelSize(R.dimen.hd_content_action_discount_badge_size),
                        discountText.context.getDimensionPixelSize(R.dimen.hd_content_action_discount_badge_spacing),
                    )
                )
            } ?: run {
            // No applicable discount: show only the regular price
            actualPriceText.text = action.priceFormatter(action.price)
            // Hiding both views here leaves them in a defined state no matter which branch ran on
            // an earlier bind.
            fullPriceText.setVisible(false)
            discountText.setVisible(false)
        }
    }
}
