/*
 * Builds the price button for one film purchase option. It picks one of four price renderers from
 * the option's promotion discounts and any applied promocode, and sets the title and description
 * from the monetization model. It then renders the prices, swaps the renderer's view into the
 * container, and wires up click and focus. Each renderer is created at most once per presenter and
 * reused by later bindButton calls.
 */
package ru.syreno.tv.presentation.payment.purchaseoption

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import app.content2.ContentUtils.findFirstAnyPaymentDiscount
import app.content2.ContentUtils.findMaxPriceDiscount
import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.tv.utils.scaleOnPressWithCallback
import ru.syreno.zeasn.tv.R

internal class SelectPurchaseOptionButtonPresenter(
    private val container: ViewGroup,
    private val priceFormatter: (PriceDetails) -> String
) {

    /**
     * Lazy, so a renderer is built only the first time a bind needs it. All four share the same
     * container and price formatter.
     */
    private val simpleRenderer = lazy { Renderer.SimpleRenderer(container, priceFormatter) }
    private val discountRenderer = lazy { Renderer.DiscountRenderer(container, priceFormatter) }
    private val cashbackRenderer = lazy { Renderer.Cashback(container, priceFormatter) }
    private val promocodeRenderer = lazy { Renderer.PromocodeRenderer(container, priceFormatter) }

    fun bindButton(
        option: FilmPurchaseOption,
        discountIcons: Map<String, Drawable>,
        appliedPromocode: String?,
        onClick: (FilmPurchaseOption) -> Unit,
    ) {
        // Both lookups are null when the option has no promotion discounts. Only anyDiscount
        // decides the renderer; paymentDiscount is just passed on to render.
        val anyDiscount = option.promotionDiscounts?.let { findMaxPriceDiscount(it) }
        val paymentDiscount = option.promotionDiscounts?.let { findFirstAnyPaymentDiscount(it) }

        // CASH_BACK and DISCOUNT win over a promocode. With no discount, or any other action type,
        // a non-null appliedPromocode selects the promocode renderer; otherwise the simple one is
        // used.
        val priceRenderer = when (anyDiscount?.actionType) {
            DiscountActionType.CASH_BACK -> cashbackRenderer.value
            DiscountActionType.DISCOUNT -> discountRenderer.value
            else -> if (appliedPromocode != null) {
                promocodeRenderer.value
            } else {
                simpleRenderer.value
            }
        }
            .apply {

                // Only EST gets the EST texts; every other model, including null, falls back to
                // the TVOD texts.
                if (option.monetizationModel == MonetizationModel.EST) {
                    titleView.setText(R.string.select_purchase_option_est)
                    descriptionView.setText(R.string.select_purchase_option_est_description)
                } else {
                    titleView.setText(R.string.select_purchase_option_tvod)
                    descriptionView.setText(R.string.select_purchase_option_tvod_description)
                }

                render(
                    option.priceDetails,
                    option.priceWithDiscountDetails,
                    anyDiscount,
                    paymentDiscount,
                    discountIcons,
                    appliedPromocode,
                )
            }

        // The container is cleared first because a reused renderer view may still be attached from
        // the previous bind, and Android refuses to add a view that already has a parent.
        container.removeAllViews()
        container.addView(priceRenderer.view)
        // Replaces the previous listener, so a click always reports the option from the latest
        // bind.
        container.setOnClickListener {
            onClick(option)
        }

        // Pressing scales the container by 1.08. The focus flag is forwarded to the chosen
        // renderer so it can restyle itself.
        container.scaleOnPressWithCallback(
            scale = 1.08f,
            callback = { _, hasFocus ->
                priceRenderer.setFocused(hasFocus)
            }
        )
    }
}
