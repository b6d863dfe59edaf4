/*
 * Loads a subscription promo and the logos it refers to, and publishes each as a ResourceState in
 * its own LiveData through the base load helper. The promo request takes the option and, when film
 * info is present, a pair of film id and content label. The label is null when the film info is
 * not content. The logos are derived from the same shared promo stream rather than from a second
 * request chain.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.functions2.FunctionDispatcher
import app.functions2.ViewModelFunction
import purchase.SubscriptionOptionMapper
import app.android.res.Navigator
import app.payment.SubscriptionPromo
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.FilmInfo
import app.state2.ResourceState

class SubscriptionProductDetailViewModel(
    val subscriptionOption: SubscriptionOption?,
    private val filmInfo: FilmInfo?,
    val gift: ValidGiftAction?,
    private val getSubscriptionPromoInteractor: SubscriptionOptionMapper,
    val imagesLoader: (Collection<String>) -> Observable<Map<String, Drawable>>,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    attrNameReporter: Navigator? = null,
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, attrNameReporter) {
    /**
     * Filled only after loadPromo is called.
     */
    val promoOption = MutableLiveData<ResourceState<SubscriptionPromo>>()
    val logos = MutableLiveData<ResourceState<List<Drawable>>>()

    /**
     * Each call builds new streams and starts both loads again.
     */
    fun loadPromo() {
        val promoObservable = getSubscriptionPromoInteractor
            .invoke(subscriptionOption, filmInfo?.run { filmId to (this as? FilmInfo.Content)?.label })
            .map(ViewModelFunction(this)).cast(SubscriptionPromo::class.java)
        // Shares one subscription and replays the latest promo option to every subscriber
        val promoOptionObservable: Observable<SubscriptionPromo> = promoObservable.replay(1).refCount()
        // Only the drawables are kept; their order follows the map's iteration order, and the
        // image keys are dropped.
        val logosObservable = promoOptionObservable
            .flatMap { FunctionDispatcher(this).apply(it) as Observable<Map<String, Drawable>> }
            .map { it.values.toList() }
        load(promoOptionObservable, promoOption)
        load(logosObservable, logos)
    }
}
