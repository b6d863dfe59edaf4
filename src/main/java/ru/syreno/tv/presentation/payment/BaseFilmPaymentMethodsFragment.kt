/*
 * Builds the film payment-methods screen, which shows a price block above the payment buttons.
 * renderPrice picks one PriceRenderer from the promocode, the promotion discount type and the
 * cashback option, then inflates that renderer's layout into the price dock held by
 * pricePresenter. onViewCreated must assign pricePresenter before any render, because the property
 * is lateinit. It renders once immediately and then again on every payment state the activity view
 * model emits. The button overrides swap the method list for a single confirm button when a
 * promocode makes the price zero, and offer promocode input only before any activation result
 * exists.
 */
package ru.syreno.tv.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes

import app.animation.ButtonItem
import app.animation.ButtonProvider
import app.tv.ui.BasePaymentMethodsFragment
import app.tv.ui.ProfileBalanceViewHolder
import app.callbacks2.PaymentState2 as PaymentState

import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.utils.getCashbackPriceDetails
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.domain.viewmodel.FilmPaymentMethodsViewModel
import ru.syreno.tv.utils.inflate
import ru.syreno.zeasn.tv.R

abstract class BaseFilmPaymentMethodsFragment :
    BasePaymentMethodsFragment<FilmPurchaseOption, FilmPaymentMethodsViewModel, FilmPaymentActivityViewModel>() {

    /**
     * Wraps the priceDock view group and the view model's price formatter; set in onViewCreated
     * and read by every renderPrice call.
     */
    lateinit var pricePresenter: ProfileBalanceViewHolder

    @StringRes
    override val cardTitleRes = R.string.payment_action_pay_by_card

    @StringRes
    override val newCardTitleRes = R.string.payment_action_pay_by_new_card

    @StringRes
    override val inAppTitleRes = R.string.payment_action_pay_by_in_app

    override fun renderPaymentMethods(paymentMethods: List<PaymentState>?) {
        // Passing null as the payment state makes this render use the price from the purchase
        // option and session alone, the same values as the initial render in onViewCreated.
        val (actualPrice, vcDiscount, discount) = activityViewModel.calculatePriceDetails(methodsViewModel.purchaseOption, methodsViewModel.paymentSession, null)
        renderPrice(actualPrice, vcDiscount, discount, methodsViewModel.cashbackOption)
        super.renderPaymentMethods(paymentMethods)
    }

    fun renderPrice(
        actualPrice: PriceDetails,
        vcDiscount: PromotionDiscount?,
        discount: PromotionDiscount?,
        cashbackOption: CashbackOption?
    ) {
        // Any option other than SAVE_UP counts as spending, including a null option.
        val spendCashback = cashbackOption != CashbackOption.SAVE_UP
        val priceWithCashBack = if (vcDiscount != null) {
            methodsViewModel.purchaseOption.getCashbackPriceDetails(vcDiscount)
        } else {
            null
        }
        val baseDiscountPrice = if (spendCashback && priceWithCashBack != null) {
            priceWithCashBack
        } else {
            actualPrice
        }
        val presenter = pricePresenter
        val fullPrice = methodsViewModel.purchaseOption.priceDetails
        val promocode = methodsViewModel.paymentSession?.promocode
        val discountIcons = activityViewModel.getDiscountIcons().orEmpty()
        // The cashback amount being spent is the full price minus the cashback price, so a full
        // price of 399 and a cashback price of 299 give 100. It is non-null exactly when
        // vcDiscount is.
        val spentCashback = if (priceWithCashBack != null) {
            methodsViewModel.purchaseOption.priceDetails - priceWithCashBack
        } else {
            null
        }
        // Clearing first makes each repeated render replace the previous price view instead of
        // stacking another one below it.
        presenter.root.removeAllViews()
        // The branch order sets precedence: an active promocode wins over any discount. A
        // CASH_BACK discount always has a non-null spentCashback, so the save-up branch is reached
        // only when spendCashback is false.
        val priceRenderer = when {
            promocode != null -> PriceRenderer.PromocodePriceRenderer(baseDiscountPrice, fullPrice, promocode)
            vcDiscount != null && vcDiscount.actionType == DiscountActionType.DISCOUNT -> PriceRenderer.DiscountPriceRenderer(baseDiscountPrice, fullPrice, vcDiscount, discountIcons)
            vcDiscount?.actionType == DiscountActionType.CASH_BACK && spendCashback && spentCashback != null -> PriceRenderer.SpendCashback(baseDiscountPrice, fullPrice, spentCashback)
            vcDiscount?.actionType == DiscountActionType.CASH_BACK -> PriceRenderer.SaveUpCashback(baseDiscountPrice, vcDiscount, discount, discountIcons)
            else -> PriceRenderer.SimplePriceRenderer(baseDiscountPrice)
        }
        val root = presenter.root
        val priceFormatter = presenter.priceFormatter
        val view = root.inflate(priceRenderer.layoutRes)
        // Every renderer's layout must contain actualPriceText, because it is filled here before
        // the renderer binds its own fields.
        view.findViewById<TextView>(R.id.actualPriceText).text = priceFormatter(priceRenderer.priceDetails)
        priceRenderer.bindView(view, priceFormatter)
        presenter.root.addView(view)
    }

    override fun createButtons(paymentMethods: List<PaymentState>?, showOther: Boolean): List<ButtonProvider>? {
        val paymentSession = methodsViewModel.paymentSession
        return when {
            // The null-safe chain compared with true treats a missing session, activation result
            // or discounted price as "not free". Only a discounted price that is exactly zero
            // yields the confirm button.
            paymentSession?.activatePromocodeResult?.priceWithDiscountDetails?.isZero() == true -> {
                val builder = ButtonItem.ButtonBuilder(null)
                builder.textRes = R.string.payment_action_confirm_promocode
                builder.onClick = {
                    val paymentMethodsViewModel = methodsViewModel
                    paymentMethodsViewModel.completePayment()
                    val stat = paymentMethodsViewModel.filmPaymentStat
                    stat.reporter.reportEventWithPairs(
                        "P:ConfirmPromocod\u0435Click",
                        *stat.filmParams(paymentMethodsViewModel.filmInfo.filmId, paymentMethodsViewModel.purchaseOption)
                    )
                }
                listOf(builder)
            }

            else -> {
                // In every other case the base class builds the usual payment-method buttons.
                super.createButtons(paymentMethods, showOther)
            }
        }
    }

    /**
     * The promocode input button appears only while no promocode activation result exists.
     * Returning null leaves the "other" slot empty.
     */
    override fun createOtherButton(errorState: PaymentState.ErrorState): ButtonProvider? {
        return if (methodsViewModel.paymentSession?.activatePromocodeResult == null) {
            val builder = ButtonItem.ButtonBuilder(null)
            builder.textRes = R.string.payment_action_input_promocode
            builder.onFocus = createFocusListener(errorState)
            builder.onClick = {
                methodsViewModel.trackPromocodeInput()
            }
            builder
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pricePresenter =
            ProfileBalanceViewHolder(view.findViewById<ViewGroup>(R.id.priceDock), methodsViewModel.priceFormatter)

        // Re-renders the price on each emitted payment state. EmptyState forces SPEND, so for that
        // state any cashback is shown as spent, whatever option the user chose.
        observe(activityViewModel.paymentStateLiveData) { paymentState ->
            val (actualPrice, vcDiscount, discount) = activityViewModel.calculatePriceDetails(methodsViewModel.purchaseOption, methodsViewModel.paymentSession, paymentState)
            renderPrice(
                actualPrice,
                vcDiscount,
                discount,
                if (paymentState is PaymentState.EmptyState) CashbackOption.SPEND else methodsViewModel.cashbackOption
            )
            // Only this observer path writes the computed price back into the session; the initial
            // render does not.
            methodsViewModel.paymentSession?.actualPriceDetails = actualPrice
        }
        // Initial render happens after pricePresenter is assigned, so renderPrice can read it, and
        // before super.onViewCreated.
        val (actualPrice, vcDiscount, discount) = activityViewModel.calculatePriceDetails(methodsViewModel.purchaseOption, methodsViewModel.paymentSession, null)
        renderPrice(actualPrice, vcDiscount, discount, methodsViewModel.cashbackOption)
        super.onViewCreated(view, savedInstanceState)
        val paymentMethodsViewModel = methodsViewModel
        val stat = paymentMethodsViewModel.filmPaymentStat
        // The page-view analytics event is sent once per view creation, after the base setup.
        stat.reporter.reportEventWithPairs(
            "P:PayPageView",
            *stat.filmParams(paymentMethodsViewModel.filmInfo.filmId, paymentMethodsViewModel.purchaseOption)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_film_payment_methods, container, false)
    }
}
