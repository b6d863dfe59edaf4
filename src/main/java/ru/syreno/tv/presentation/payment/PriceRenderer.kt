/*
 * Describes the price block of a film purchase screen as a closed set of variants, each pairing a
 * layout resource with a bindView that fills that layout's views. bindView looks up child views by
 * id, so it needs a view inflated from the matching layoutRes. Callers pass a formatter that turns
 * PriceDetails into display text, which keeps number formatting out of this class. The two
 * cashback variants share one layout, so each sets the fullPriceText visibility itself.
 */
package ru.syreno.tv.presentation.payment

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import app.android.res.getColorCompat
import app.android.res.getDimensionPixelSize
import app.android.res.getDrawableCompat
import app.android.res.getSpPixelSize
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.tv.utils.SlantedUnderlineSpan
import ru.syreno.tv.utils.buildPlusBalanceText
import ru.syreno.tv.utils.buildDiscountLabel
import ru.syreno.tv.utils.buildPromotionText
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

internal sealed class PriceRenderer {

    /**
     * Wraps the whole text in one SlantedUnderlineSpan sized 7sp and coloured orange_80;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps any text appended later at either edge outside the span.
     */
    fun buildPriceText(context: Context, text: String): SpannableStringBuilder {
        return SpannableStringBuilder().append(
            text,
            SlantedUnderlineSpan(context.getSpPixelSize(7f), context.getColorCompat(R.color.orange_80), null),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    abstract val layoutRes: Int
    /**
     * None of the bindView methods here read this value; they format other PriceDetails fields
     * instead.
     */
    abstract val priceDetails: PriceDetails

    abstract fun bindView(view: View, formatPrice: (PriceDetails) -> String)

    /**
     * Its bindView changes nothing, so the layout keeps whatever content it was inflated with.
     */
    class SimplePriceRenderer(
        override val priceDetails: PriceDetails,
    ) : PriceRenderer() {
        @LayoutRes
        override val layoutRes = R.layout.layout_film_price_simple
        override fun bindView(view: View, formatPrice: (PriceDetails) -> String) {
        }
    }

    abstract class FullPriceRenderer : PriceRenderer() {
        abstract val fullPriceDetails: PriceDetails

        @CallSuper
        override fun bindView(view: View, formatPrice: (PriceDetails) -> String) {
            view.findViewById<TextView>(R.id.fullPriceText).apply {
                text = buildPriceText(context, formatPrice.invoke(fullPriceDetails))
            }
        }
    }

    class PromocodePriceRenderer(
        override val priceDetails: PriceDetails,
        override val fullPriceDetails: PriceDetails,
        private val promocode: String,
    ) : FullPriceRenderer() {
        override val layoutRes = R.layout.layout_film_price_with_promocode
        override fun bindView(view: View, formatPrice: (PriceDetails) -> String) {
            // super runs first to fill fullPriceText; the hint is then built from a string
            // template with the promocode inserted.
            super.bindView(view, formatPrice)
            view.findViewById<TextView>(R.id.promocodeHintText).apply {
                text = context.getString(R.string.payment_promocode_hint_template, promocode)
            }
        }
    }

    class DiscountPriceRenderer(
        override val priceDetails: PriceDetails,
        override val fullPriceDetails: PriceDetails,
        private val discount: PromotionDiscount,
        private val drawables: Map<String, Drawable>,
    ) : FullPriceRenderer() {
        override val layoutRes = R.layout.layout_film_price_with_discount
        override fun bindView(view: View, formatPrice: (PriceDetails) -> String) {
            super.bindView(view, formatPrice)
            view.findViewById<TextView>(R.id.discountHintText).apply {
                val discount = discount
                val drawables = drawables
                // Badge size and spacing come from dimension resources in pixels and go to
                // buildDiscountLabel together with the drawables map.
                val badgeSize = context.getDimensionPixelSize(R.dimen.payment_method_discount_badge_size)
                val spaceSize = context.getDimensionPixelSize(R.dimen.payment_method_discount_badge_spacing)
                setTextOrHide(
                    discount.buildDiscountLabel(drawables, badgeSize, spaceSize)
                )
            }
        }
    }

    /**
     * Shares layout_film_price_with_cashback with SpendCashback but shows only the cashback hint,
     * built from discount and the optional cashbackDiscount.
     */
    class SaveUpCashback(
        override val priceDetails: PriceDetails,
        private val discount: PromotionDiscount,
        private val cashbackDiscount: PromotionDiscount?,
        private val drawables: Map<String, Drawable>,
    ) : PriceRenderer() {
        override val layoutRes = R.layout.layout_film_price_with_cashback
        override fun bindView(view: View, formatPrice: (PriceDetails) -> String) {
            // Visibility is set explicitly because SpendCashback shows this same view id in the
            // same layout.
            view.findViewById<View>(R.id.fullPriceText).apply {
                setVisible(false)
            }
            view.findViewById<TextView>(R.id.cashbackHintText).apply {
                val discount = discount
                val cashbackDiscount = cashbackDiscount
                val drawables = drawables
                val badgeSize = context.getDimensionPixelSize(R.dimen.payment_method_discount_badge_size)
                setTextOrHide(
                    discount.buildPromotionText(
                        context, cashbackDiscount,
                        { context, _ -> context.getDrawableCompat(R.drawable.ic_plus_cashback)!! },
                        true, drawables, badgeSize
                    )
                )
            }
        }
    }

    /**
     * Extends PriceRenderer directly rather than FullPriceRenderer, so fullPriceDetails is a
     * private field here and the full-price binding is written out inline.
     */
    class SpendCashback(
        override val priceDetails: PriceDetails,
        private val fullPriceDetails: PriceDetails,
        private val cashbackPrice: PriceDetails,
    ) : PriceRenderer() {
        override val layoutRes = R.layout.layout_film_price_with_cashback
        override fun bindView(view: View, formatPrice: (PriceDetails) -> String) {
            view.findViewById<TextView>(R.id.fullPriceText).apply {
                setVisible(true)
                text = buildPriceText(context, formatPrice(fullPriceDetails))
            }
            view.findViewById<TextView>(R.id.cashbackHintText).apply {
                setTextOrHide(
                    buildPlusBalanceText(
                        context, cashbackPrice.value.toInt(),
                        { context, _ -> context.getDrawableCompat(R.drawable.ic_plus_cashback)!! }
                    )
                )
            }
        }
    }
}
