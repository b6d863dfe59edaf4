/*
 * Base view model for gift screens. It holds the gift action, an image loader that maps a string
 * to a Drawable observable, a gift state listener and page stats for subclasses. It also exposes a
 * LiveData for the drawable's load state.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.gift.GiftStateListener
import app.state2.ResourceState
import io.reactivex.Observable
import io.reactivex.Scheduler
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.stat.SearchResultStat

abstract class BaseGiftViewModel(
    val giftAction: ValidGiftAction,
    val imageLoader: (String) -> Observable<Drawable>,
    val giftListener: GiftStateListener,
    val giftPageStat: SearchResultStat,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Has no value until something posts to it. Observers receive the Drawable wrapped in a
     * ResourceState.
     */
    val drawableLiveData = MutableLiveData<ResourceState<Drawable>>()
}
