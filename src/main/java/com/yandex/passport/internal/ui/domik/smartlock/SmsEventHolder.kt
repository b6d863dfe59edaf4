/*
 * Turns each method call arriving over the JavaScript bridge into a command object that carries it
 * out natively. createCommand builds a new BridgeCall for each call and passes it the call's JSON
 * arguments, the handler that takes its result, and the dependency that method needs from the
 * constructor. Methods with no case of their own get a NoopMethod. Ready-state and SMS results
 * return through SmsEventListener via small function adapters; other results travel through live
 * data events, the router or the close callback supplied at construction.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import android.app.Activity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.yandex.passport.account.PassportProperties2
import com.yandex.passport.analytics.AppAnalyticsTracker
import com.yandex.passport.analytics.DeviceInfoProvider
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.internal.sms.SmsReceiver
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.a.u.i.D.webbase.BridgeCall
import com.yandex.passport.a.u.i.D.webbase.BridgeCall.Method
import com.yandex.passport.a.u.i.D.webbase.BridgeCall.ResultHandler
import com.yandex.passport.a.u.i.D.webcommands.AppSignatureMethod
import com.yandex.passport.a.u.i.D.webcommands.ClientCredentialsMethod
import com.yandex.passport.a.u.i.D.webcommands.CloseMethod
import com.yandex.passport.a.u.i.D.webcommands.CredentialsMethod
import com.yandex.passport.a.u.i.D.webcommands.CredentialsRequester
import com.yandex.passport.internal.ui.domik.smartlock.webcommands.EulaStringsCommand
import com.yandex.passport.a.u.i.D.webcommands.ExperimentsCommand
import com.yandex.passport.a.u.i.D.webcommands.NoopMethod
import com.yandex.passport.a.u.i.D.webcommands.PhoneNumberHintCommand
import com.yandex.passport.a.u.i.D.webcommands.PhoneNumberMethod
import com.yandex.passport.a.u.i.D.webcommands.RegionInfoMethod
import com.yandex.passport.a.u.i.D.webcommands.SamlSsoCommand
import com.yandex.passport.a.u.i.D.webcommands.SendAnalyticsCommand
import com.yandex.passport.a.u.i.D.webcommands.SignalCommand
import com.yandex.passport.a.u.i.D.webcommands.SmartLockSaveCommand
import com.yandex.passport.a.u.i.D.webcommands.SmsRetrieveMethod
import com.yandex.passport.a.u.i.D.webcommands.SocialLoginMethod
import com.yandex.passport.a.u.i.D.webcommands.StatusMethod
import com.yandex.passport.a.u.i.D.webcommands.XTokenMethod
import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi
import com.yandex.passport.ui.widget.SingleEventLiveData
import org.json.JSONObject

/**
 * Holds the dependencies handed out to commands. smsReceiver is a dagger Lazy, so the receiver is
 * created no earlier than the first SMS request, and the phoneNumberHint pair is split into two
 * separate command arguments.
 */
internal class SmsEventHolder(
    private val activity: Activity,
    private val smsReceiver: dagger.Lazy<SmsReceiver>,
    private val statefulReporter: DomikStatefulReporter,
    private val commonViewModel: CommonViewModel,
    private val smartLockSaver: CredentialsRequester,
    private val properties: PassportProperties2,
    private val analyticsHelper: DeviceInfoProvider,
    private val currentTrack: BaseTrack,
    private val appAnalyticsTracker: AppAnalyticsTracker,
    private val domikRouter: DomikRouter,
    private val showDebugUiEvent: SingleEventLiveData<Unit>,
    private val experimentsSchema: ExperimentsSchema,
    private val eventReporter: SmsEventHolder.SmsEventListener,
    private val phoneNumberHint: Pair<() -> Unit, SingleEventLiveData<String>>,
    private val storePhoneNumberEvent: SingleEventLiveData<String>,
    private val webAmEulaSupport: EulaTextProvider,
    private val closeOperation: () -> Unit
) :
    WebAmJsApi.CommandFactory {

    /**
     * Fetched once per holder and shared by every SMS command this holder builds.
     */
    private val localBroadcastManager = LocalBroadcastManager.getInstance(activity)

    /**
     * Runs once per bridge call; each call gets a fresh command, so commands share only the
     * dependencies passed in.
     */
    override fun createCommand(
        method: Method,
        args: JSONObject,
        handler: ResultHandler
    ): BridgeCall = when (method) {
        // The ready flag reaches the listener's onReadyEvent through ReadyEventRef.
        Method.ReadyMethod -> StatusMethod(
            args,
            handler,
            ReadyEventRef(eventReporter)
        )

        // smsReceiver.get() is called only here, so the receiver is obtained only when an SMS is
        // requested; results reach the listener through SmsEventRef.
        Method.GetSmsMethod -> SmsRetrieveMethod(
            args,
            handler,
            localBroadcastManager,
            smsReceiver.get(),
            statefulReporter,
            SmsEventRef(eventReporter)
        )

        // Credential requests are answered from commonViewModel.
        Method.RequestLoginCredentialsMethod -> CredentialsMethod(
            args,
            handler,
            commonViewModel
        )

        // Saving goes through the CredentialsRequester passed in as smartLockSaver.
        Method.SaveLoginCredentialsMethod -> SmartLockSaveCommand(
            args,
            handler,
            smartLockSaver
        )

        // Social and SAML sign-in both hand control to domikRouter; only the social command also
        // gets the stateful reporter.
        Method.SocialAuthMethod -> SocialLoginMethod(
            args,
            handler,
            statefulReporter,
            domikRouter
        )

        Method.SamlSsoAuthMethod -> SamlSsoCommand(
            args,
            handler,
            domikRouter
        )

        // The verification hash and the phone region lookups both need the Activity itself.
        Method.DebugGetAppVerificationHashForSmsMethod -> AppSignatureMethod(
            args,
            handler,
            activity
        )

        // Uses the track fixed at construction; since it is a val, a later track change in the
        // fragment does not reach this holder.
        Method.RequestMagicLinkParamsMethod -> ClientCredentialsMethod(
            args,
            handler,
            properties,
            currentTrack,
            analyticsHelper
        )

        Method.GetPhoneRegionCodeMethod -> RegionInfoMethod(
            args,
            handler,
            activity
        )

        // Metrics sent over the bridge go to appAnalyticsTracker.
        Method.SendMetricsMethod -> SendAnalyticsCommand(
            args,
            handler,
            appAnalyticsTracker
        )

        // The debug-info method only fires showDebugUiEvent.
        Method.ShowDebugInfoMethod -> SignalCommand(
            args,
            handler,
            showDebugUiEvent
        )

        // Saved experiment values are read from experimentsSchema.
        Method.RequestSavedExperimentsMethod -> ExperimentsCommand(
            args,
            handler,
            experimentsSchema
        )

        // The pair's function and its string event go to the command as two separate arguments.
        Method.RequestPhoneNumberHintMethod -> PhoneNumberHintCommand(
            args,
            handler,
            activity,
            phoneNumberHint.first,
            phoneNumberHint.second
        )

        // A number to store is published through storePhoneNumberEvent.
        Method.StorePhoneNumberMethod -> PhoneNumberMethod(
            args,
            handler,
            storePhoneNumberEvent
        )

        // Custom EULA strings come from webAmEulaSupport.
        Method.GetCustomEulaStringsMethod -> EulaStringsCommand(
            args,
            handler,
            webAmEulaSupport
        )

        // A close request runs closeOperation, not the listener's onCloseRequested.
        Method.CloseMethod -> CloseMethod(
            args,
            handler,
            closeOperation
        )

        // The client id for the token comes from properties.
        Method.GetXTokenClientIdMethod -> XTokenMethod(
            args,
            handler,
            properties
        )

        else -> NoopMethod(
            args,
            handler
        )
    }

    /**
     * Callbacks that the commands report to; ready and SMS events arrive through the adapters
     * built in createCommand.
     */
    interface SmsEventListener {

        fun onCloseRequested()

        fun onReadyEvent(state: Boolean)

        fun onGetSmsEvent()
    }
}
