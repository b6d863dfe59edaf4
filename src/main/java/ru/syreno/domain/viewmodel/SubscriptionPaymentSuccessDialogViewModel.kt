/*
 * Handles the two follow-up actions of the payment success dialog. The constructor values go to
 * the base class, and this class only navigates. Playing now builds player data tagged with the
 * subscription-payment block and passes the SVOD referrer and this dialog as the previous
 * destination. Selecting now opens the home screen on the my-films page.
 */
package ru.syreno.domain.viewmodel

import app.util2.createPlayerData as toPlayerData
import io.reactivex.Scheduler
import app.android.res.NavigationHelper
import app.android.res.Navigator
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.domain.stat.PaymentStat

class SubscriptionPaymentSuccessDialogViewModel(
    args: SubscriptionPaymentSuccessArgs,
    filmInfo: FilmInfo?,
    gift: ValidGiftAction?,
    subscriptionPaymentSuccessStat: PaymentStat,
    priceFormatter: (ru.syreno.data.model.PriceDetails) -> String,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    attrNameReporter: Navigator? = null,
) : BaseSubscriptionPaymentSuccessDialogViewModel(
    args,
    filmInfo,
    gift,
    subscriptionPaymentSuccessStat,
    priceFormatter,
    mainThreadScheduler,
    workThreadScheduler,
    attrNameReporter,
) {
    /**
     * Requests a cleared back stack, like onSelectNow. Nothing happens when no navigator is
     * attached.
     */
    override fun onPlayNow(contentInfo: FilmInfo.Content) {
        navigator?.let {
            NavigationHelper.navigate(
                it,
                "PLAY_CONTENT",
                clearStack = true,
                args = *arrayOf(
                    contentInfo.toPlayerData(fromBlock = FromBlock.SUBSCRIPTION_PAYMENT),
                    FilmPlayerStat.FilmPlayerReferrer.SVOD,
                    PreviousDestination.SUBSCRIPTION_PAYMENT_SUCCESS_DIALOG_VIEW_MODEL_NAVIGATE_TO_PLAYER
                )
            )
        }
    }

    override fun onSelectNow() {
        navigator?.let {
            NavigationHelper.navigate(
                it,
                "HOME",
                clearStack = true,
                args = *arrayOf(PageType.MY_FILMS)
            )
        }
    }
}
