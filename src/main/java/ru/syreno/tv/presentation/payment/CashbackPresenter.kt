package ru.syreno.tv.presentation.payment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.android.res.getDimensionPixelSize
import app.android.res.getDrawableCompat
import app.content.ProductOffer2
import app.tv.ui.ResultCallback
import ru.syreno.data.model.PriceDetails
import ru.syreno.tv.utils.SlantedUnderlineSpan
import ru.syreno.tv.utils.buildPlusAmountText
import ru.syreno.tv.utils.buildPromotionText
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

/**
 * Binds a ProductOffer2 into a discount offer view. priceFormatter turns each PriceDetails into
 * its display string.
 */
@Suppress("MemberVisibilityCanBePrivate")
class CashbackPresenter(
    val view: View,
    val priceFormatter: (price: PriceDetails) -> String
) : ResultCallback<ProductOffer2> {

    val image: ImageView by lazy { view.findViewById(R.id.image) }
    val title: TextView by lazy { view.findViewById(R.id.title) }
    val actualPriceText: TextView by lazy { view.findViewById(R.id.actualPriceText) }
    val fullPriceText: TextView by lazy { view.findViewById(R.id.fullPriceText) }
    val description: TextView by lazy { view.findViewById(R.id.description) }
    /**
     * Resources are resolved lazily, on first bind, from the view's context.
     */
    val bonusColor by lazy {
        ContextCompat.getColor(view.context, R.color.white_70)
    }
    val fullPriceStrokeColor by lazy {
        ContextCompat.getColor(view.context, R.color.orange_80)
    }
    val plusDrawable by lazy {
        // The drawable must exist, or the first bind throws. SRC_ATOP keeps the icon's shape and
        // alpha but paints it in the bonus color.
        getDrawableCompat(view.context, R.drawable.ic_plus_cashback)!!.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(bonusColor, BlendModeCompat.SRC_ATOP)
        }
    }
    val iconHeight by lazy {
        view.context.getDimensionPixelSize(R.dimen.discount_offer_icon_height)
    }
    val strokeWidth by lazy {
        view.context.getDimensionPixelSize(R.dimen.discount_offer_full_price_stroke_width)
    }

    init {
        view.setBackgroundResource(R.drawable.item_discount_offer_frame)
    }

    override fun onResult(option: ProductOffer2) {
        // Only OfferWithPoster is accepted here; any other ProductOffer2 throws
        // ClassCastException.
        val offer = option as ProductOffer2.OfferWithPoster
        image.setImageDrawable(offer.poster)
        title.text = offer.productTitle
        actualPriceText.setTextOrHide(priceFormatter(offer.actualPrice))

        val spendOffer = offer as? ProductOffer2.OfferWithPoster.SpendOffer
        val saveUpOffer = offer as? ProductOffer2.OfferWithPoster.SaveUpOffer

        // The crossed full price is shown only for spend offers.
        fullPriceText.setVisible(spendOffer != null)

        if (spendOffer != null) {
            fullPriceText.text = SpannableStringBuilder().append(
                priceFormatter(spendOffer.fullPrice),
                SlantedUnderlineSpan(strokeWidth, fullPriceStrokeColor),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Every icon slot gets the same tinted drawable; the lambda ignores both arguments.
            description.text = buildPlusAmountText(
                context = view.context,
                amount = spendOffer.bonuses,
                iconAreaDrawable = { _, _ -> plusDrawable },
                iconHeight = iconHeight,
                style = R.style.TvTextAppearance_DiscountOffer_Bonuses,
                textColor = bonusColor
            )
        } else if (saveUpOffer != null) {
            // Save-up offers show the promotion with its base discount and icons instead of a
            // bonus amount.
            description.text = buildPromotionText(
                promotion = saveUpOffer.discount,
                context = view.context,
                baseDiscount = saveUpOffer.baseDiscount,
                iconAreaDrawable = { _, _ -> plusDrawable },
                hasChange = true,
                images = saveUpOffer.discountIcons,
                iconHeight = iconHeight,
                style = R.style.TvTextAppearance_DiscountOffer_Bonuses,
                textColor = bonusColor
            )
        }
    }
}
