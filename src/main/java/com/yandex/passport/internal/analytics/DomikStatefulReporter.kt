/*
 * Sends analytics events for a sequence of screens to an AppAnalyticsTracker, under keys of the
 * form "domik.<screen>.<event>". It keeps per-session state: a random session hash, the last
 * opened screen, and a few flags. addCommonParams merges that state into every screen event.
 * openScreen records the current screen, and methods with no screen argument report against it.
 * The state can be written to a Bundle with stateToStore and read back with restoreState, and
 * reset starts a new session. As a LifecycleObserver it keeps its listener registered on the
 * tracker from ON_CREATE until ON_DESTROY.
 */
package com.yandex.passport.internal.analytics

import android.os.Bundle
import android.util.Log
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.analytics.PassportEvents
import com.yandex.passport.analytics.AppAnalyticsTracker
import com.yandex.passport.analytics.AuthOption
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.analytics.SessionHashEnricher
import com.yandex.passport.analytics.WebAmEvent
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.UUID

class DomikStatefulReporter(private val analyticsTrackerWrapper: AppAnalyticsTracker) : LifecycleObserver {
    /**
     * Built once and held in a field, so removeListener in onDestroy receives the same object that
     * addListener received in onCreate.
     */
    private val analyticsListener: (MutableMap<String, String>) -> Unit = SessionHashEnricher(this)
    /**
     * A random UUID string set by reset. It becomes null if restoreState reads a Bundle without
     * the hash key.
     */
    var sessionHash: String? = null
        private set
    private var fromAuthSdk = false
    private var conditionsMet = false
    /**
     * Not cleared by reset, not saved in stateToStore and not read back by restoreState, so it
     * keeps its value for the life of this object.
     */
    private var preferPhonishAuth = false
    private var regOrigin: RegTrack.RegTrackType? = null
    private var source: String? = null
    /**
     * Set only by openScreen, reset and restoreState. Methods without a screen argument report
     * against it, and it is Screen.NONE ("none") when no screen has been opened since reset.
     */
    private var screen: Screen = Screen.NONE
    /**
     * Not cleared by reset and not saved, so once set it is added to every later screen event.
     */
    private var reportType: ReportType? = null

    init {
        // Running reset here means every new reporter starts with a fresh session hash and
        // Screen.NONE.
        reset()
    }

    enum class Screen(val value: String) {
        NONE("none"), IDENTIFIER("identifier"), CAROUSEL("carousel"), PASSWORD_ENTRY("password"), PASSWORD_CREATION("credentials"), ACCOUNT_NOT_FOUND("account_not_found"), PHONE_ENTRY("phone"), SMS_CODE_ENTRY("smscode"), CALL_CONFIRM_ENTRY("call_confirm"), PERSONAL_INFO_ENTRY("name"), CAPTCHA_ENTRY("captcha"), SUGGEST_ACCOUNT("accountsuggest"), TOTP("totp"), RELOGIN("relogin"), SOCIAL_REG_START("social.reg.start"), SOCIAL_REG_USERNAME("social.reg.username"), SOCIAL_REG_PHONE("social.reg.phone"), SOCIAL_REG_SMSCODE("social.reg.smscode"), SOCIAL_REG_CREDENTIALS("social.reg.credentials"), SOCIAL_REG_CHOOSE_LOGIN("social.reg.choose_login"), SOCIAL_REG_CHOOSE_PASSWORD("social.reg.choose_password"), BIND_PHONE_NUMBER("bind_phone.number"), BIND_PHONE_SMS("bind_phone.sms"), EXTERNAL_ACTION("external_action"), CHOOSE_LOGIN("choose_login"), CHOOSE_PASSWORD("choose_password"), LITE_ACCOUNT_INTRO("lite_account_intro"), LITE_ACCOUNT_REGISTRATION("lite_account_registration"), LITE_ACCOUNT_MESSAGE_SENT("lite_account_message_sent"), LITE_ACCOUNT_APPLINK_LANDING("lite_account_applink_landing"), LITE_REG_PHONE("lite_reg.phone"), LITE_REG_SMSCODE("lite_reg.smscode"), LITE_REG_USERNAME("lite_reg.username"), LITE_REG_PASSWORD("lite_reg.password"), AUTH_BY_SMS_CODE("auth_by_sms_code"), NEOPHONISH_LEGAL("neophonish_legal"), NEOPHONISH_AUTH_SMS_CODE_ENTRY("neophonish_auth_smscode"), TURBO_AUTH("turbo_auth"), SOCIAL("social"), NATIVE_TO_BROWSER_AUTH("native_to_browser_auth"), WEBAM("webam"), AUTH_VIA_QR("auth_via_qr"), SHOW_AUTH_CODE("show_auth_code"), SAML_SSO_AUTH("saml_sso_auth")
    }

    enum class Event(val value: String) {
        OPEN_SCREEN("open"), CLOSE_SCREEN("close"), BACK_PRESSED("back"), NEXT_PRESSED("next"), SCREEN_SUCCESS("screen_success"), REGISTRATION("create_account"), FORGOT_LOGIN("forgot_login"), CHANGE_LOGIN("change_login"), SOCIAL_AUTH_START("social"), SOCIAL_AUTH_SUCCESS("social.success"), ACCOUNT_SELECTED("choose_account"), ADD_ACCOUNT("add_account"), REMOVE_ACCOUNT("remove_account"), FORGOT_PASSWORD("forgot_password"), RESEND_SMS("send_again"), EULA_CLICKED("legal"), EXISTING_SUGGESTION_SELECTED("select_account"), CONFIDENTIAL_CLICKED("confidential"), MONEY_EULA_CLICKED("money_legal"), TAXI_EULA_CLICKED("taxi_legal"), SMS_RETRIEVER_TRIGGERED("get_sms_from_retriever"), AUTH_SUCCESS("auth_success"), SOCIAL_REGISTRATION_SKIP("social_registration_skip"), EXTERNAL_ACTION_AUTH("external_action_auth"), EXTERNAL_ACTION_AUTH_SUCCESS("external_action_auth_success"), EXTERNAL_ACTION_AUTH_CANCEL("external_action_auth_cancel"), SUCCESS_CHANGE_PASSWORD("success_change_password"), CANCEL_CHANGE_PASSWORD("cancel_change_password"), SMARTLOCK_IMPORT_SUCCESS("smartlock_import_success"), AUTH_MAGIC_LINK_PRESSED("auth_magic_link_pressed"), AUTH_BY_SMS_CODE_BUTTON_PRESSED("auth_by_sms_code_button_pressed"), REGISTRATION_MAGIC_LINK_PRESSED("registration_magic_link_pressed"), SKIP("skip"), PORTAL_AUTH_CLICK("portal_auth_click"), USE_SMS_CLICK("use_sms_click"), WEBAM_ACTIVATED("webam_activated"), WEBAM_SUCCESS("webam_success"), WEBAM_CANCELED("webam_canceled"), WEBAM_ERROR("webam_error"), WEBAM_FALLBACK("webam_fallback"), WEBAM_MESSAGE_RECEIVED("webam_message_received"), WEBAM_MESSAGE_SENT("webam_message_sent"), WEBAM_SMS_RECEIVED("webam_sms_received"), WEBAM_COOKIE_FETCH_SUCCEEDED("webam_cookie_fetch_succeeded"), WEBAM_COOKIE_FETCH_FAILED("webam_cookie_fetch_failed")
    }

    /**
     * Starts a new session: clears the state and generates a fresh session hash.
     */
    fun reset() {
        // preferPhonishAuth, source and reportType are left untouched, so they carry over into the
        // new session.
        screen = Screen.NONE
        fromAuthSdk = false
        regOrigin = null
        sessionHash = UUID.randomUUID().toString()
        conditionsMet = false
    }

    /**
     * Restore previously saved state of reporter.
     * @param savedData previously saved state.
     */
    fun restoreState(savedData: Bundle) {
        // A missing key gives null here and false for the boolean below, so a partial Bundle
        // silently clears these values.
        sessionHash = savedData.getString(KEY_SESSION_HASH)
        fromAuthSdk = savedData.getBoolean(KEY_FROM_AUTH_SDK)
        regOrigin = savedData.getSerializable(KEY_REG_ORIGIN) as RegTrack.RegTrackType?
        if (savedData.containsKey(KEY_REG_SCREEN)) {
            // The screen is stored as an ordinal. Reordering the Screen constants therefore maps
            // saved state to a different screen, and an out-of-range ordinal throws
            // ArrayIndexOutOfBoundsException. Without the key, the current screen is kept.
            screen = Screen.values()[savedData.getInt(KEY_REG_SCREEN)]
        }
        // conditionsMet and preferPhonishAuth are not in the Bundle, so they keep whatever this
        // instance already holds.
        source = savedData.getString(KEY_SOURCE)
    }

    @JvmName("setFromAuthSdk")
    fun setFromAuthSdk(fromAuthSdk: Boolean) {
        this.fromAuthSdk = fromAuthSdk
    }

    @JvmName("setConditionsMet")
    fun setConditionsMet(conditionsMet: Boolean) {
        this.conditionsMet = conditionsMet
    }

    @JvmName("setPreferPhonishAuth")
    fun setPreferPhonishAuth(preferPhonishAuth: Boolean) {
        this.preferPhonishAuth = preferPhonishAuth
    }

    @JvmName("setRegOrigin")
    fun setRegOrigin(regOrigin: RegTrack.RegTrackType?) {
        this.regOrigin = regOrigin
    }

    @JvmName("setSource")
    fun setSource(source: String?) {
        this.source = source
    }

    /**
     * Copies params into a new HashMap, so the caller's map is never modified. The common keys are
     * written after the copy and overwrite any same-named key in params. For example, with
     * fromAuthSdk=true, conditionsMet=false and no regOrigin or reportType, it adds session_hash,
     * from=sdk, conditions_met=false and source.
     */
    fun addCommonParams(params: Map<String, String?>): Map<String, String?> {
        val result: MutableMap<String, String?> = HashMap(params)
        result["session_hash"] = sessionHash
        result["from"] = if (fromAuthSdk) "sdk" else "app"
        result["conditions_met"] = if (conditionsMet) "true" else "false"
        // prefer_phonish_auth is only ever added as "true"; when the flag is false the key is
        // absent.
        if (preferPhonishAuth) {
            result["prefer_phonish_auth"] = "true"
        }
        val regOrigin = regOrigin
        if (regOrigin != null) {
            result["reg_origin"] = regOrigin.value
        }
        // Always written, with a null value when no source has been set.
        result["source"] = source
        reportType?.let { result["report_type"] = it.value }
        return result
    }

    fun sendEventWithoutParams(screen: Screen, event: Event) {
        sendEvent(screen, event, emptyMap())
    }

    fun openScreenWithoutData(screen: Screen) {
        openScreen(screen)
    }

    fun openScreen(screen: Screen, data: Map<String, String?> = emptyMap()) {
        // Set before sending, so later screen-less reports such as reportNextPressed use this
        // screen.
        this.screen = screen
        sendEvent(screen, Event.OPEN_SCREEN, addCommonParams(data))
    }

    fun sendEvent(screen: Screen, event: Event, params: Map<String, String?>) {
        // Locale.US keeps the key format independent of the device locale. For example,
        // PASSWORD_ENTRY with FORGOT_PASSWORD gives "domik.password.forgot_password".
        val key = String.format(Locale.US, "domik.%s.%s", screen.value, event.value)
        analyticsTrackerWrapper.trackEvent(key, addCommonParams(params))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        analyticsTrackerWrapper.addListener(analyticsListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        analyticsTrackerWrapper.removeListener(analyticsListener)
    }

    /**
     * Returns current state that can be used to restore reporter's state.
     * @return current reporter's state.
     */
    val stateToStore: Bundle
        get() {
            // Holds the screen ordinal, hash, fromAuthSdk, regOrigin and source under the
            // companion keys that restoreState reads back.
            val out = Bundle()
            out.putInt(KEY_REG_SCREEN, screen.ordinal)
            out.putString(KEY_SESSION_HASH, sessionHash)
            out.putBoolean(KEY_FROM_AUTH_SDK, fromAuthSdk)
            out.putSerializable(KEY_REG_ORIGIN, regOrigin)
            out.putString(KEY_SOURCE, source)
            return out
        }

    fun reportCloseScreen(screen: Screen) {
        sendEventWithoutParams(screen, Event.CLOSE_SCREEN)
    }

    fun reportSkip(screen: Screen) {
        sendEvent(screen, Event.SKIP, emptyMap())
    }

    fun reportBackPressed(screen: Screen) {
        sendEventWithoutParams(screen, Event.BACK_PRESSED)
    }

    /**
     * Reported against the current screen. When an option is given, its toString() is sent as
     * "message".
     */
    fun reportScreenSuccess(option: AuthOption?) {
        val params: MutableMap<String, String?> = HashMap()
        if (option != null) {
            params["message"] = option.toString()
        }
        sendEvent(screen, Event.SCREEN_SUCCESS, params)
    }

    fun reportAuthSuccess(isNewAccount: Boolean) {
        val params = ArrayMap<String, String?>()
        params["registration"] = isNewAccount.toString()
        sendEvent(screen, Event.AUTH_SUCCESS, params)
    }

    fun reportUnsubscribeMailingStatus(unsubscribeMailingStatus: UnsubscribeMailing) {
        // Uses the same AUTH_SUCCESS key as reportAuthSuccess, carrying unsubscribe_from_maillists
        // instead of registration.
        sendEvent(screen, Event.AUTH_SUCCESS, mapOf(Pair("unsubscribe_from_maillists", unsubscribeMailingStatus.value)))
    }

    fun reportRegistrationClick() {
        sendEventWithoutParams(Screen.IDENTIFIER, Event.REGISTRATION)
    }

    fun reportSuggestAccountRegistration() {
        sendEventWithoutParams(Screen.SUGGEST_ACCOUNT, Event.REGISTRATION)
    }

    fun reportSocialAuthStart(socialConfiguration: SocialConfiguration) {
        // The second argument is true for any provider type other than SOCIAL. The resulting
        // formatted string is sent as "provider".
        val providerIsPartner = EventReporter.formatter.formatProvider(socialConfiguration.providerCode, socialConfiguration.type !== SocialConfiguration.ProviderType.SOCIAL)
        sendEvent(Screen.IDENTIFIER, Event.SOCIAL_AUTH_START, Collections.singletonMap("provider", providerIsPartner))
    }

    fun reportSocialAuthSuccess(masterAccount: MasterAccount) {
        val params: MutableMap<String, String?> = HashMap()
        // With no social provider code on the account, the event is sent with only the common
        // params.
        if (masterAccount.socialProviderCode != null) {
            params["provider"] = EventReporter.formatter.formatProvider(masterAccount.socialProviderCode!!, false)
        }
        sendEvent(Screen.IDENTIFIER, Event.SOCIAL_AUTH_SUCCESS, params)
    }

    fun reportAccountSelected(chosenAccount: MasterAccount) {
        val params: MutableMap<String, String?> = HashMap()
        // "true" when the master token value is non-null, otherwise "false".
        params["hasValidToken"] = (null != chosenAccount.masterToken.value).toString()
        sendEvent(Screen.CAROUSEL, Event.ACCOUNT_SELECTED, params)
    }

    fun reportAddAccountClick() {
        sendEventWithoutParams(Screen.CAROUSEL, Event.ADD_ACCOUNT)
    }

    fun reportRemoveAccountClick() {
        sendEventWithoutParams(Screen.CAROUSEL, Event.REMOVE_ACCOUNT)
    }

    fun reportForgotPasswordClick() {
        sendEventWithoutParams(Screen.PASSWORD_ENTRY, Event.FORGOT_PASSWORD)
    }

    fun reportResendSmsClick() {
        sendEventWithoutParams(Screen.SMS_CODE_ENTRY, Event.RESEND_SMS)
    }

    fun reportRegistrationMagicLinkPressed() {
        sendEvent(screen, Event.REGISTRATION_MAGIC_LINK_PRESSED, emptyMap())
    }

    fun reportAuthMagicLinkPressed() {
        sendEvent(screen, Event.AUTH_MAGIC_LINK_PRESSED, emptyMap())
    }

    fun reportAuthBySmsCodeButtonPressed() {
        sendEvent(screen, Event.AUTH_BY_SMS_CODE_BUTTON_PRESSED, emptyMap())
    }

    fun reportExistingSuggestionSelected() {
        sendEventWithoutParams(Screen.SUGGEST_ACCOUNT, Event.EXISTING_SUGGESTION_SELECTED)
    }

    fun reportChangePasswordSuccess(screen: Screen) {
        sendEvent(screen, Event.SUCCESS_CHANGE_PASSWORD, emptyMap())
    }

    fun reportExternalActionAuthSuccess(screen: Screen) {
        val params = ArrayMap<String, String?>()
        params["success"] = "1"
        // Success and error are both reported as EXTERNAL_ACTION_AUTH and are told apart by
        // success being "1" or "0".
        sendEvent(screen, Event.EXTERNAL_ACTION_AUTH, params)
    }

    fun reportChangePasswordCancel(screen: Screen) {
        sendEvent(screen, Event.CANCEL_CHANGE_PASSWORD, emptyMap())
    }

    fun reportExternalActionAuthError(screen: Screen, throwable: Throwable) {
        val params = ArrayMap<String, String?>()
        // The full stack trace is sent as text, including the causes that Log.getStackTraceString
        // renders.
        params["error"] = Log.getStackTraceString(throwable)
        params["success"] = "0"
        sendEvent(screen, Event.EXTERNAL_ACTION_AUTH, params)
    }

    fun reportExternalActionAuthCancel(screen: Screen) {
        sendEventWithoutParams(screen, Event.EXTERNAL_ACTION_AUTH_CANCEL)
    }

    fun reportForgotLoginClick() {
        sendEventWithoutParams(Screen.IDENTIFIER, Event.FORGOT_LOGIN)
    }

    fun reportSmsRetrieverTriggered() {
        sendEventWithoutParams(Screen.SMS_CODE_ENTRY, Event.SMS_RETRIEVER_TRIGGERED)
    }

    fun reportEulaClick() {
        sendEventWithoutParams(Screen.PHONE_ENTRY, Event.EULA_CLICKED)
    }

    fun reportTaxiEulaClick() {
        sendEventWithoutParams(Screen.PHONE_ENTRY, Event.TAXI_EULA_CLICKED)
    }

    fun reportMoneyEulaClick() {
        sendEventWithoutParams(Screen.PHONE_ENTRY, Event.MONEY_EULA_CLICKED)
    }

    fun reportConfidentialClick() {
        sendEventWithoutParams(Screen.PHONE_ENTRY, Event.CONFIDENTIAL_CLICKED)
    }

    fun reportChangeLoginClick() {
        sendEventWithoutParams(Screen.PASSWORD_CREATION, Event.CHANGE_LOGIN)
    }

    fun reportUseSmsClick() {
        // Reported against the last opened screen, like the other methods here with no screen
        // argument.
        sendEventWithoutParams(screen, Event.USE_SMS_CLICK)
    }

    fun reportSocialRegistrationSkip() {
        sendEventWithoutParams(screen, Event.SOCIAL_REGISTRATION_SKIP)
    }

    fun reportPortalAuthClick() {
        sendEventWithoutParams(screen, Event.PORTAL_AUTH_CLICK)
    }

    fun reportSmartlockImportSuccess(screen: Screen) {
        sendEvent(screen, Event.SMARTLOCK_IMPORT_SUCCESS, emptyMap())
    }

    fun reportNextPressed() {
        sendEvent(screen, Event.NEXT_PRESSED, emptyMap())
    }

    fun reportEventError(eventError: EventError) {
        val params: MutableMap<String, String?> = HashMap()
        params["error_code"] = eventError.errorCode
        // The exception message may be null, and is then sent as a null value.
        params["message"] = eventError.exception.message
        // Stack traces are skipped for network failures
        if (eventError.exception !is IOException) {
            params["error"] = Log.getStackTraceString(eventError.exception)
        }
        // Sent directly to the tracker under the error event name without addCommonParams, so it
        // carries no session_hash, from or source.
        analyticsTrackerWrapper.trackEvent(PassportEvents.ErrorEvent.showError, params)
    }

    fun setReportType(reportType: ReportType) {
        this.reportType = reportType
    }

    /**
     * A step of a flow, reported under its own key rather than a screen's.
     */
    fun reportEvent(event: PassportEvents.EventName) {
        // Uses the PassportEvents name as the key instead of a "domik.<screen>.<event>" key, but
        // still adds the common params.
        analyticsTrackerWrapper.trackEvent(event, addCommonParams(emptyMap()))
    }

    fun reportStatus(event: PassportEvents.EventName) {
        reportEvent(event)
    }

    fun reportEvent(event: WebAmEvent) {
        // The WebAmEvent supplies its own Event and params, and the event is reported against the
        // current screen.
        sendEvent(screen, event.event, event.params)
    }

    /**
     * Bundle keys shared by stateToStore and restoreState. Renaming one means earlier saved state
     * no longer restores that value.
     */
    companion object {
        private const val KEY_REG_SCREEN = "current_screen"
        private const val KEY_SESSION_HASH = "session_hash"
        private const val KEY_FROM_AUTH_SDK = "from_auth_sdk"
        private const val KEY_REG_ORIGIN = "reg_origin"
        private const val KEY_SOURCE = "source"
    }
}
