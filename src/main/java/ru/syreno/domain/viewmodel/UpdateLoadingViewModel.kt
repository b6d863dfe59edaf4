/*
 * Shows update download progress and moves on to the home screen once no further waiting is
 * needed. startUpdate posts an initial Loading(0), then subscribes to statuses from the updater
 * through UpdateStatusOnSubscribe. Each status updates the progress, holds on the screen when
 * updateCondition allows, or opens home with the saved deep link intent. An error resets the state
 * to idle.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.schedulers.Schedulers
import home.openHomeWithDefaults
import app.callbacks2.UiState
import ui.UpdateStatusOnSubscribe
import components.DownloadListeners

class UpdateLoadingViewModel(
    val deepLinkHandler: DeepLinkHandler,
    val yandexUpdater: DownloadListeners,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    val initialDeepLinkProvider: IntentHolder
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val updateStatusLiveData = MutableLiveData<UiState>()

    /**
     * Optional hook, checked only once an available update reports 100. When it is null or returns
     * false, the screen moves on to home.
     */
    var updateCondition: ((DownloadListeners) -> Boolean)? = null

    fun startUpdate() {
        // postValue makes these updates valid from any thread, including the one the status stream
        // emits on.
        updateStatusLiveData.postValue(UiState.Loading(0))
        loadWithDefaultHandlers(
            ObservableCreate<UpdateStatus>(UpdateStatusOnSubscribe(yandexUpdater)),
            { updateStatus ->
                if (updateStatus.available && updateStatus.progress != 100) {
                    updateStatusLiveData.postValue(UiState.Loading(updateStatus.progress))
                } else if (updateStatus.available && updateCondition?.invoke(yandexUpdater) == true) {
                    //do nothing
                } else {
                    // Without a navigator the final branch does nothing.
                    navigator?.let {
                        it.openHomeWithDefaults(
                            initialDeepLinkProvider.intent,
                            deepLinkHandler
                        )
                    }
                }
            },
            {
                updateStatusLiveData.postValue(UiState.Idle.IDLE)
            }
        )
    }

    /**
     * A progress of exactly 100 ends the loading branch above. Any other value, even one above
     * 100, keeps posting Loading.
     */
    data class UpdateStatus(val available: Boolean, val progress: Int)
}
