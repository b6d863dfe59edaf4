package app.dispatch

import app.error.ValueHolder
import com.yandex.metrica.IIdentifierCallback
import com.yandex.metrica.YandexMetricaInternal
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import purchase.MetricaIdentifiersProvider
import retrofit2.HttpException
import ru.syreno.data.interactor.MetricaStartupIdentifiersRequestException
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.sport.BaseSportUpdater
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel
import user.UserSubscription

/**
 * One listener class for several owners: the constructor picks the owner, and the owner's type
 * picks the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class ListenerAdapter private constructor(private val owner: Any) :
    Consumer<Throwable>,
    BiFunction<ValueHolder<UserSubprofile>, UserSubscription, ValueHolder<UserSubprofile>>,
    ObservableOnSubscribe<Map<String, String>> {

    constructor(updater: BaseSportUpdater<*>) : this(updater as Any)

    constructor(viewModel: BaseHdContentCardViewModel<*>) : this(viewModel as Any)

    constructor(provider: MetricaIdentifiersProvider) : this(provider as Any)

    /**
     * The sport updater's error handler: a client error stops the updates, any other error retries
     * after 5 seconds.
     */
    override fun accept(error: Throwable) {
        val updater = owner as BaseSportUpdater<*>
        if (error is HttpException && error.code() in BaseSportUpdater.clientErrorRange) {
            updater.stop()
        } else {
            updater.subscribe(Observable.timer(5, TimeUnit.SECONDS, Schedulers.computation()))
        }
    }

    /**
     * The content card's pairing of the active subprofile with the subscription: the view model
     * gets both, and the subprofile goes on down the chain.
     */
    override fun apply(subprofile: ValueHolder<UserSubprofile>, subscription: UserSubscription): ValueHolder<UserSubprofile> {
        (owner as BaseHdContentCardViewModel<*>).onSubprofileLoaded(subprofile.value, subscription)
        return subprofile
    }

    /** The metrica ids request: the startup identifiers once, or the failure with its reason. */
    override fun subscribe(emitter: ObservableEmitter<Map<String, String>>) {
        val provider = owner as MetricaIdentifiersProvider
        YandexMetricaInternal.requestStartupIdentifiers(provider.context, object : IIdentifierCallback {
            override fun onReceive(identifiers: Map<String, String>) {
                emitter.onNext(identifiers)
                emitter.onComplete()
            }

            override fun onRequestError(reason: IIdentifierCallback.Reason) {
                emitter.onError(MetricaStartupIdentifiersRequestException(reason))
            }
        })
    }
}
