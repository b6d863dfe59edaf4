package ru.syreno.domain.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.android.res.BaseObserver
import app.android.res.EmptyObserver
import app.android.res.Navigator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import app.state2.ResourceState
import state.postContent
import state.postError
import state.setLoading

/**
 * Base view model that is its own LifecycleOwner, replaying the lifecycle of an attached owner,
 * and disposes every subscriber it registered when cleared.
 */
abstract class BaseBaseViewModel(
    protected val mainThreadScheduler: Scheduler,
    protected val workThreadScheduler: Scheduler,
    var navigator: Navigator?
) : ViewModel(), LifecycleObserver, LifecycleOwner {

    private val disposables = CompositeDisposable()

    // The subscription ends with the view model.
    protected fun addToDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Held weakly so this view model, which can outlive its view, does not keep the attached owner
     * from being collected.
     */
    private var lifecycleOwnerRef = WeakReference<LifecycleOwner>(null)

    // Passes the attached owner's lifecycle events on to this view model's own lifecycle
    private val lifecycleListener = LifecycleEventObserver { _, event -> lifecycleRegistry.handleLifecycleEvent(event) }

    protected open fun onUnhandledError(error: Throwable, silent: Boolean, vararg additionalArgs: Any) {
    }

    // An error of a request made for a subprofile that no longer exists
    protected open fun onSubprofileError(error: Throwable, allowBack: Boolean, vararg additionalArgs: Any?) {
    }

    protected abstract fun handleError(
        error: Throwable,
        silent: Boolean = false,
        vararg requestArgs: Any?
    ): Boolean

    /**
     * Re-attaching the same owner does nothing, so observers are never added twice. A different
     * owner is fully detached first so events from two owners never mix. addObserver replays past
     * events to a new observer, which brings the registry up to the new owner's current state.
     */
    open fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        val currentLifecycleOwner = lifecycleOwnerRef.get()
        if (currentLifecycleOwner != lifecycleOwner) {
            currentLifecycleOwner?.lifecycle?.let {
                it.removeObserver(this)
                it.removeObserver(lifecycleListener)
            }
            lifecycleOwnerRef = WeakReference(lifecycleOwner)
            lifecycleOwner.lifecycle.addObserver(this)
            lifecycleOwner.lifecycle.addObserver(lifecycleListener)
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Drives this view model's own lifecycle to destroyed even if the owner has not been
     * destroyed, then detaches from the owner. Subclasses overriding this must call super.
     */
    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleOwnerRef.get()?.lifecycle?.let {
            it.removeObserver(this)
            it.removeObserver(lifecycleListener)
        }
        lifecycleOwnerRef.clear()
    }

    /**
     * Load a [Completable] on the work thread and observe it on the main thread.
     *
     * @param completable a [Completable] to load
     * @param onRequestDone a callback to be run after the action completes
     * @param onError a callback to pass any error to
     * @param subscriber a subscriber implementation
     */
    protected fun load(
        completable: Completable,
        onRequestDone: () -> Unit,
        onError: (Throwable) -> Unit = {},
        subscriber: BaseObserver<Any> = EmptyObserver()
    ): Disposable {
        // onRequestDone, onError and the subscriber's flagged callbacks run on the emitting work
        // thread. The subscriber's regular callbacks come later on the main thread through
        // observeOn.
        val source = completable
            .doOnComplete { onRequestDone() }
            .doOnError { onError(it) }
            .subscribeOn(workThreadScheduler)
            .doOnError { subscriber.onError(it, false) }
            .doOnComplete { subscriber.onComplete(false) }
            .observeOn(mainThreadScheduler)
        // Registered before subscribing so onCleared disposes it. The returned Disposable is the
        // subscriber itself.
        disposables.add(subscriber)
        source.subscribe(subscriber)
        return subscriber
    }

    /**
     * Load something using [Observable] and post the loaded values or any error to the given [state].
     *
     * @param loader an [Observable] to load
     * @param state a [MutableLiveData] to post a [ResourceState] to
     * @param subscriber a subscriber implementation
     */
    fun <T> load(
        loader: Observable<T>,
        state: MutableLiveData<ResourceState<T>>,
        subscriber: BaseObserver<T> = EmptyObserver()
    ): Disposable {
        // These named arguments pick the overload taking onNext, so state is also set to loading
        // before the load starts.
        return load(
            loader = loader,
            state = state,
            onNext = { state.postContent(it) },
            onError = { state.postError(it) },
            subscriber = subscriber
        )
    }

    /**
     * Load [loader] and post its values or any error to [state], as [load] does.
     */
    fun <T> loadAndPostState(loader: Observable<T>, state: MutableLiveData<ResourceState<T>>): Disposable =
        load(loader, state)

    /**
     * Load something and post an error to the given [state] unless [onError] is given.
     *
     * @param loader an [Observable] to be loaded
     * @param state a [ResourceState] [MutableLiveData] to post a state to
     * @param onRequestDone a callback to be run after the load completes
     * @param onError a callback to be run in case of error instead of posting it to [state]
     * @param subscriber a subscriber implementation
     */
    protected fun <T> load(
        loader: Observable<T>,
        state: MutableLiveData<ResourceState<T>>,
        onRequestDone: () -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        subscriber: BaseObserver<T> = EmptyObserver()
    ): Disposable {
        // Loading is set before subscribing. This overload never posts values to state; only the
        // subscriber receives them.
        state.setLoading()
        return loader
            .doOnComplete { onRequestDone() }
            .doOnError { error ->
                if (onError == null) {
                    // When onError is given, state is not updated on error and stays loading
                    // unless the callback posts something.
                    state.postError(error)
                } else {
                    onError(error)
                }
            }
            .subscribeInBackground(subscriber)
    }

    /**
     * Simple loader. Loads anything with [Observable]. Provides a special case for the loaded value and any given error.
     *
     * @param loader an [Observable] to be loaded
     * @param onNext a callback to be run for each loaded value
     * @param onError a callback if there is any error
     * @param subscriber a subscriber implementation
     */
    protected fun <T> load(
        loader: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit = {},
        subscriber: BaseObserver<T> = EmptyObserver()
    ): Disposable {
        // The callbacks run on the thread the loader emits on, which is the work thread unless the
        // loader switches threads itself.
        return loader
            .doOnNext { onNext(it) }
            .doOnError { onError(it) }
            .subscribeInBackground(subscriber)
    }

    /**
     * Like load with [onNext], but an error goes to [handleError] first; one that it leaves goes to
     * [onSubprofileError] and then to [onError], or is posted to [liveData] without one. By
     * default each value is posted to [liveData], whose type it then has.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T, S> loadAndPostWithHandlers(
        request: Observable<T>,
        liveData: MutableLiveData<ResourceState<S>>,
        onSuccess: (T) -> Unit = { liveData.postContent(it as S) },
        onError: ((Throwable) -> Unit)? = null
    ): Disposable = load(request, liveData, onSuccess, { error ->
        if (!handleError(error)) {
            onSubprofileError(error, false)
            onError?.invoke(error) ?: liveData.postError(error)
        }
    })

    // The same as load with onNext, called on the observable.
    protected fun <T, S> Observable<T>.loadAndPost(
        liveData: MutableLiveData<ResourceState<S>>,
        success: (T) -> Unit,
        error: ((Throwable) -> Unit)? = null
    ): Disposable = load(this, liveData, success, error)

    // An error is posted to liveData; onFinish runs once the request has completed without one.
    protected fun <T, S> loadAndPostWithError(
        request: Observable<T>,
        liveData: MutableLiveData<ResourceState<S>>,
        onFinish: () -> Unit
    ): Disposable = load(loader = request.doOnComplete { onFinish() }, state = liveData, onNext = {}, onError = null)

    // Each value goes to onNext; an error goes to handleError.
    protected fun <T> loadWithDefaultHandlers(loader: Observable<T>, onNext: (T) -> Unit = {}): Disposable =
        load(loader, onNext, { handleError(it) })

    // The same, and an error that handleError leaves goes to onError.
    protected fun <T> loadWithDefaultHandlers(loader: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        load(loader, onNext, { if (!handleError(it)) onError(it) })

    /**
     * Subscribe to this [Observable] on the work thread and observe it with the given [subscriber] on the main thread.
     * The subscriber is added to the disposables of this view model.
     *
     * @param subscriber a subscriber to subscribe
     * @param notifyWorkNext whether to notify a subscriber on the work thread or not
     * @param notifyWorkError whether to notify a subscriber on the work thread or not (error only)
     * @param notifyWorkComplete whether to notify a subscriber on the work thread or not (complete only)
     */
    fun <T> Observable<T>.subscribeInBackground(
        subscriber: BaseObserver<in T> = EmptyObserver(),
        notifyWorkNext: Boolean = false,
        notifyWorkError: Boolean = false,
        notifyWorkComplete: Boolean = false
    ): Disposable {
        // Each event reaches the subscriber twice. First it arrives through the flagged callbacks
        // on the work thread. Then it arrives through the regular Observer methods on the main
        // thread.
        val observable = this
            .subscribeOn(workThreadScheduler)
            .doOnNext { subscriber.onNext(it, notifyWorkNext) }
            .doOnError { subscriber.onError(it, notifyWorkError) }
            .doOnComplete { subscriber.onComplete(notifyWorkComplete) }
            .observeOn(mainThreadScheduler)
        disposables.add(subscriber)
        observable.subscribe(subscriber)
        return subscriber
    }

    // Subscribed in the background with an observer that ignores values and errors.
    fun <T> Observable<T>.subscribeSafely(): Disposable = subscribeInBackground()

    /**
     * Run an [Observable] on the work thread. The result will be posted on the main thread.
     * @param subscriber a subscriber to subscribe
     *
     * @see subscribeInBackground
     */
    fun <T> subscribeToMain(
        observable: Observable<T>,
        subscriber: BaseObserver<T> = EmptyObserver()
    ): Disposable {
        // Unlike subscribeInBackground, the subscriber is not added to disposables, so onCleared
        // does not dispose it. The caller owns the returned Disposable.
        observable
            .subscribeOn(workThreadScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(subscriber)
        return subscriber
    }

    // The same, called on the observable.
    @JvmName("subscribeThisToMain")
    fun <T> Observable<T>.subscribeToMain(subscriber: BaseObserver<T> = EmptyObserver()): Disposable =
        subscribeToMain(this, subscriber)

    /**
     * Sets the given [state] to loading and loads using [loader]. Errors are passed to [onError], or posted to
     * [state] if [onError] is null.
     *
     * @param loader an [Observable] to be loaded
     * @param state a [MutableLiveData] to update with a [ResourceState] result
     * @param onNext a callback that is called if there is a next result
     * @param onError a callback if there is an error
     * @param subscriber a subscriber to subscribe
     */
    protected fun <T, S> load(
        loader: Observable<T>,
        state: MutableLiveData<ResourceState<S>>,
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        subscriber: BaseObserver<T> = EmptyObserver()
    ): Disposable {
        // state and loader may carry different types, so values only reach onNext. state receives
        // loading and, without onError, the error.
        state.setLoading()
        return load(
            loader = loader,
            onNext = onNext,
            onError = { error ->
                if (onError == null) {
                    state.postError(error)
                } else {
                    onError(error)
                }
            },
            subscriber = subscriber
        )
    }

}
