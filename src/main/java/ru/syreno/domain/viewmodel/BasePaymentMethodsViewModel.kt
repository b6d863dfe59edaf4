/*
 * Loads saved payment cards, turns them into a list of payment states and posts it to
 * paymentMethodsLiveData through the inherited load helper. The card request and the mapping are
 * open for subclasses, and handleError lets them take over errors before they are posted. Clicks
 * on a card, on in-app pay or on a new card go to abstract actions the subclass implements.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callbacks2.PaymentState2
import player2.ItemMatcher
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.android.res.Navigator
import ru.syreno.data.interactor.GetPaymentCardsInteractor
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import app.state2.ResourceState
import state.postContent
import state.postError
import java.util.Comparator

abstract class BasePaymentMethodsViewModel<PO : PurchaseOption>(
    val purchaseOption: PO,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
    val paymentMethodFilter: ItemMatcher,
    private val getPaymentCardsInteractor: GetPaymentCardsInteractor,
    val paymentMethodSorter: Comparator<PaymentState2>,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val option: PO get() = purchaseOption

    val paymentMethodsLiveData = MutableLiveData<ResourceState<List<PaymentState2>>>()

    /**
     * Returning true marks the error as handled and keeps it out of paymentMethodsLiveData; the
     * default handles none.
     */
    protected open fun handleError(error: Throwable?): Boolean {
        return false
    }

    open fun toPaymentItems(paymentCards: List<PaymentCard>): List<PaymentState2> {
        // Each card becomes a CardState, then NoneState and LoadingState are appended, so two
        // cards give four items and no cards give two.
        return paymentCards
            .map { card -> PaymentState2.CardState(card) }
            .plus(PaymentState2.NoneState.instance)
            .plus(PaymentState2.LoadingState.instance)
    }

    protected open fun loadPaymentCards(): Observable<List<PaymentCard>> {
        return getPaymentCardsInteractor()
    }

    open fun loadPaymentMethods() {
        load(
            loadPaymentCards().map { paymentCards -> toPaymentItems(paymentCards) },
            paymentMethodsLiveData,
            { paymentItems ->
                if (paymentItems.isEmpty()) {
                    // With the default mapping the list is never empty, so this is reached only
                    // through an overriding toPaymentItems.
                    throw NoAvailablePaymentMethodsException()
                }
                paymentMethodsLiveData.postContent(paymentItems)
            },
            { error ->
                if (!handleError(error)) {
                    paymentMethodsLiveData.postError(error)
                }
            }
        )
    }

    open fun onPaymentCardClick(paymentCard: PaymentCard) {
        payWithCard(paymentCard)
    }

    open fun onInAppPayClick() {
        payInApp()
    }

    open fun onNewCardPayClick() {
        openNewCardPayment()
    }

    protected abstract fun payWithCard(paymentCard: PaymentCard? = null)

    protected abstract fun payInApp()

    abstract fun openNewCardPayment()
}
