/*
 * Shows the poster, a price line and a summary for the film purchase option held by
 * productViewModel. The prices come from activityViewModel. After the views are bound, the price
 * line is built once from the current payment state. It is then rebuilt on every change of
 * paymentStateLiveData, so a newly chosen card can change the shown price and discount. Subclasses
 * supply both view models, and both must be usable by the time onViewCreated runs.
 */
package ru.syreno.tv.presentation.payment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import images.withImageSizeSpec
import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.MonetizationModel
import app.android.res.dpToPx
import app.android.res.getColorCompat
import app.android.res.getSpPixelSize
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.domain.viewmodel.FilmProductDetailViewModel
import ru.syreno.tv.utils.buildDiscountIcons
import ru.syreno.tv.utils.buildPriceText
import ru.syreno.tv.utils.loadImage
import ru.syreno.zeasn.tv.R
import app.callbacks2.PaymentState2 as PaymentState
import ui.overlay.BaseFragment

/**
 * Базовое отображение информации о покупке контента
 */
abstract class BaseFilmProductDetailFragment : BaseFragment() {

    /**
     * Supplies the purchase option, film info, payment session and price formatter that are read
     * while binding.
     */
    abstract val productViewModel: FilmProductDetailViewModel

    /**
     * Holds the shared payment state and computes price details and discount icons for that state.
     */
    abstract val activityViewModel: FilmPaymentActivityViewModel

    /**
     * Bound in onViewCreated. Reading these views earlier throws, because they are lateinit.
     */
    lateinit var posterImage: ImageView
    lateinit var productText: TextView
    lateinit var summaryText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_film_product_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        posterImage = view.findViewById(R.id.posterImage)
        productText = view.findViewById(R.id.productText)
        summaryText = view.findViewById(R.id.summaryText)

        // Only the price line follows the state. The poster and summary below are set once per
        // view.
        observe(activityViewModel.paymentStateLiveData) { state ->
            val context = productText.context
            productText.text = buildProductText(context, state)
        }
        // The value may still be null here, and buildProductText accepts a null state.
        val state = activityViewModel.paymentStateLiveData.value
        // If there is no film info or no poster URL, loadImage receives null.
        posterImage.loadImage(productViewModel.filmInfo?.posterUrl?.withImageSizeSpec("460x690"))
        val context = productText.context
        productText.text = buildProductText(context, state)
        // Example: EST with isMovie true gives the movie text, EST with isMovie false gives the
        // series text, and TVOD gives its own text. EST with null film info, or any other model,
        // sets the text to null.
        summaryText.text = when {
            productViewModel.purchaseOption.monetizationModel == MonetizationModel.EST && productViewModel.filmInfo?.isMovie == true ->
                getString(R.string.payment_product_movie_est_summary)

            productViewModel.purchaseOption.monetizationModel == MonetizationModel.EST && productViewModel.filmInfo?.isMovie == false ->
                getString(R.string.payment_product_series_est_summary)

            productViewModel.purchaseOption.monetizationModel == MonetizationModel.TVOD ->
                getString(R.string.payment_product_tvod_summary)

            else -> null
        }
    }

    /**
     * Builds "label, price" for the option. Example: a TVOD option whose price details carry a
     * DISCOUNT action gives the TVOD label, a comma, the price text built from the list and actual
     * details, and then the discount icons.
     */
    fun buildProductText(context: Context, state: PaymentState?): SpannableStringBuilder =
        SpannableStringBuilder().also { sb ->
            val prefixTextId = when (productViewModel.purchaseOption.monetizationModel) {
                MonetizationModel.EST -> R.string.payment_product_est
                MonetizationModel.TVOD -> R.string.payment_product_tvod
                else -> null
            }
            // Other monetization models get no label and no comma, so the text starts with the
            // price.
            if (prefixTextId != null) {
                sb.append(getString(prefixTextId)).append(", ")
            }
            // first holds the actual price details for this state. second holds the discount
            // action, if any, and its type picks the branch below. details holds the option's own
            // price details.
            val priceDetails = activityViewModel.calculatePriceDetails(
                purchaseOption = productViewModel.purchaseOption,
                selectedSession = productViewModel.paymentSession,
                paymentCardState = state
            )
            val details = productViewModel.purchaseOption.priceDetails
            val actualDetails = priceDetails.first
            when (priceDetails.second?.actionType) {

                // Cash back formats only the option's own details, so actualDetails is not used in
                // this branch.
                DiscountActionType.CASH_BACK -> {
                    val priceText = productViewModel.priceFormatter(details)
                    sb.append(priceText)
                }

                DiscountActionType.DISCOUNT -> {
                    val priceText = buildPriceText(
                        productViewModel.priceFormatter,
                        details,
                        actualDetails,
                        context.getSpPixelSize(2.0f),
                        context.getColorCompat(R.color.orange_80)
                    )
                    sb.append(priceText)
                    // second cannot be null here, because its actionType matched DISCOUNT.
                    val discountIconText = priceDetails.second!!.buildDiscountIcons(
                        activityViewModel.getDiscountIcons(),
                        false,
                        context.dpToPx(13.0f),
                        context.dpToPx(6.0f),
                        context.dpToPx(10.0f)
                    )
                    // The icon builder may return null, and then the line ends after the price.
                    if (discountIconText != null) {
                        sb.append(discountIconText)
                    }
                }

                else -> {
                    // A null action or any other type gets the same price text as a discount, but
                    // without icons.
                    val priceText = buildPriceText(
                        productViewModel.priceFormatter,
                        details,
                        actualDetails,
                        context.getSpPixelSize(2.0f),
                        context.getColorCompat(R.color.orange_80)
                    )
                    sb.append(priceText)
                }
            }
        }

}
