/*
 * Drives the small labels drawn over a content snippet: favorite, top-10 logo, ratings, and a
 * purchase label that is either a subscription badge or a price. Views are bound through
 * viewBinding, and the three subscription badge layouts are inflated on demand into the shared
 * subscriptionLabel container. bindPurchase is the entry point for the purchase label: it hides
 * both purchase views first, then picks a subscription badge or a price by the watching option's
 * type.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import app.android.res.formatDurationHoursDays as formatDurationShort
import app.android.res.getColorCompat
import app.android.res.getSpPixelSize
import app.error.SubscriptionGroups
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.base.WatchingOptionType
import ru.syreno.tv.hd.utils.RatingViews
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.setVisible
import ru.syreno.view.binding.ViewBindingHolder
import ru.syreno.view.binding.viewBinding
import ru.syreno.zeasn.tv.R
import watchoption.WatchingOption

internal class SnippetLabelPresenter(override val view: View) : ViewBindingHolder {
    companion object {
        /**
         * Inflates the badge layout without attaching it, then adds it to group explicitly; if the
         * layout has a subscriptionPlus child, that child gets the lazily built plusBackground,
         * otherwise the lookup is null and nothing is set.
         */
        private fun inflateSubscriptionLabel(presenter: SnippetLabelPresenter, group: ViewGroup, @LayoutRes resId: Int): View {
            val view = group.inflateLayout(resId, attachToRoot = false)
            view.findViewById<View?>(R.id.subscriptionPlus)?.background = presenter.plusBackground

            group.addView(view)
            return view
        }
    }

    //region Bindings
    val tvodLabel by viewBinding<TextView>(R.id.tvodLabel)
    private val priceLabel by viewBinding<TextView>(R.id.priceLabel)
    private val ratingLabel by viewBinding<TextView>(R.id.ratingLabel)
    private val ratingLabelTop250 by viewBinding<TextView>(R.id.ratingLabelTop250)
    private val favoriteLabel by viewBinding<ImageView>(R.id.favoriteLabel)
    private val top10LogoImage by viewBinding<ImageView>(R.id.top10LogoImage)
    val subscriptionLabel by viewBinding<ViewGroup>(R.id.subscriptionLabel)
    //endregion

    //region Lazy views
    private val plusSubscriptionLabel by lazyNoSync { inflateSubscriptionLabel(this, subscriptionLabel, R.layout.hd_layout_label_subscription_plus) }
    private val superSubscriptionLabel by lazyNoSync { inflateSubscriptionLabel(this, subscriptionLabel, R.layout.hd_layout_label_subscription_super) }
    private val premiumSubscriptionLabel by lazyNoSync { inflateSubscriptionLabel(this, subscriptionLabel, R.layout.hd_layout_label_subscription_premium) }
    //endregion

    //region Lazy drawables
    private val plusBackground by lazyNoSync {
        val resources = view.context.resources
        BadgeDrawableFactory.createSecondaryRoundedDrawable(
            resources.getDimensionPixelOffset(R.dimen.hd_snippet_label_plus_corner_radius)
        )
    }
    //endregion

    // Formats the count only when it does not exceed the given limit
    fun bindCount(count: Int?, maxCount: Int): String? {
        // A null count or one above maxCount yields null; for example, count 5 with maxCount 3
        // returns null, while count 3 is passed to the formatter.
        val displayCount = count?.takeIf { it <= maxCount }
        return displayCount?.let { formatDurationShort(view.context, it, false) }
    }

    fun setFavoriteVisible(visible: Boolean) {
        favoriteLabel.isVisible = visible
    }

    fun setTop10LogoVisible(visible: Boolean) {
        top10LogoImage.setVisible(visible)
    }

    fun bindRating(rating: Float?) {
        RatingViews.setRatingBackground(ratingLabel, rating)
    }

    fun bindRatingTop250(rating: Float?) {
        RatingViews.setFormattedRating(ratingLabelTop250, rating)
    }

    /**
     * details is the price to show and priceDetails the optional discount; both colour arguments
     * receive the same white_50 colour.
     */
    private fun bindPrice(details: PriceDetails, priceDetails: PriceDetails?, forMultiple: Boolean, priceFormatter: (PriceDetails) -> String?) = with(priceLabel) {
        val textColor = context.getColorCompat(R.color.white_50)
        val textSize = context.getSpPixelSize(1.5f)

        RatingViews.setPriceText(this, priceFormatter, details, priceDetails, forMultiple, textSize, textColor, textColor)
    }

    fun bindPurchase(watchingOption: WatchingOption?, priceFormatter: ((PriceDetails) -> String?)?) {
        // Both purchase views are hidden first, so a reused view keeps no label from its previous
        // binding and every early return leaves nothing shown.
        subscriptionLabel.setVisible(false)
        priceLabel.setVisible(false)

        if (watchingOption == null || watchingOption.purchased || priceFormatter == null) return

        when (watchingOption.type) {
            WatchingOptionType.SUBSCRIPTION -> {
                // Any subscription in the plus or kinopoisk groups maps to PLUS; an unmatched
                // value returns with the container still hidden.
                val type = when (watchingOption.subscription) {
                    in SubscriptionGroups.plusGroup, in SubscriptionGroups.kinopoiskGroup -> SubscriptionLabelType.PLUS
                    "YA_PLUS_SUPER" -> SubscriptionLabelType.SUPER
                    "YA_PREMIUM" -> SubscriptionLabelType.PREMIUM
                    else -> null
                } ?: return

                // Exactly one badge is made visible before the container itself is shown.
                plusSubscriptionLabel.setVisible(type == SubscriptionLabelType.PLUS)
                superSubscriptionLabel.setVisible(type == SubscriptionLabelType.SUPER)
                premiumSubscriptionLabel.setVisible(type == SubscriptionLabelType.PREMIUM)
                subscriptionLabel.setVisible(true)
            }

            WatchingOptionType.PAID -> {
                val details = watchingOption.priceDetails ?: return
                bindPrice(details, watchingOption.discountPriceDetails, forMultiple = false, priceFormatter = priceFormatter)
            }

            WatchingOptionType.PAID_MULTIPLE -> {
                // Multiple options show their minimum price with forMultiple set; missing details
                // return with the price label still hidden.
                val details = watchingOption.minimumPriceDetails ?: return
                bindPrice(details, watchingOption.discountPriceDetails, forMultiple = true, priceFormatter = priceFormatter)
            }

            else -> return
        }
    }
}
