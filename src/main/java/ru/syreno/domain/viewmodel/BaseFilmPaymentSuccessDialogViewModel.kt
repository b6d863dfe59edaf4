/*
 * Supplies the film purchase success dialog's buttons and reports which one was chosen. The list
 * is fixed at construction from filmInfo: content gets watch now, which opens it through the
 * subclass's openContent, and watch later, which closes the dialog; any other film info gets only
 * close. Labels are resolved from Resources when the dialog asks for them, and each action reports
 * with the option's monetization model.
 */
package ru.syreno.domain.viewmodel

import android.content.res.Resources
import app.android.res.Navigator
import io.reactivex.Scheduler
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.stat.MonetizationActionStat
import ru.syreno.zeasn.tv.R

abstract class BaseFilmPaymentSuccessDialogViewModel(
    val purchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo,
    val filmPaymentSuccessStat: MonetizationActionStat,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseDialogViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Each pair is a label factory and its action; navigator is the base view model's, so closing
     * is skipped when it is null.
     */
    private val buttons: List<Pair<(Resources) -> String, () -> Unit>> = when (filmInfo) {
        is FilmInfo.Content -> listOf(
            { res: Resources -> res.getString(R.string.purchase_success_button_watch_now) } to {
                openContent(filmInfo)
                filmPaymentSuccessStat.reportPlayNow(purchaseOption.monetizationModel)
            },
            { res: Resources -> res.getString(R.string.purchase_success_button_watch_later) } to {
                this.navigator?.close()
                filmPaymentSuccessStat.reportPlayLater(purchaseOption.monetizationModel)
            }
        )
        else -> listOf(
            { res: Resources -> res.getString(R.string.purchase_success_button_close) } to {
                this.navigator?.close()
                filmPaymentSuccessStat.reportClose(purchaseOption.monetizationModel)
            }
        )
    }

    abstract fun openContent(filmInfo: FilmInfo.Content)

    override fun getDialogItems(): List<Pair<(Resources) -> String, () -> Unit>> = buttons
}
