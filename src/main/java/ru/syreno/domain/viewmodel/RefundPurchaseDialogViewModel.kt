/*
 * Backs a refund confirmation dialog with No and Yes buttons. Each button is a pair of a label
 * resolver and a click action, and the list is built once per instance and handed out by
 * getDialogItems. No closes the dialog and reports the no-click. Yes opens the refund screen and
 * reports the yes-click, but only when the purchase allows unhold.
 */
package ru.syreno.domain.viewmodel

import android.content.res.Resources
import app.android.res.Navigator
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.stat.PurchaseStat2
import ru.syreno.zeasn.tv.R

class RefundPurchaseDialogViewModel(
    val filmId: String,
    val purchase: Purchase,
    val refundPurchaseConfirmStat: PurchaseStat2,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseDialogViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Labels are lambdas over Resources, so the text is resolved when the dialog renders. The list
     * order is No first, then Yes.
     */
    private val buttons = listOf<Pair<(Resources) -> String, () -> Unit>>(
        Pair(
            { resources: Resources -> resources.getString(R.string.button_title_no) },
            {
                this.navigator?.close()
                refundPurchaseConfirmStat.reportPurchase("A:ReturnFilmNoClick", filmId, purchase)
            }
        ),
        Pair(
            { resources: Resources -> resources.getString(R.string.button_title_yes) },
            {
                // When isUnholdAvailable is false, Yes does nothing: there is no navigation and no
                // event, and the dialog stays as it is.
                if (purchase.isUnholdAvailable) {
                    // The film id and the purchase are passed as arguments in that order.
                    this.navigator?.navigate(
                        "REFUND_PURCHASE",
                        replace = true,
                        args = *arrayOf<Any>(FilmId(filmId), purchase)
                    )
                    refundPurchaseConfirmStat.reportPurchase(
                        "A:ReturnFilmYesClick",
                        filmId,
                        purchase
                    )
                }
            }
        )
    )

    /**
     * Returns the same list instance on every call.
     */
    override fun getDialogItems(): List<Pair<(Resources) -> String, () -> Unit>> {
        return buttons
    }
}
