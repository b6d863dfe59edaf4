/*
 * Binds a PurchaseCard into one bundle tile. The constructor sizes the image container once, using
 * the big or regular dimensions. Each bind call then fills the shared fields and resets the
 * discount views. For a FilmCard that has a fullPrice, it shows the struck-out full price and
 * badges and colours the actual price orange. Child views are looked up lazily on first access and
 * cached for later binds.
 */
package ru.syreno.tv.presentation.payment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.android.res.getDimensionPixelSize
import app.android.res.getSpPixelSize
import app.tv.ui.PurchaseCard
import ru.syreno.tv.presentation.base.view.BadgesView
import ru.syreno.tv.utils.SlantedUnderlineSpan
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

class BundleItemPresenter(bundleView: View, isBig: Boolean) {

    /**
     * Each lookup runs once, on first access, against the bundleView passed to the constructor;
     * later binds reuse the cached view.
     */
    val image: ImageView by lazy { bundleView.findViewById(R.id.image) }
    val title: TextView by lazy { bundleView.findViewById(R.id.title) }
    val actualPriceText: TextView by lazy { bundleView.findViewById(ru.syreno.zeasn.tv.R.id.actualPriceText) }
    val fullPriceText: TextView by lazy { bundleView.findViewById(ru.syreno.zeasn.tv.R.id.fullPriceText) }
    val discountBadges: BadgesView by lazy { bundleView.findViewById(ru.syreno.zeasn.tv.R.id.discountBadges) }
    val description: TextView by lazy { bundleView.findViewById(ru.syreno.zeasn.tv.R.id.description) }

    init {
        bundleView.findViewById<View>(ru.syreno.zeasn.tv.R.id.imageContainer).apply {
            // If the container has no layout params yet, it keeps its layout size and nothing is
            // resized.
            layoutParams?.let { params ->
                params.width = bundleView.context.getDimensionPixelSize(
                    if (isBig) R.dimen.bundle_image_width_big else R.dimen.bundle_image_width
                )
                params.height = bundleView.context.getDimensionPixelSize(
                    if (isBig) R.dimen.bundle_image_height_big else R.dimen.bundle_image_height
                )
                // Assigning the params back is what makes the view pick up the new width and
                // height.
                layoutParams = params
            }
        }
    }

    fun bind(item: PurchaseCard) {
        image.setImageDrawable(item.image)
        title.setText(item.title)

        actualPriceText.setTextOrHide(item.price)
        description.setTextOrHide(item.description)

        // Both are hidden before each bind, so a card without a full price never shows the
        // previous card's struck price or badges.
        fullPriceText.setVisible(false)
        discountBadges.setVisible(false)

        (item as? PurchaseCard.FilmCard)?.let { card ->
            card.fullPrice?.let { price ->
                fullPriceText.setVisible(true)
                discountBadges.setVisible(true)
                // The full price gets a slanted underline with a 3sp stroke in orange_80. The span
                // is exclusive at both ends, so it covers exactly the price text.
                fullPriceText.text = SpannableStringBuilder().append(
                    price,
                    SlantedUnderlineSpan(
                        fullPriceText.context.getSpPixelSize(3f),
                        ContextCompat.getColor(fullPriceText.context, R.color.orange_80),
                    ),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                discountBadges.badges = card.discountIcons
                // A discounted film shows its actual price in orange. A FilmCard with no fullPrice
                // gets white instead.
                actualPriceText.setTextColor(ContextCompat.getColor(actualPriceText.context,R.color.orange))
            } ?: run { actualPriceText.setTextColor(ContextCompat.getColor(actualPriceText.context,R.color.white)) }
        }
    }
}
