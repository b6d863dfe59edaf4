/*
 * Drives the content card header: it finds the header's child views under the given root, wraps
 * the purchase dock in a PriceHolder, and animates visibility. The fader background is set at
 * construction, and every other view is looked up lazily on first access. Two public pending flags
 * let callers defer a reset. A flush call resets the header or background view only when its flag
 * is set, then clears the flag. fade dims or restores the whole root view independently of these
 * resets.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.hd.contentcard.PriceHolder
import ru.syreno.data.model.PriceDetails
import ru.syreno.tv.hd.presentation.base.presenter.BaseContentHeaderPresenter
import ru.syreno.tv.hd.utils.RatingViews
import ru.syreno.tv.utils.FADE_LEFT_BOTTOM_DRAWABLE
import ru.syreno.tv.utils.OvershootInterpolator
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.zeasn.tv.R

class HdContentHeaderPresenter(
        val view: View,
        val layoutId: Int,
        private val priceFormatter: (PriceDetails) -> String,
        val withDiscount: Boolean
    ) : BaseContentHeaderPresenter() {

    // Set when the header view needs a reset on the next flushHeaderAnimation() call
    var headerAnimationPending = false

    // Set when the background view needs a reset on the next flushBackgroundAnimation() call
    var backgroundAnimationPending = false

    /**
     * The background view is kept separate from the header, so each can be reset on its own.
     */
    val contentHeaderBackgroundView by lazy { view.findViewById<View>(R.id.contentHeaderBackground) }

    val contentHeaderView by lazy { view.findViewById<View>(R.id.contentHeader) }

    val logoImage by lazy { view.findViewById<ImageView>(R.id.contentHeaderLogoImage) }

    val titleText by lazy { view.findViewById<TextView>(R.id.contentHeaderTitleText) }

    val top250LogoImage by lazy { view.findViewById<ImageView>(R.id.top250LogoImage) }

    val top250PlaceText by lazy { view.findViewById<TextView>(R.id.top250PlaceText) }

    val top10LogoImage by lazy { view.findViewById<ImageView>(R.id.top10LogoImage) }

    val top10PlaceText by lazy { view.findViewById<TextView>(R.id.top10PlaceText) }

    val kpRatingTop250Container by lazy { view.findViewById<ViewGroup>(R.id.kpRatingTop250Container) }

    val kpRatingTop250Text by lazy {
        // The gradient is applied once, when the property is first read. Later reads reuse the
        // styled view.
        view.findViewById<TextView>(R.id.kpRatingTop250Text).also {
            RatingViews.applyTop250Gradient(it)
        }
    }

    val kpRatingTop250BigContainer by lazy { view.findViewById<ViewGroup>(R.id.kpRatingTop250BigContainer) }

    /**
     * This is the big variant, and it gets the same one-time gradient as the regular top-250 text.
     */
    val kpRatingTop250BigText by lazy {
        view.findViewById<TextView>(R.id.kpRatingTop250BigText).also {
            RatingViews.applyTop250Gradient(it)
        }
    }

    val kpRatingText by lazy { view.findViewById<TextView>(R.id.contentHeaderKpRatingText) }

    val kpRatingBigText by lazy { view.findViewById<TextView>(R.id.contentHeaderKpRatingBigText) }

    val userRatingText by lazy { view.findViewById<TextView>(R.id.contentHeaderUserRatingText) }

    val userRatingBigText by lazy { view.findViewById<TextView>(R.id.contentHeaderUserRatingBigText) }

    val yearsAndGenresText by lazy { view.findViewById<TextView>(R.id.contentHeaderYearsAndGenresText) }

    val durationOrSeasonsCountText by lazy { view.findViewById<TextView>(R.id.contentHeaderDurationOrSeasonsCountText) }

    val countriesText by lazy { view.findViewById<TextView>(R.id.contentHeaderCountriesText) }

    val ageRestrictionText by lazy { view.findViewById<TextView>(R.id.contentHeaderAgeRestrictionText) }

    val uhdLabel by lazy { view.findViewById<View>(R.id.contentHeaderUhdLabel) }

    val hdrLabel by lazy { view.findViewById<View>(R.id.contentHeaderHdrLabel) }

    val dolbyDigitalLabel by lazy { view.findViewById<View>(R.id.contentHeaderDolbyDigitalLabel) }

    val disclaimerText by lazy { view.findViewById<TextView>(R.id.contentHeaderDisclaimerText) }

    val shortDescriptionText by lazy { view.findViewById<TextView>(R.id.contentHeaderShortDescriptionText) }

    val tvodText by lazy { view.findViewById<TextView>(R.id.contentHeaderTvodText) }

    val subscriptionContainer by lazy { view.findViewById<View>(R.id.contentHeaderSubscriptionContainer) }

    val subscriptionTitle by lazy { view.findViewById<TextView>(R.id.contentHeaderSubscriptionTitle) }

    val subscriptionOfferText by lazy { view.findViewById<TextView>(R.id.contentHeaderSubscriptionOfferText) }

    val coverImage by lazy { view.findViewById<ImageView>(R.id.contentHeaderCoverImage) }

    val purchaseInfoPresenter by lazy {
        // The cast throws ClassCastException if the dock is not a ViewGroup. The price formatter
        // given to the constructor is passed straight to the holder.
        PriceHolder(
            view.findViewById<View>(R.id.contentHeaderPurchaseDock) as ViewGroup,
            priceFormatter,
        )
    }

    init {
        // Runs at construction, so the fader view must already be present under the root when this
        // presenter is created.
        view.findViewById<View>(R.id.contentHeaderFader).background =
            FADE_LEFT_BOTTOM_DRAWABLE
    }

    /**
     * With faded true the root animates to alpha 0.4, otherwise back to 1. Both run for 300 ms
     * with the overshoot interpolator.
     */
    fun fade(faded: Boolean) {
        if (faded) {
            // Cancelling the current Animation first keeps an earlier fade from running alongside
            // the new one.
            view.animation?.cancel()
            view.animateAlpha(
                alpha = 0.4F,
                duration = 300,
                interpolator = OvershootInterpolator.INSTANCE,
            )
        } else {
            view.animation?.cancel()
            view.animateAlpha(
                alpha = 1F,
                duration = 300,
                interpolator = OvershootInterpolator.INSTANCE,
            )
        }
    }

    /**
     * Calling this twice in a row resets the header only once, because the flag is cleared after
     * the first reset.
     */
    fun flushHeaderAnimation() {
        if (headerAnimationPending) {
            resetView(contentHeaderView)
            headerAnimationPending = false
        }
    }

    /**
     * Like flushHeaderAnimation, but for the background view and its own flag.
     */
    fun flushBackgroundAnimation() {
        if (backgroundAnimationPending) {
            resetView(contentHeaderBackgroundView)
            backgroundAnimationPending = false
        }
    }

    /**
     * Fades the view in; flushing the animation hides the view again.
     */
    fun animateIn(view: View) = show(view)

    /**
     * Both the view's Animation and its ViewPropertyAnimator are cancelled before alpha is set.
     * This stops a running animation from overwriting the zero alpha.
     */
    private fun resetView(view: View) {
        view.animation?.cancel()
        view.animate().cancel()
        view.alpha = 0f
    }
}
