/*
 * Defines the offer variants that the EST snippet docks. Each one inflates its own layout into the
 * given parent when constructed. Each also exposes a background for the focused state.
 */
package ru.syreno.tv.hd.presentation.episodes.presenter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.inflate
import ru.syreno.zeasn.tv.R

sealed class OfferPresenter(parent: ViewGroup, layoutId: Int) {

    /**
     * Inflated in the base constructor, so subclass properties that look up child views can use it
     * immediately.
     */
    val view: View = parent.inflate(layoutId)
    abstract val background: Drawable?

    class WithDiscountOfferPresenter(parent: ViewGroup) :
        OfferPresenter(parent, R.layout.hd_layout_snippet_episode_est_offer_with_discount) {

        val actualPrice = view.findViewById<TextView>(R.id.offerActualPrice)
        val fullPrice = view.findViewById<TextView>(R.id.offerFullPrice)
        val description = view.findViewById<TextView>(R.id.offerDescription)

        // A null background means the dock stays without a background even while focused.
        override val background: Drawable?
            get() = null
    }

    class WithCashback(parent: ViewGroup) :
        OfferPresenter(parent, R.layout.hd_layout_snippet_episode_est_offer_with_cashback) {

        /**
         * Created on first read and then reused, so every focus change applies the same drawable;
         * only this variant returns a background.
         */
        override val background by lazy { BadgeDrawableFactory.createPrimaryGradient() }
    }

    class SimpleOfferPresenter(parent: ViewGroup) :
        OfferPresenter(parent, R.layout.hd_layout_snippet_episode_est_offer_simple) {

        @Suppress("unused")
        val actualPrice = view.findViewById<TextView>(R.id.offerActualPrice)

        override val background: Drawable?
            get() = null
    }
}
