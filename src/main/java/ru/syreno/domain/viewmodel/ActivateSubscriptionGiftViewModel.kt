/*
 * Activates a subscription gift by getting a promocode and passing it, with the gift id and
 * optional payment card, to the activation interactor. activateGift reuses a promocode already
 * held in the promocode property. Otherwise it fetches one and stores it, so a repeated call skips
 * the fetch. On success it invalidates the subscription source and posts whether the status was
 * SUCCESS into activationResult. If a resultObserver was supplied, it then subscribes to
 * subscriptionItems and hands each emitted value to that observer. Loading and error posting go
 * through BaseViewModel's loadAndPost.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import film.playback.ItemMapper as ValueObserver
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import purchase.PaymentCardPromocodeRequest as ActivateSubscriptionPromocodeInteractor
import purchase.ProviderStringRequest as GetSubscriptionGiftPromocodeInteractor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import ru.syreno.data.model.payment.ActivateSubscriptionPromocodeStatus
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.utils.toObservable
import app.state2.ResourceState
import state.postContent
import subscription.SubscriptionSource
import user.Subscription2 as User

class ActivateSubscriptionGiftViewModel(
    id: Long,
    val giftId: Long?,
    val paymentCard: PaymentCard?,
    val userRepository: SubscriptionSource,
    val getSubscriptionGiftPromocodeInteractor: GetSubscriptionGiftPromocodeInteractor,
    val activateSubscriptionPromocodeInteractor: ActivateSubscriptionPromocodeInteractor,
    val resultObserver: ValueObserver<User>?,
    val initialDeepLinkProvider: IntentHolder,
    val deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {
    /**
     * Content is true only for a SUCCESS status; any other returned status posts false.
     */
    val activationResult = MutableLiveData<ResourceState<Boolean>>()

    /**
     * Public and mutable, so a value set before activateGift is sent as is and the gift promocode
     * is never requested.
     */
    var promocode: String? = null

    /**
     * Each call starts a new chain; the fetch runs only while promocode is still null.
     */
    fun activateGift() {
        // Without a known promocode, fetch the gift promocode and remember it
        val promocodeObservable = promocode?.toObservable()
            ?: getSubscriptionGiftPromocodeInteractor().doOnNext { promocode = it }

        // invalidate runs before subscriptionItems is read, and the observer is reached only after
        // the boolean result is posted.
        promocodeObservable
            .flatMap { activateSubscriptionPromocodeInteractor(null, giftId, it, false, paymentCard) }
            .loadAndPost(activationResult, success = { result ->
                userRepository.invalidate()
                activationResult.postContent(result.status == ActivateSubscriptionPromocodeStatus.SUCCESS)
                resultObserver?.let { observer ->
                    userRepository.subscriptionItems
                        .doOnNext { observer(it) }
                        .subscribeSafely()
                }
            })
    }
}
