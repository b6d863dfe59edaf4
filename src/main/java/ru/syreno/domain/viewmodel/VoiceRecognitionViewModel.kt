/*
 * Tracks speech recognition for voice search and reports it to the UI through two LiveData values:
 * whether voice input is offered, and the current SpeechResult. startRecognition fetches Metrica
 * ids and hands them to VoiceRecognitionObserver, while this class, as RecognizerListener, turns
 * recognizer callbacks into state updates. stopRecognition, onError and onRecordingDone all end a
 * session. The recognitionActive flag makes sure the deactivation analytics event is sent at most
 * once for each started session.
 */
package ru.syreno.domain.viewmodel

import app.analytics.SearchSuggestAnalytics
import androidx.lifecycle.MutableLiveData
import app.callbacks2.SpeechResult
import app.callbacks2.VoiceRecognitionObserver
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import app.passport.AccountRepository
import purchase.MetricaIds
import app.state2.ResourceState
import resource.setStateValue
import ru.yandex.tellavik.Error
import ru.yandex.tellavik.Recognition
import ru.yandex.tellavik.TellaVik
import ru.yandex.tellavik.Track
import ru.yandex.tellavik.Recognizer
import ru.yandex.tellavik.RecognizerListener
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.tellavik.VoiceSearchAvailability

class VoiceRecognitionViewModel(
    private val getMetricaIdsInteractor: () -> Observable<MetricaIds>,
    val passportHelper: AccountRepository,
    val tellaVik: TellaVik,
    @JvmField val voiceRecognitionSettings: VoiceSearchAvailability,
    private val evgenSuggestAnalytics: SearchSuggestAnalytics,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
), RecognizerListener {

    /**
     * Set from outside, by the observer, once the Metrica ids arrive; destroyed and cleared in
     * stopRecognition.
     */
    @JvmField var recognizer: Recognizer? = null
    private var recognitionDisposable: Disposable? = null

    /**
     * True from startRecognition until the first sendDeactivatedEvent, which guards against
     * sending duplicate deactivation events.
     */
    private var recognitionActive = false

    val available = MutableLiveData(false)

    /**
     * Starts as Stopped, so observers see a defined state before any recognition runs.
     */
    val state = MutableLiveData<ResourceState<SpeechResult>>().apply {
        setStateValue(SpeechResult.Stopped.INSTANCE)
    }

    /**
     * Availability starts as true and each failing check clears it. In primary mode it needs
     * primaryEnabled and isSupported. Otherwise it needs fallbackEnabled and isSupported, and then
     * the Play Services result decides the rest.
     */
    fun refreshAvailability() {
        val settings = voiceRecognitionSettings
        var newAvailability = true
        if (settings.isPrimaryMode()) {
            if (!settings.primaryEnabled() || !settings.isSupported()) {
                newAvailability = false
            }
        } else if (settings.fallbackEnabled() && settings.isSupported()) {
            // A result of 0 is ConnectionResult.SUCCESS. That result goes to the else branch and
            // marks voice unavailable; any other result leaves it available unless the package
            // below is found.
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(settings.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
                // unavailable when the Google voice search app is installed
                var voiceSearchAppInstalled = false
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // and the empty catch turns that into "not installed".
                    settings.context.packageManager.getApplicationInfo("com.google.android.katniss", 0)
                    voiceSearchAppInstalled = true
                } catch (e: Exception) {
                }
                if (voiceSearchAppInstalled) {
                    newAvailability = false
                }
            } else {
                newAvailability = false
            }
        } else {
            newAvailability = false
        }
        // postValue can be called from any thread; the comparison avoids posting a value equal to
        // the current one.
        if (available.value != newAvailability) {
            available.postValue(newAvailability)
        }
    }

    override fun onPrepared(recognizer: Recognizer) {
        state.setStateValue(SpeechResult.Ready.INSTANCE)
    }

    override fun onSpeechEnded(recognizer: Recognizer) {
    }

    /**
     * Recording start and speech start both map to Listening, so the UI does not tell the two
     * apart.
     */
    override fun onRecordingStarted(recognizer: Recognizer) {
        state.setStateValue(SpeechResult.Listening.INSTANCE)
    }

    override fun onSpeechStarted(recognizer: Recognizer) {
        state.setStateValue(SpeechResult.Listening.INSTANCE)
    }

    override fun onPowerUpdate(recognizer: Recognizer, power: Float) {
        state.setStateValue(SpeechResult.Power(power))
    }

    /**
     * The best hypothesis is sent as PartialResult along with the endOfSpeech flag.
     */
    override fun onFinalResult(recognizer: Recognizer, results: Recognition, endOfSpeech: Boolean) {
        state.setStateValue(SpeechResult.PartialResult(results.bestResultText, endOfSpeech))
    }

    /**
     * Both error and recording done end the session, so both send the deactivation event; the flag
     * stops a later stopRecognition from sending it again.
     */
    override fun onError(recognizer: Recognizer, error: Error) {
        state.setStateValue(SpeechResult.ErrorResult(error))
        sendDeactivatedEvent()
    }

    override fun onRecordingDone(recognizer: Recognizer) {
        state.setStateValue(SpeechResult.Stopped.INSTANCE)
        sendDeactivatedEvent()
    }

    override fun onMusicResult(recognizer: Recognizer, track: Track) {
    }

    /**
     * Drops any running recognition, then starts a new one with the Metrica ids; the observer
     * creates the recognizer and stores it.
     */
    fun startRecognition() {
        // Must come before the flag is set: stopRecognition sends the deactivation event for any
        // previous session, and if the flag were already true it would consume the new session's
        // flag at once.
        stopRecognition()
        recognitionActive = true
        // Maps the ids to a triple of uuid, deviceId and null before subscribing.
        recognitionDisposable = getMetricaIdsInteractor()
            .map { Triple<String, String, String?>(it.uuid, it.deviceId, null) }
            .subscribeWith(VoiceRecognitionObserver(this))
    }

    fun stopRecognition() {
        // Disposing the pending id lookup stops a late emission from creating a recognizer after
        // the stop.
        recognitionDisposable?.dispose()
        recognitionDisposable = null

        recognizer?.destroy()
        recognizer = null

        state.setStateValue(SpeechResult.Stopped.INSTANCE)
        sendDeactivatedEvent()
    }

    /**
     * The event carries requestId, searchSessionId as a string and query from the suggest
     * analytics, plus _meta built with version 1 of Search.General.
     */
    fun sendDeactivatedEvent() {
        if (!recognitionActive) {
            return
        }
        recognitionActive = false

        val analytics = evgenSuggestAnalytics
        val evgenAnalytics = analytics.analytics
        val query = analytics.query
        val requestId = analytics.requestId
        val searchSessionId = analytics.searchSessionId
        val params = LinkedHashMap<String, Any>()
        params["requestId"] = requestId
        params["searchSessionId"] = searchSessionId.toString()
        params["query"] = query
        val interfaces = HashMap<String, Any>()
        val interfaceVersion = HashMap<String, Any>()
        interfaceVersion["version"] = 1
        interfaces["Search.General"] = interfaceVersion
        params["_meta"] = evgenAnalytics.makeMeta(1, interfaces)
        evgenAnalytics.trackEvent("VoiceSearch.Deactivated", params)
    }
}
