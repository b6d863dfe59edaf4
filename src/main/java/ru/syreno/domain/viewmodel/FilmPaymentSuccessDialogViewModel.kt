/*
 * Opens the purchased content in the player after a successful film payment. openContent builds
 * player data from the content info and passes it to the navigator, together with a referrer that
 * matches the purchase's monetization model. Every constructor argument goes unchanged to the base
 * dialog view model, which owns the purchase option and the navigator.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import app.util2.PlayerDataHelpers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.domain.stat.MonetizationActionStat
import io.reactivex.schedulers.Schedulers

class FilmPaymentSuccessDialogViewModel(
    purchaseOption: FilmPurchaseOption,
    filmInfo: FilmInfo,
    filmPaymentSuccessStat: MonetizationActionStat,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseFilmPaymentSuccessDialogViewModel(
    purchaseOption,
    filmInfo,
    filmPaymentSuccessStat,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    override fun openContent(contentInfo: FilmInfo.Content) {
        // Without a navigator the call does nothing.
        navigator?.let {
            val fromBlock = FromBlock.PAYMENT
            // TVOD and EST purchases map to their own player referrers. Any other model yields
            // null, which is still passed as the third navigation argument.
            val referrer = when (purchaseOption.monetizationModel) {
                MonetizationModel.TVOD -> FilmPlayerStat.FilmPlayerReferrer.TVOD
                MonetizationModel.EST -> FilmPlayerStat.FilmPlayerReferrer.EST
                else -> null
            }
            // The player data is built with FromBlock.PAYMENT, a null argument and 0. The previous
            // destination marks the player as opened from this dialog.
            it.navigate(
                "PLAY_CONTENT",
                true,
                args = *arrayOf(
                    PlayerDataHelpers.createPlayerData(contentInfo, fromBlock, null, 0),
                    PreviousDestination.FILM_PAYMENT_SUCCESS_DIALOG_VIEW_MODEL_NAVIGATE_TO_PLAYER,
                    referrer
                )
            )
        }
    }
}
