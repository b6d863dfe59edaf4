/*
 * Models one call as an abstract object that carries its JSON arguments and a ResultHandler,
 * through which it reports a JSON result, named fields, an ErrorType or a message. A subclass
 * names its Method and does its work in execute on the UI thread. Each call is also a
 * LifecycleOwner: the init block puts it in STARTED when it is built, and destroy moves it to
 * DESTROYED, so anything observing the call's lifecycle stops once the call is torn down.
 * Method.lookup turns an incoming name string into one of the Method singletons.
 */
package com.yandex.passport.a.u.i.D.webbase

import androidx.annotation.AnyThread
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.json.JSONException
import org.json.JSONObject

/**
 * Base class for calls dispatched by method name.
 */
internal abstract class BridgeCall(
    val args: JSONObject,
    val resultHandler: ResultHandler
) : LifecycleOwner {
    abstract val method: Method
    override fun getLifecycle(): LifecycleRegistry {
        return lifecycleRegistry
    }

    /**
     * Assigned only in the init block below, because this declaration has no initializer of its
     * own.
     */
    private val lifecycleRegistry: LifecycleRegistry

    /**
     * Execute call.
     *
     * @throws JSONException in the case of wrong args.
     */
    @UiThread
    @Throws(JSONException::class)
    abstract fun execute()

    /**
     * Overrides must call super, otherwise the registry stays STARTED and observers of this call
     * are never told that it ended.
     */
    @CallSuper
    @UiThread
    open fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun toString(): String {
        return method.name
    }

    /**
     * Error codes passed to ResultHandler.onError, each carrying its string in name;
     * MissingArgError builds that string from the argument, so MissingArgError("phone") gets the
     * name "phone_missing".
     */
    internal sealed class ErrorType(val name: String) {
        object BadTypesError : ErrorType("bad_types")
        object InvalidMessageError : ErrorType("invalid_message")
        object UnknownError : ErrorType("unknown")
        object NoCodeInSmsError : ErrorType("no_code_in_sms")
        object SaveError : ErrorType("save_error")
        object PhoneHintNotAvailableError : ErrorType("phone_hint_not_available")
        object NoSecretsError : ErrorType("no_secrets")
        object UnsupportedProviderError : ErrorType("unsupported_provider")
        class MissingArgError(argName: String) :
            ErrorType("${argName}_missing")
    }

    internal sealed class Method(val name: String) {
        companion object {
            /**
             * Searches known for an exact, case-sensitive name and returns null when nothing
             * matches; "getSms" yields GetSmsMethod, while "" yields null because EmptyMethod is
             * not listed.
             */
            fun lookup(name: String): Method? {
                return known.find {
                    it.name == name
                }
            }

            /**
             * The getter builds a new sequence on each access, and find stops at the first match;
             * a Method declared below but left out of this list is never returned by lookup.
             */
            private val known: Sequence<Method>
                private get() {
                    return sequenceOf(
                        ReadyMethod,
                        GetSmsMethod,
                        RequestLoginCredentialsMethod,
                        SaveLoginCredentialsMethod,
                        DebugGetAppVerificationHashForSmsMethod,
                        SocialAuthMethod,
                        SamlSsoAuthMethod,
                        RequestMagicLinkParamsMethod,
                        GetPhoneRegionCodeMethod,
                        RequestSavedExperimentsMethod,
                        SendMetricsMethod,
                        ShowDebugInfoMethod,
                        RequestPhoneNumberHintMethod,
                        StorePhoneNumberMethod,
                        GetCustomEulaStringsMethod,
                        SetPopupSizeMethod,
                        CloseMethod,
                        ChooseAccountMethod,
                        BeginChangePasswordFlowMethod,
                        PrimaryActionTriggeredMethod,
                        GetXTokenClientIdMethod
                    )
                }
        }

        object EmptyMethod : Method("")
        object ReadyMethod : Method("ready")
        object GetSmsMethod : Method("getSms")
        object DebugGetAppVerificationHashForSmsMethod : Method("debugOnly_getAppVerificationHashForSms")
        object RequestLoginCredentialsMethod : Method("requestLoginCredentials")
        object SaveLoginCredentialsMethod : Method("saveLoginCredentials")
        object SocialAuthMethod : Method("socialAuth")
        object SamlSsoAuthMethod : Method("samlSsoAuth")
        object RequestMagicLinkParamsMethod : Method("requestMagicLinkParams")
        object GetPhoneRegionCodeMethod : Method("getPhoneRegionCode")
        object RequestSavedExperimentsMethod : Method("requestSavedExperiments")
        object SendMetricsMethod : Method("sendMetrics")
        object ShowDebugInfoMethod : Method("showDebugInfo")
        object RequestPhoneNumberHintMethod : Method("requestPhoneNumberHint")
        object StorePhoneNumberMethod : Method("storePhoneNumber")
        object GetCustomEulaStringsMethod : Method("getCustomEulaStrings")
        object SetPopupSizeMethod : Method("setPopupSize")
        object CloseMethod : Method("close")
        object ChooseAccountMethod : Method("chooseAccount")
        object BeginChangePasswordFlowMethod : Method("beginChangePasswordFlow")
        object PrimaryActionTriggeredMethod : Method("primaryActionTriggered")
        object GetXTokenClientIdMethod : Method("getXTokenClientId")
    }

    @AnyThread
    interface ResultHandler {
        /**
         * Implementations may be called on any thread; onResultFields needs at least one pair with
         * a non-null value, while the further pairs may carry nulls.
         */
        fun onResult(result: JSONObject)
        fun onResultFields(result: Pair<String, Any>, vararg results: Pair<String, Any?>)
        fun onError(error: ErrorType)
        fun onErrorMessage(message: String?)
    }

    /**
     * Runs at construction, before any subclass initializer, so a call is STARTED and can be
     * observed as soon as it exists.
     */
    init {
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
}
