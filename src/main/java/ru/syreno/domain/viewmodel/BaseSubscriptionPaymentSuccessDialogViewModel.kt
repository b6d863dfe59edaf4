/*
 * Builds the buttons for the dialog shown after a subscription payment succeeds. The buttons are
 * chosen once, when the object is constructed, from the kind of film info passed in. Each button
 * pairs a label looked up from Resources with an action. The action navigates or calls a subclass
 * hook, then reports an analytics event tagged with the subscription name. getDialogItems hands
 * out that fixed list, and getSubscriptionName reads the name from whichever args variant arrived.
 */
package ru.syreno.domain.viewmodel

import android.content.res.Resources
import io.reactivex.Scheduler
import app.android.res.Navigator
import ru.syreno.data.model.PriceDetails
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.stat.PaymentStat
import ru.syreno.zeasn.tv.R

abstract class BaseSubscriptionPaymentSuccessDialogViewModel(
    val args: SubscriptionPaymentSuccessArgs,
    filmInfo: FilmInfo?,
    val giftAction: ValidGiftAction?,
    val stat: PaymentStat,
    val priceFormatter: (PriceDetails) -> String,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseDialogViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    abstract fun onPlayNow(filmInfo: FilmInfo.Content)
    abstract fun onSelectNow()

    // Content: watch now / later; any other film info: close; no film info: select a film
    private val buttons = when {
        // The when runs during construction, but the abstract hooks inside the lambdas run only on
        // a click, so subclass state is ready by the time they are called.
        filmInfo is FilmInfo.Content -> listOf(
            { res: Resources -> res.getString(R.string.purchase_success_button_watch_now) } to {
                onPlayNow(filmInfo)
                stat.reporter.reportEventWithPairs("A:SVODPlayNow", "subscription" to getSubscriptionName())
            },
            { res: Resources -> res.getString(R.string.purchase_success_button_watch_later) } to {
                // this.navigator means the base class property, not the constructor parameter of
                // the same name that is also in scope in this initializer.
                this.navigator?.back()
                stat.reporter.reportEventWithPairs("A:SVODPlayLater", "subscription" to getSubscriptionName())
            }
        )
        filmInfo != null -> listOf(
            { res: Resources -> res.getString(R.string.purchase_success_button_close) } to {
                this.navigator?.back()
                stat.reporter.reportEventWithPairs("A:SVODClose", "subscription" to getSubscriptionName())
            }
        )
        else -> listOf(
            { res: Resources -> res.getString(R.string.purchase_success_button_select_now) } to {
                onSelectNow()
                stat.reporter.reportEventWithPairs("A:SVODSelectNow", "subscription" to getSubscriptionName())
            }
        )
    }

    override fun getDialogItems(): List<Pair<Resources.() -> String, () -> Unit>> {
        return buttons
    }

    fun getSubscriptionName(): String {
        // As an expression with no else, this when must cover every subtype of
        // SubscriptionPaymentSuccessArgs, so adding a variant means adding a branch here.
        return when (args) {
            is SubscriptionPaymentSuccessArgs.FreeDaysOption -> args.freeDaysOption.subscription
            is SubscriptionPaymentSuccessArgs.RegularOption -> args.subscriptionOption.subscription
        }
    }
}
