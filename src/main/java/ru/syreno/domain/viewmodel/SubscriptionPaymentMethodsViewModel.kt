/*
 * Drives the choice of payment method for one subscription option. Cards come from the base
 * loader, and each user action navigates to the execution or new-card screen, then reports a
 * statistics event. All three navigate calls pass the same eight values in the same order, and
 * card payment appends the card as a ninth. For a gift promocode marked as prototype, card loading
 * first checks the user's subscriptions. If that check fails it raises
 * PaymentMethodIsNotNeededException, and handleError turns this into opening new-card payment.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.VisibleForTesting
import app.error.SubscriptionGroups
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.android.res.NavigationHelper
import app.android.res.Navigator
import app.callbacks2.PaymentMethodFilter
import app.callbacks2.PaymentState2
import subscription.SubscriptionSource
import java.util.Comparator
import ru.syreno.data.interactor.GetPaymentCardsInteractor
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SubscriptionPromocode
import ru.syreno.domain.stat.SubscriptionParams
import user.UserSubscription

class SubscriptionPaymentMethodsViewModel(
    subscriptionOption: SubscriptionOption,
    val filmInfo: FilmInfo?,
    referrer: FilmReferrer?,
    fromBlock: FromBlock?,
    paymentSubPage: PurchasePage?,
    private val contentPosition: ContentPosition?,
    private val promocode: SubscriptionPromocode?,
    private val gift: ValidGiftAction?,
    paymentMethodFilter: player2.ItemMatcher,
    private val userRepository: SubscriptionSource,
    getPaymentCardsInteractor: GetPaymentCardsInteractor,
    val subscriptionPaymentStat: SubscriptionParams,
    paymentMethodSorter: Comparator<PaymentState2>,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    attrNameReporter: Navigator? = null,
) : BasePaymentMethodsViewModel<SubscriptionOption>(
    subscriptionOption,
    referrer,
    fromBlock,
    paymentSubPage,
    paymentMethodFilter,
    getPaymentCardsInteractor,
    paymentMethodSorter,
    mainThreadScheduler,
    workThreadScheduler,
    attrNameReporter,
) {
    /**
     * A null card is passed by checkPurchase, so the execution screen may receive no card.
     */
    override fun payWithCard(card: PaymentCard?) {
        navigator?.let {
            NavigationHelper.navigate(
                it,
                "EXEC_SUBSCRIPTION_PAYMENT",
                args = *arrayOf(
                    option,
                    filmInfo,
                    filmReferrer,
                    fromBlock,
                    purchasePage,
                    contentPosition,
                    promocode,
                    gift,
                    card
                )
            )
        }
    }

    /**
     * Only a Gift promocode with isPrototype true goes through the subscription check. For
     * example, Gift with isPrototype false makes takeIf return null, so the elvis falls back to
     * the base loader, as it does for no promocode or any other kind.
     */
    override fun loadPaymentCards(): Observable<List<PaymentCard>> {
        return (promocode as? SubscriptionPromocode.Gift)
            ?.takeIf { it.isPrototype }
            ?.let {
                userRepository.subscriptionItems.flatMap { userSubscription: UserSubscription -> handleSubscription(userSubscription) }
            }
            ?: super.loadPaymentCards()
    }

    /**
     * If the user's subscription is not in the same group as this option's subscription, cards are
     * not loaded. The throw inside flatMap reaches the stream as an error, which handleError maps
     * to new-card payment.
     */
    fun handleSubscription(userSubscription: UserSubscription): Observable<List<PaymentCard>> {
        if (!SubscriptionGroups.includesSubscription(userSubscription, option.subscription)) {
            throw PaymentMethodIsNotNeededException()
        }
        return super.loadPaymentCards()
    }

    // With SBP as the only method the purchase is checked on the exec screen, with no card.
    fun checkPurchase() = payWithCard(null)

    /**
     * Returns true only after redirecting for PaymentMethodIsNotNeededException. Any other error,
     * or null, returns false so the caller keeps handling it.
     */
    override fun handleError(e: Throwable?): Boolean {
        return when (e) {
            is PaymentMethodIsNotNeededException -> {
                openNewCardPayment()
                true
            }

            else -> false
        }
    }

    /**
     * Same arguments as card payment but without a card.
     */
    override fun payInApp() {
        navigator?.let {
            NavigationHelper.navigate(
                it,
                "EXEC_SUBSCRIPTION_PAYMENT",
                args = *arrayOf(
                    option,
                    filmInfo,
                    filmReferrer,
                    fromBlock,
                    purchasePage,
                    contentPosition,
                    promocode,
                    gift
                )
            )
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    override fun openNewCardPayment() {
        navigator?.let {
            NavigationHelper.navigate(
                it,
                "NEW_CARD_SUBSCRIPTION_PAYMENT",
                args = *arrayOf(
                    option,
                    filmInfo,
                    filmReferrer,
                    fromBlock,
                    purchasePage,
                    contentPosition,
                    promocode,
                    gift
                )
            )
        }
    }

    /**
     * The base click handling runs first and the statistics event second. The event parameters
     * take the film id, null when there is no film info, together with the option.
     */
    override fun onPaymentCardClick(paymentCard: PaymentCard) {
        super.onPaymentCardClick(paymentCard)
        subscriptionPaymentStat.reporter.reportEventWithPairs(
            "P:SubPayByCardClick",
            *subscriptionPaymentStat.subscriptionParams(filmInfo?.filmId, option)
        )
    }

    /**
     * The in-app flow is started before the event is reported.
     */
    override fun onInAppPayClick() {
        payInApp()
        subscriptionPaymentStat.reporter.reportEventWithPairs(
            "P:SubInAppPay",
            *subscriptionPaymentStat.subscriptionParams(filmInfo?.filmId, option)
        )
    }

    /**
     * Navigation happens first, then the event is reported with the same parameters as the other
     * payment clicks.
     */
    override fun onNewCardPayClick() {
        openNewCardPayment()
        subscriptionPaymentStat.reporter.reportEventWithPairs(
            "P:SubNewCardPay",
            *subscriptionPaymentStat.subscriptionParams(filmInfo?.filmId, option)
        )
    }
}
