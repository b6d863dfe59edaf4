/*
 * Once the purchased film's content info arrives, this screen opens the player directly. Every
 * constructor argument goes unchanged to BaseBundlePaymentSuccessViewModel. This subclass adds
 * only the onContentLoaded reaction, which builds player arguments from the content and from the
 * purchase option's monetization model.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import app.android.res.Navigator
import app.android.res.navigate
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.domain.stat.MonetizationActionStat
import app.util2.createPlayerData as toPlayerData

class BundlePaymentSuccessViewModel(
    filmInfo: FilmInfo,
    purchaseOption: FilmPurchaseOption,
    subscriptionOption: SubscriptionOption,
    imagesLoader: (Collection<String>) -> Observable<Map<String, Drawable>>,
    filmPaymentSuccessStat: MonetizationActionStat,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseBundlePaymentSuccessViewModel(
    filmInfo,
    purchaseOption,
    subscriptionOption,
    imagesLoader,
    filmPaymentSuccessStat,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {
    /**
     * Receives the loaded content. Because the call goes through a safe call, nothing happens when
     * no navigator was injected.
     */
    override fun onContentLoaded(contentInfo: FilmInfo.Content) {
        // Passes three positional arguments in this order: player data marked as coming from the
        // bundle payment block, the previous destination tag, and a referrer chosen from the
        // monetization model.
        navigator?.navigate(
            "PLAY_CONTENT",
            true,
            args = *arrayOf(
                contentInfo.toPlayerData(fromBlock = FromBlock.BUNDLE_PAYMENT),
                PreviousDestination.BUNDLE_PAYMENT_SUCCESS_VIEW_MODEL_NAVIGATE_TO_PLAYER,
                when (purchaseOption.monetizationModel) {
                    // TVOD and EST each map to their own referrer. Any other monetization model
                    // passes null as the third argument.
                    MonetizationModel.TVOD -> FilmPlayerStat.FilmPlayerReferrer.TVOD
                    MonetizationModel.EST -> FilmPlayerStat.FilmPlayerReferrer.EST
                    else -> null
                }
            )
        )
    }
}
