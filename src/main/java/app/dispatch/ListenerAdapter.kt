package app.dispatch

import app.error.ValueHolder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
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
    BiFunction<ValueHolder<UserSubprofile>, UserSubscription, ValueHolder<UserSubprofile>> {

    constructor(updater: BaseSportUpdater<*>) : this(updater as Any)

    constructor(viewModel: BaseHdContentCardViewModel<*>) : this(viewModel as Any)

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
}
