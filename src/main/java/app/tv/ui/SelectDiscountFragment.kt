/*
 * Base for discount selection screens that show offers with posters as buttons. Each offer becomes
 * a button whose text is either a bonus amount to spend or a save-up label, with a focus-state
 * badge icon and click and focus listeners tied to that offer. onViewCreated builds the presenter
 * from the discountItem view and the cashback price formatter, and the selection handler returns
 * that same presenter, so it exists only after the view is created.
 */
package app.tv.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import app.animation.ButtonItem
import app.content.ProductOffer2 as ProductOffer
import app.error.PluralsFormatter.getRussianQuantityString
import ru.syreno.domain.viewmodel.SelectCashbackViewModel
import ru.syreno.tv.presentation.payment.BaseSelectDiscountFragment
import ru.syreno.tv.presentation.payment.CashbackPresenter
import ru.syreno.tv.presentation.payment.BaseSelectDiscountFragmentOnClick as DiscountClickListener
import ru.syreno.tv.presentation.payment.BaseSelectDiscountFragmentOnFocus as DiscountFocusListener
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.applyTextAppearance
import ru.syreno.zeasn.tv.R

abstract class SelectDiscountFragment : BaseSelectDiscountFragment<ProductOffer.OfferWithPoster>() {

    /**
     * Held as a callback for any ProductOffer and narrowed to OfferWithPoster by the unchecked
     * cast in getSelectionHandler.
     */
    lateinit var discountPresenter: ResultCallback<ProductOffer>

    @Suppress("UNCHECKED_CAST")
    override fun getSelectionHandler(): ResultCallback<ProductOffer.OfferWithPoster> =
        discountPresenter as ResultCallback<ProductOffer.OfferWithPoster>

    @Suppress("UNCHECKED_CAST")
    override fun createButtonInfo(option: ProductOffer.OfferWithPoster): ButtonItem {
        option as ProductOffer.OfferWithPoster
        // OfferWithPoster has two subtypes, SpendOffer and SaveUpOffer, so else is the save-up one.
        val subtitle = when (option) {
            is ProductOffer.OfferWithPoster.SpendOffer -> {
                // getRussianQuantityString picks the plural form of the wallet balance for
                // option.bonuses, and the template joins it with the plus-amount-charged string.
                getString(
                    R.string.template_amount_text,
                    getRussianQuantityString(requireContext(), R.plurals.wallet_balance, option.bonuses),
                    getString(R.string.plus_amount_charged)
                )
            }
            else -> {
                getString(R.string.button_save_up_bonuses)
            }
        }
        val subtitleText = SpannableString(subtitle)
        // The style spans the whole subtitle, from 0 to its length, and being exclusive at both
        // ends it does not extend to text inserted at the edges.
        subtitleText.applyTextAppearance(
            requireContext(),
            R.style.TextAppearance_UIKit_Lead2_Medium,
            0,
            subtitleText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val buttonIcon =
            BadgeDrawableFactory.createFocusStateDrawable(
                requireContext(),
                R.dimen.button_corner_radius
            )
        val builder = ButtonItem.ButtonBuilder(null)
        builder.text = subtitleText
        builder.setIcon(buttonIcon)
        // Both listeners get this fragment, cast to the ProductOffer-typed base they accept, and
        // the offer this button stands for.
        builder.onClick(DiscountClickListener(this@SelectDiscountFragment as BaseSelectDiscountFragment<ProductOffer>, option))
        builder.onFocus(DiscountFocusListener(this@SelectDiscountFragment as BaseSelectDiscountFragment<ProductOffer>, option))
        return builder.build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        discountPresenter = CashbackPresenter(
            view.findViewById(R.id.discountItem),
            getCashbackViewModel().priceFormatter
        )
    }

    /**
     * Subclasses supply the cashback view model; onViewCreated reads it for its price formatter.
     */
    abstract fun getCashbackViewModel(): SelectCashbackViewModel
}
