/*
 * Shows the price breakdown of a bundle made of a film and a subscription. Once the view exists,
 * the fragment looks up its text views and wraps the two item views in presenters. It then has the
 * view model load the poster, the subscription image and the discount icons, posting the result
 * into resultLiveData. The observer builds a film card and a subscription card from the loaded
 * images and fills the total, discount and discounted-total rows from the view model's prices. The
 * discount row depends on whether the bundle gives a price discount or cashback. Subclasses supply
 * the view model.
 */
package ru.syreno.tv.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.images.loadImages
import app.tv.ui.PurchaseCard
import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.MonetizationModel
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.utils.getCashbackPriceDetailsForBundle
import ru.syreno.domain.viewmodel.BundleProductDetailViewModel
import ru.syreno.tv.utils.createPlusLabelDrawable
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

abstract class BaseBundleProductDetailFragment : BaseFragment() {

    /**
     * The drawable is built on first use and shown only when no subscription image was loaded;
     * because it calls requireContext, it must not be read before the fragment is attached.
     */
    private val subscriptionDrawable by lazy { createPlusLabelDrawable(requireContext()) }

    lateinit var totalCost: TextView
    lateinit var discount: TextView
    lateinit var totalCostText: TextView
    lateinit var discountText: TextView
    lateinit var totalCostWithDiscount: TextView

    lateinit var filmPresenter: BundleItemPresenter
    lateinit var subscriptionPresenter: BundleItemPresenter

    abstract val viewModel: BundleProductDetailViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        totalCost = view.findViewById(R.id.bundleTotalCost)
        totalCostText = view.findViewById(R.id.bundleTotalCostText)
        discount = view.findViewById(R.id.bundleDiscount)
        discountText = view.findViewById(R.id.bundleDiscountText)
        totalCostWithDiscount = view.findViewById(R.id.bundleTotalCostWithDiscount)
        filmPresenter = BundleItemPresenter(view.findViewById(R.id.filmBundleItem), true)
        subscriptionPresenter = BundleItemPresenter(view.findViewById(R.id.subscriptionBundleItem), true)

        // Either URL may be null, for example for a film without a poster or a subscription option
        // without promo images.
        val loadFilmImage = viewModel.filmInfo?.posterUrl
        val loadSubscriptionImage = viewModel.bundleData.subscriptionOption.promoImages?.imageUrl

        viewModel.loadAndPostState(
            loadImages(
                viewModel.imagesLoader,
                loadFilmImage,
                loadSubscriptionImage,
                viewModel.bundleData.discount.iconUrls
            ),
            viewModel.resultLiveData
        )

        observe(viewModel.resultLiveData) {
            it.content?.let { bundleImages ->
                val filmPrice = viewModel.purchaseOption.priceDetails
                val filmDiscountPrice = viewModel.bundleData.discount.priceDetails
                val subscriptionPrice = viewModel.price
                val summary = when (viewModel.purchaseOption.monetizationModel) {
                    MonetizationModel.EST -> getString(R.string.payment_product_movie_est_summary)
                    MonetizationModel.TVOD -> getString(R.string.payment_product_tvod_summary)
                    else -> null
                }
                // With a film price of 500 and a bundle price of 300, the card shows 300 with 500
                // as the full price; an equal or higher bundle price falls to the branch below.
                val filmCard = when {
                    filmPrice > filmDiscountPrice -> {
                        PurchaseCard.FilmCard(
                            bundleImages.poster,
                            viewModel.filmInfo?.title,
                            viewModel.priceFormatter(filmDiscountPrice),
                            summary,
                            viewModel.priceFormatter(filmPrice),
                            bundleImages.discounts
                        )
                    }
                    else -> {
                        // No discount: the film price takes the price slot and there is no full price
                        PurchaseCard.FilmCard(
                            bundleImages.poster,
                            viewModel.filmInfo?.title,
                            viewModel.priceFormatter(filmPrice),
                            summary,
                            null,
                            bundleImages.discounts
                        )
                    }
                }
                filmPresenter.bind(filmCard)
                val subscriptionCard = PurchaseCard.SubscriptionCard(
                    bundleImages.subscription ?: subscriptionDrawable,
                    getString(R.string.bundle_subscription_title, viewModel.bundleData.subscriptionOption.name),
                    viewModel.bundleData.subscriptionOption.offerText,
                    viewModel.bundleData.subscriptionOption.offerSubtext
                )
                subscriptionPresenter.bind(subscriptionCard)
                // This is the total before discount, film plus subscription: with 500 and 200 it
                // reads 700.
                totalCost.text = viewModel.priceFormatter(filmPrice + subscriptionPrice)
                // Visibility is reset on every emission before the discount type decides which
                // rows to show; the discount amount stays hidden unless a branch below turns it
                // on.
                discount.setVisibleOrInvisible(false)
                discountText.setVisibleOrInvisible(true)
                when (viewModel.bundleData.discount.actionType) {
                    DiscountActionType.DISCOUNT -> {
                        discount.setVisibleOrInvisible(true)
                        // The amount is the bundle price minus the film price, so with 300 and 500
                        // the discount reads -200.
                        discount.text = viewModel.priceFormatter(filmDiscountPrice - filmPrice)
                        discountText.text = viewModel.bundleData.discount.text
                    }
                    DiscountActionType.CASH_BACK -> {
                        // This is the difference between the cashback price for this bundle
                        // discount and the film price, or null when no cashback price is
                        // available.
                        val detailsDiscount = viewModel.purchaseOption.getCashbackPriceDetailsForBundle(
                            viewModel.bundleData.discount
                        )?.let {
                            it - filmPrice
                        }
                        // The amount is shown only when the user spends cashback and a difference
                        // exists; otherwise the total and discount rows are hidden, leaving just
                        // the discounted total.
                        if (viewModel.cashbackOption == CashbackOption.SPEND && detailsDiscount != null) {
                            discount.setVisibleOrInvisible(true)
                            discount.text = viewModel.priceFormatter(detailsDiscount)
                            discountText.text = discountText.context.getString(R.string.bundle_cashback)
                        } else {
                            totalCostText.setVisibleOrInvisible(false)
                            totalCost.setVisibleOrInvisible(false)
                            discountText.setVisibleOrInvisible(false)
                            discount.setVisibleOrInvisible(false)
                        }
                    }
                    else -> discountText.setVisibleOrInvisible(false)
                }
                // This row is set for every discount type: the bundle film price plus the
                // subscription, so 300 plus 200 gives 500.
                totalCostWithDiscount.text = viewModel.priceFormatter(filmDiscountPrice + subscriptionPrice)
            }
        }
    }

    /**
     * Inflates the layout whose views onViewCreated then looks up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bundle_product_detail, container, false)

    companion object {
        const val defaultValue = 0
    }

}
