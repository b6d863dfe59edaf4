package ru.syreno.lib.player.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import state.LoadingState
import timber.log.Timber

/**
 * Runs loads on the work scheduler and delivers them on the main one; every subscription it makes
 * ends with the view model.
 */
abstract class BaseViewModel(
    val mainThreadScheduler: Scheduler,
    val workThreadScheduler: Scheduler
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * True while a load started by load runs.
     */
    val isLoading = MutableLiveData<Boolean>()

    fun <T : Any> load(
        source: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit = Timber::e
    ): Disposable {
        val disposable = source
            .subscribeOn(workThreadScheduler)
            .observeOn(mainThreadScheduler)
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe(onNext, onError)
        disposables.add(disposable)
        return disposable
    }

    /** [load] in the receiver form that the player view models call. */
    fun <T : Any> Observable<T>.loadWithCallbacks(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        load(this, onNext, onError)

    /**
     * Posts a loading state into liveData, then the data or the error the source ends with.
     */
    fun <T : Any> loadInto(source: Observable<T>, liveData: MutableLiveData<LoadingState<T>>): Disposable {
        liveData.postValue(LoadingState(isLoading = true))
        val disposable = source
            .subscribeOn(workThreadScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(
                { data -> liveData.postValue(LoadingState(data)) },
                { error -> liveData.postValue(LoadingState(error = error)) }
            )
        disposables.add(disposable)
        return disposable
    }

    public override fun onCleared() {
        disposables.clear()
    }
}
