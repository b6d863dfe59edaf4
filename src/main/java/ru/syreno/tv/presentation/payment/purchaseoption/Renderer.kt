/*
 * Renders one purchase option into its own inflated layout, with one subclass per presentation:
 * discounted, promocode, cashback and plain price. The base class inflates the layout and looks up
 * the title, description and actual-price views that every layout must contain. Each subclass
 * looks up its extra views and fills them in render from the same set of arguments, using only the
 * ones it needs. The formatter passed in turns price details into text. Only the cashback renderer
 * reacts to setFocused, by redrawing its text.
 */
package ru.syreno.tv.presentation.payment.purchaseoption

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import app.android.res.getColorCompat
import app.android.res.getDimensionPixelSize
import app.android.res.getDrawableCompat
import app.android.res.getSpPixelSize
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.tv.utils.SlantedUnderlineSpan
import ru.syreno.tv.utils.buildDiscountLabel
import ru.syreno.tv.utils.buildPromotionText
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R

sealed class Renderer(
    parent: ViewGroup,
    layoutId: Int,
    protected val priceFormatter: (priceDetails: PriceDetails) -> String
) {

    /**
     * Inflated when the renderer is constructed, so the subclass views below can be looked up in
     * their own initializers.
     */
    val view = parent.inflateLayout(layoutId)
    /**
     * These lookups use non-null types, so a layout without these ids fails when the renderer is
     * constructed.
     */
    val titleView: TextView = view.findViewById(R.id.title)
    val descriptionView: TextView = view.findViewById(R.id.description)
    protected val actualPriceView: TextView = view.findViewById(R.id.actualPrice)

    abstract fun render(
        priceDetails: PriceDetails,
        fullPrice: PriceDetails?,
        promotionDiscount: PromotionDiscount?,
        promotionDiscount2: PromotionDiscount?,
        promotionDiscountUpgradeIcons: Map<String, Drawable>?,
        promoCode: String?
    )

    /**
     * No-op by default; only renderers whose look depends on focus override it.
     */
    open fun setFocused(focused: Boolean) {
    }

    /**
     * Appends the formatted price with a slanted underline in orange at 3sp;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps any text appended later from taking on the span.
     */
    protected fun formatPrice(
        price: PriceDetails,
        context: Context,
        priceFormatter: (priceDetails: PriceDetails) -> String
    ): CharSequence =
        SpannableStringBuilder().append(
            priceFormatter(price),
            SlantedUnderlineSpan(
                context.getSpPixelSize(3f),
                context.getColorCompat(R.color.orange_80)
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    class DiscountRenderer(
        parent: ViewGroup,
        priceFormatter: (priceDetails: PriceDetails) -> String
    ) : Renderer(parent, R.layout.layout_purchase_option_discount, priceFormatter) {

        private val fullPriceText: TextView = view.findViewById(R.id.fullPrice)
        private val discountView: TextView = view.findViewById(R.id.discount)

        override fun render(
            priceDetails: PriceDetails,
            fullPrice: PriceDetails?,
            promotionDiscount: PromotionDiscount?,
            promotionDiscount2: PromotionDiscount?,
            promotionDiscountUpgradeIcons: Map<String, Drawable>?,
            promoCode: String?
        ) {
            // The actual price comes from the discount's own price details; with a null discount
            // both this and the discount label are cleared to null.
            actualPriceView.text = promotionDiscount?.let { priceFormatter(it.priceDetails) }
            // The undiscounted price from priceDetails is shown with the slanted underline next to
            // the discounted one.
            fullPriceText.text =
                formatPrice(priceDetails, fullPriceText.context, priceFormatter)
            discountView.text = promotionDiscount?.let {
                it.buildDiscountLabel(null, 0)
            }
        }
    }

    class PromocodeRenderer(
        parent: ViewGroup,
        priceFormatter: (priceDetails: PriceDetails) -> String
    ) : Renderer(parent, R.layout.layout_purchase_option_promocode, priceFormatter) {

        private val fullPriceText: TextView = view.findViewById(R.id.fullPrice)
        private val promocodeView: TextView = view.findViewById(R.id.promocode)

        override fun render(
            priceDetails: PriceDetails,
            fullPrice: PriceDetails?,
            promotionDiscount: PromotionDiscount?,
            promotionDiscount2: PromotionDiscount?,
            promotionDiscountUpgradeIcons: Map<String, Drawable>?,
            promoCode: String?
        ) {
            // Here the actual price comes from the fullPrice argument, and priceDetails again goes
            // to the underlined view; a null fullPrice clears the text.
            actualPriceView.text = fullPrice?.let { priceFormatter(it) }
            fullPriceText.text =
                formatPrice(priceDetails, fullPriceText.context, priceFormatter)
            // With no promocode the label is cleared; otherwise the code is put into the string
            // template.
            promocodeView.text = promoCode?.let {
                promocodeView.context.getString(
                    R.string.select_purchase_option_promocode_template,
                    it
                )
            }
        }
    }

    class Cashback(parent: ViewGroup, priceFormatter: (priceDetails: PriceDetails) -> String) :
        Renderer(parent, R.layout.layout_purchase_option_cashback, priceFormatter) {

        private val cashbackText: TextView = view.findViewById(R.id.cashback)

        /**
         * The last render arguments are kept so setFocused can redraw the cashback text without
         * them; if setFocused runs before any render, the text is set to null.
         */
        private var promotionDiscount: PromotionDiscount? = null
        private var promotionDiscount2: PromotionDiscount? = null
        private var promotionDiscountUpgradeIcons: Map<String, Drawable>? = null

        override fun render(
            priceDetails: PriceDetails,
            fullPrice: PriceDetails?,
            promotionDiscount: PromotionDiscount?,
            promotionDiscount2: PromotionDiscount?,
            promotionDiscountUpgradeIcons: Map<String, Drawable>?,
            promoCode: String?
        ) {
            this.promotionDiscount = promotionDiscount
            this.promotionDiscount2 = promotionDiscount2
            this.promotionDiscountUpgradeIcons = promotionDiscountUpgradeIcons
            actualPriceView.text = promotionDiscount?.let { priceFormatter(it.priceDetails) }
            // The initial icon variant follows the text view's current focus, so a renderer that
            // is re-rendered while focused keeps the focused look.
            renderCashBackText(
                cashbackText,
                promotionDiscount,
                promotionDiscount2,
                promotionDiscountUpgradeIcons,
                cashbackText.hasFocus()
            )
        }

        override fun setFocused(focused: Boolean) {
            renderCashBackText(
                cashbackText,
                promotionDiscount,
                promotionDiscount2,
                promotionDiscountUpgradeIcons,
                focused
            )
        }

        /**
         * Rebuilds the whole promotion text each time; only the amount icon depends on focus,
         * black when focused and white otherwise, and the force unwrap throws if the drawable
         * cannot be loaded.
         */
        private fun renderCashBackText(
            view: TextView,
            promotionDiscount: PromotionDiscount?,
            promotionDiscount2: PromotionDiscount?,
            promotionDiscountUpgradeIcons: Map<String, Drawable>?,
            focused: Boolean
        ) {
            view.text = promotionDiscount?.let {
                it.buildPromotionText(
                    context = view.context,
                    aggregatedDiscount = promotionDiscount2,
                    getAmountLabel = { context, _ ->
                        context.getDrawableCompat(
                            if (focused) R.drawable.ic_plus_cashback_black
                            else R.drawable.ic_plus_cashback_white
                        )!!
                    },
                    fromTextSpan = true,
                    iconsMap = promotionDiscountUpgradeIcons,
                    iconHeight = view.context.getDimensionPixelSize(R.dimen.select_purchase_option_icon_height)
                )
            }
        }
    }

    class SimpleRenderer(parent: ViewGroup, priceFormatter: (priceDetails: PriceDetails) -> String) :
        Renderer(parent, R.layout.layout_purchase_option_simple, priceFormatter) {

        override fun render(
            priceDetails: PriceDetails,
            fullPrice: PriceDetails?,
            promotionDiscount: PromotionDiscount?,
            promotionDiscount2: PromotionDiscount?,
            promotionDiscountUpgradeIcons: Map<String, Drawable>?,
            promoCode: String?
        ) {
            // Only the plain price is shown; the discount, promocode and icon arguments are all
            // ignored.
            actualPriceView.text = priceFormatter(priceDetails)
        }
    }
}
