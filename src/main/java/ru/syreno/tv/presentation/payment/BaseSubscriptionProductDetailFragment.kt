/*
 * Shows a poster-style subscription detail screen. After the view is created it binds view
 * references, observes promoOption and logos on the view lifecycle, then asks the view model to
 * load the promo. Promo texts fill the title, the subtitle and an optional advantages block, and
 * logos fill two or three poster slots. onDestroyView nulls every view reference, so the safe
 * calls in the callbacks do nothing once the view is gone.
 */
package ru.syreno.tv.presentation.payment

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.payment.SubscriptionPromo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.syreno.domain.viewmodel.SubscriptionProductDetailViewModel
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

/**
 * Подписочный экран с изображениями постеров
 */
abstract class BaseSubscriptionProductDetailFragment : BaseFragment() {

    abstract val viewModel: SubscriptionProductDetailViewModel

    /**
     * Built lazily on first access rather than when the fragment is constructed, using
     * android.R.id.content as the container.
     */
    val fragmentHost by lazy {
        createParentFragmentHost(android.R.id.content)
    }

    /**
     * The view references are nullable because they are valid only between onViewCreated and
     * onDestroyView.
     */
    var posterImage0: ImageView? = null
    var posterImage1: ImageView? = null
    var posterImage2: ImageView? = null
    var purchaseTitleView: TextView? = null
    var purchaseSubtitleView: TextView? = null
    var subscriptionTitleView: TextView? = null
    var subscriptionPromosDock: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subscription_product_detail, container, false)

    override fun onDestroyView() {
        super.onDestroyView()

        posterImage0 = null
        posterImage1 = null
        posterImage2 = null
        purchaseTitleView = null
        purchaseSubtitleView = null
        subscriptionTitleView = null
        subscriptionPromosDock = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        posterImage0 = view.findViewById(R.id.poster0Image)
        posterImage1 = view.findViewById(R.id.poster1Image)
        posterImage2 = view.findViewById(R.id.poster2Image)
        purchaseTitleView = view.findViewById(R.id.purchaseTitleText)
        purchaseSubtitleView = view.findViewById(R.id.purchaseSubtitleText)
        subscriptionTitleView = view.findViewById(R.id.subscriptionTitleText)
        subscriptionPromosDock = view.findViewById(R.id.subscriptionPromosDock)

        // Observing with viewLifecycleOwner drops these observers with the view, so a recreated
        // view registers fresh ones without duplicates.
        viewModel.promoOption.observe(viewLifecycleOwner) { renderUiState(it?.content) }
        viewModel.logos.observe(viewLifecycleOwner) { state -> state?.content?.let(::onImagesChanged) }

        // This runs on every view creation, so a recreated view starts a new promo load.
        viewModel.loadPromo()
    }

    /**
     * Null means nothing is loaded yet and is ignored.
     */
    private fun renderUiState(detail: SubscriptionPromo?) {
        if (detail != null) onDataLoaded(detail)
    }

    private fun onDataLoaded(data: SubscriptionPromo) {
        // Offer text and subtext are applied on each load, whether or not there is a promo list.
        purchaseTitleView?.text = data.texts.offerText
        purchaseSubtitleView?.text = data.texts.offerSubtext

        // The promo block appears only when the promo texts have a list.
        if (data.texts.promoList != null) {
            // The advantages heading is a fixed string resource, not taken from the promo data.
            subscriptionTitleView?.text = getString(R.string.subscription_unavailable_advantages)
            subscriptionPromosDock?.addView(LayoutInflater.from(requireContext()).run {
                inflate(R.layout.subscription_item_detail, subscriptionPromosDock, false)
                    .also {
                        it.findViewById<TextView>(R.id.subscriptionNameText).text = ""
                        // Example: the list ["A", "B"] becomes "• A.\n• B", so every item except
                        // the last ends with a period.
                        it.findViewById<TextView>(R.id.subscriptionOffersText).text =
                            data.texts.promoList.joinToString(prefix = "• ", separator = ".\n• ")
                    }
            })
            subscriptionPromosDock?.addView(LayoutInflater.from(requireContext()).run {
                inflate(R.layout.subscription_item_detail, subscriptionPromosDock, false)
                    .also {
                        it.findViewById<TextView>(R.id.subscriptionNameText).text = ""
                        it.findViewById<TextView>(R.id.subscriptionOffersText).text =
                            data.texts.promoList.joinToString(prefix = "• ", separator = ".\n• ")
                    }
            })
        }
    }

    /**
     * Two drawables fill slots 1 and 2 and leave slot 0 as it was; three fill all slots in order.
     * Any other count, including an empty list, throws IllegalStateException.
     */
    private fun onImagesChanged(it: List<Drawable>) {
        when (it.size) {
            2 -> {
                posterImage1?.setImageDrawable(it[0])
                posterImage2?.setImageDrawable(it[1])
            }
            3 -> {
                posterImage0?.setImageDrawable(it[0])
                posterImage1?.setImageDrawable(it[1])
                posterImage2?.setImageDrawable(it[2])
            }
            else -> error("Illegal state")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
