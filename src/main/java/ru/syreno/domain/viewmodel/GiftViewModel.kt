/*
 * Opens a gift from the home screen. When a gift id is present and a navigator exists, openGift
 * opens home with the initial deep-link intent, the deep-link handler and the gift action.
 * Otherwise it reports an AuthRequiredException through the base class's error handling. Image
 * loading, gift state and statistics go to the base gift view model.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import home.openHomeWithDefaults
import app.gift.GiftStateListener
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.syreno.data.exception.AuthRequiredException
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.stat.SearchResultStat
import io.reactivex.schedulers.Schedulers

class GiftViewModel(
    giftAction: ValidGiftAction,
    val giftId: Long?,
    imageLoader: (String) -> io.reactivex.Observable<android.graphics.drawable.Drawable>,
    giftListener: GiftStateListener,
    giftPageStat: SearchResultStat,
    val initialDeepLinkProvider: IntentHolder,
    val deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseGiftViewModel(
    giftAction,
    imageLoader,
    giftListener,
    giftPageStat,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    fun openGift(giftAction: GiftAction) {
        // Only whether giftId is null is checked; its value is never passed on.
        val deepLinkUrl = giftId
        var success = false
        if (deepLinkUrl != null) {
            navigator?.let {
                it.openHomeWithDefaults(
                    initialDeepLinkProvider.intent, deepLinkHandler, giftAction)
                success = true
            }
        }
        // Reached when giftId is null or there is no navigator; the exception, the true flag and
        // the action go to handleError.
        if (!success) {
            handleError(AuthRequiredException(), true, giftAction)
        }
    }
}
