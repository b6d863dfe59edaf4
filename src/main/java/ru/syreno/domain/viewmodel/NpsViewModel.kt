/*
 * Backs the NPS communication screen. Title and button text come from the communication's view
 * params. Closing logs an NPS.Closed event, runs the reject-promotion request, and then navigates
 * to the NPS dialog whether that request completes or fails. A single disposable tracks the
 * request: it is disposed before a new request starts and again when the view model is cleared.
 * The companion helpers post dialog visibility to dialogShownLiveData.
 */
package ru.syreno.domain.viewmodel

import app.analytics.params.NestedIntMapWriter
import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import purchase.RejectPromotionRequest
import interactor.SendPromotionSubmissionInteractor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import app.analytics.ScreenAnalytics
import ru.syreno.domain.communication.Communication

class NpsViewModel(
    val npsInfo: Communication,
    val sendPromotionSubmissionInteractor: SendPromotionSubmissionInteractor,
    val rejectPromotionInteractor: RejectPromotionRequest,
    val npsAnalytics: ScreenAnalytics,
    val initialDeepLinkProvider: IntentHolder,
    val deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val dialogShownLiveData = MutableLiveData<Boolean>()
    /**
     * Missing view params give an empty string, so observers never receive null text.
     */
    val titleLiveData = MutableLiveData(npsInfo.config.viewParams?.title ?: "")
    val buttonTextLiveData = MutableLiveData(npsInfo.config.viewParams?.buttonText ?: "")
    /**
     * The field starts as an already-disposed instance, so the first dispose call in
     * closeCommunication has no effect and needs no null check.
     */
    var disposable: Disposable = Disposables.disposed()

    fun closeCommunication() {
        // Disposing first drops any earlier reject request, so repeated close taps do not leave
        // several requests each triggering navigation.
        disposable.dispose()

        val communicationId = npsInfo.id
        val evgenAnalytics = npsAnalytics.analytics
        val params = LinkedHashMap<String, Any>()
        params["communicationId"] = communicationId
        params["communicationType"] = "close"
        val meta = HashMap<String, Any>()
        val versions = HashMap<String, Any>()
        NestedIntMapWriter.putNestedIntMap(1, versions, "version", meta, "Communication.General", versions)
        params["_meta"] = evgenAnalytics.makeMeta(1, meta)
        evgenAnalytics.trackEvent("NPS.Closed", params)

        disposable = rejectPromotionInteractor(npsInfo.id)
            .doOnError { navigator?.navigate("NPS_DIALOG") }
            .doOnComplete { navigator?.navigate("NPS_DIALOG") }
            .subscribeToMain()
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    companion object {
        /** Records that the NPS dialog was opened. */
        @JvmStatic
        fun logDialogOpened(viewModel: NpsViewModel) {
            // postValue allows calls from any thread; observers receive the value later on the
            // main thread.
            viewModel.dialogShownLiveData.postValue(true)
        }

        /** Records that the NPS dialog was closed. */
        @JvmStatic
        fun logDialogClosed(viewModel: NpsViewModel) {
            viewModel.dialogShownLiveData.postValue(false)
        }
    }
}
