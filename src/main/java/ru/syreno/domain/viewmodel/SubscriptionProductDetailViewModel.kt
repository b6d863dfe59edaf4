package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable as j_2
import io.reactivex.Scheduler as n_2
import app.functions2.FunctionDispatcher
import functions.LogosMapper
import app.functions2.ViewModelFunction
import purchase.SubscriptionOptionMapper
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservablePublishAlt
import io.reactivex.internal.operators.observable.ObservablePublishClassic
import io.reactivex.internal.operators.observable.ObservableRefCount
import io.reactivex.internal.operators.observable.ObservableReplay
import java.util.concurrent.atomic.AtomicReference
import app.android.res.Navigator
import app.payment.SubscriptionPromo
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.FilmInfo
import app.state2.ResourceState
import uk.a_2

/**
 * Loads the promo for the given option and film, and derives the logo images from that same promo.
 */
class SubscriptionProductDetailViewModel(
    private val subscriptionOption: SubscriptionOption?,
    private val filmInfo: FilmInfo?,
    private val gift: ValidGiftAction?,
    private val getSubscriptionPromoInteractor: SubscriptionOptionMapper,
    private val imagesLoader: (Collection<String>) -> j_2<Map<String, Drawable>>,
    mainThreadScheduler: n_2 = hk.a_2.a(),
    workThreadScheduler: n_2 = xk.a_2.c,
    attrNameReporter: Navigator? = null,
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, attrNameReporter) {
    val promoOption = MutableLiveData<ResourceState<SubscriptionPromo>>()
    val logos = MutableLiveData<ResourceState<List<Drawable>>>()

    fun loadPromo() {
        // The film is passed as a filmId to contentId pair, or as null when there is no film info.
        val promoObservable = getSubscriptionPromoInteractor
            .invoke(subscriptionOption, filmInfo?.run { filmId to contentId })
            .n(ViewModelFunction(this))
        // Shares one subscription and replays the latest promo option to every subscriber
        ObjectHelper.verifyPositive(1, "bufferSize")
        val bufferSupplier = ObservableReplay.ReplayBufferSupplier<SubscriptionPromo>(1)
        val currentObserver = AtomicReference<ObservableReplay.ReplayObserver<SubscriptionPromo>>()
        val replaySource = ObservableReplay.ReplaySource(currentObserver, bufferSupplier)
        val replay: a_2<SubscriptionPromo> =
            ObservableReplay(replaySource, promoObservable, currentObserver, bufferSupplier)
        val promoOptionObservable: j_2<SubscriptionPromo> = ObservableRefCount(
            if (replay is ObservablePublishClassic<*>) {
                @Suppress("UNCHECKED_CAST")
                ObservablePublishAlt((replay as ObservablePublishClassic<SubscriptionPromo>).publishSource())
            } else {
                replay
            }
        )
        val logosObservable = promoOptionObservable
            .A(FunctionDispatcher(this))
            .n(LogosMapper.INSTANCE)
        // Both bindings subscribe to the shared stream. The promo request therefore runs once
        // while either is subscribed, and a later subscriber receives the replayed promo.
        bindToLiveData(promoOptionObservable, promoOption)
        bindToLiveData(logosObservable, logos)
    }
}
