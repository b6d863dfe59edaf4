/*
 * Drives an embedded web sign-in page. startWebAm builds the start URL from the login properties
 * and posts it on loadEvent; in phone-confirm mode the URL goes to phoneConfirmProcessor, which
 * posts it instead. handleRedirectUrl sorts each URL the page navigates to. On a finish URL with
 * status ok, it reads a session cookie and passes it to authTrackProcessor, whose callback
 * handleAuthResult routes the new account through DomikRouter. The field from is written in
 * handleRedirectUrl before authorizeByCookie runs and is read later in handleAuthResult.
 * createDelegate hands several of these event streams to an SmsEventHolder so it can post to the
 * same observers.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.yandex.passport.account.ContextUtils
import com.yandex.passport.account.Cookie
import com.yandex.passport.account.Environment
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.internal.Logger
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.PassportProperties2
import com.yandex.passport.account.sync.AccountOperations2
import com.yandex.passport.account.sync.LoginHelper
import com.yandex.passport.actions.AccountActionHandler
import com.yandex.passport.analytics.AppAnalyticsTracker
import com.yandex.passport.analytics.AuthSource
import com.yandex.passport.analytics.DeviceInfoProvider
import com.yandex.passport.analytics.WebAmEvent
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.backend.ClientChooser
import com.yandex.passport.auth.flow.AuthByCookieViewModel
import com.yandex.passport.auth.flow.PersonProfileViewModel
import com.yandex.passport.a.u.i.D.webcommands.CredentialsRequester
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.internal.sms.SmsReceiver
import com.yandex.passport.ui.bindphone.MagicLinkTrack
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.ui.widget.SingleEventLiveData
import com.yandex.passport.internal.ui.widget.resolveSystem
import com.yandex.passport.hosts.UrlParser
import java.util.Locale

/**
 * smsReceiver is a dagger.Lazy, so the receiver is only obtained when get() is called in
 * handleActivityResult or through the supplier passed in createDelegate. progressCounter may be
 * null, and every use of it is null-safe.
 */
internal class WebAmViewModel(
    private val frontendClientChooser: ClientChooser,
    val smsReceiver: dagger.Lazy<SmsReceiver>,
    private val statefulReporter: DomikStatefulReporter,
    private val commonViewModel: CommonViewModel,
    loginHelper: LoginHelper,
    private val domikRouter: DomikRouter,
    val smartLockDelegate: AccountActionHandler,
    private val experimentsSchema: ExperimentsSchema,
    private val properties: PassportProperties2,
    private val analyticsHelper: DeviceInfoProvider,
    private val appAnalyticsTracker: AppAnalyticsTracker,
    private val progressCounter: ProgressCounter?,
    personProfileHelper: AccountOperations2,
    private val contextUtils: ContextUtils
) : DomikBaseViewModel() {

    /**
     * Not posted here; it is handed to SmsEventHolder in createDelegate, which posts to it.
     */
    val resultEvent = SingleEventLiveData<kotlin.Unit>()
    val intentSenderEvent = SingleEventLiveData<IntentSender>()
    /**
     * Also handed to SmsEventHolder in createDelegate.
     */
    val stringEvent = SingleEventLiveData<String>()
    /**
     * Posted only by reportWebAmStatus, with the success flag it receives.
     */
    val booleanEvent = SingleEventLiveData<Boolean>()
    val sessionEvent = SingleEventLiveData<Boolean>()
    /**
     * Gets the SMS code from handleActivityResult, or an empty string when there is none. It is
     * also shared with SmsEventHolder through the pair in createDelegate.
     */
    val intentResultEvent = SingleEventLiveData<String>()
    val trackUpdatedEvent = SingleEventLiveData<BaseTrack>()
    val errorEvent = SingleEventLiveData<EventError>()
    val openUrlEvent = SingleEventLiveData<Uri>()
    /**
     * Posted when the SmsEventHolder listener asks to close.
     */
    val closeEvent = SingleEventLiveData<Unit>()
    val resetViewEvent = SingleEventLiveData<Unit>()
    /**
     * Carries the URL the page should load. It is set directly by startWebAm, and in phone-confirm
     * mode by phoneConfirmProcessor's callback.
     */
    val loadEvent = SingleEventLiveData<LoadResponse>()

    /** The screen's own progress, shown while the page loads. */
    val showProgress get() = showProgressData

    /**
     * Registered through addInteraction. After authorizeByCookie succeeds, it calls
     * handleAuthResult with the track and the new account, tagged with the WEBAM auth source.
     */
    private val authTrackProcessor = addInteraction(
        AuthByCookieViewModel<BaseTrack>(loginHelper, errors, { authTrack, account ->
            handleAuthResult(authTrack, account)
        }, null, AuthSource.WEBAM)
    )
    /**
     * Used only in phone-confirm mode. Its callback posts the value it produces to loadEvent as a
     * string.
     */
    private val phoneConfirmProcessor = addInteraction(
        PersonProfileViewModel(frontendClientChooser, personProfileHelper, errors) { loadEvent.value = RequestResponse(it.toString()) }
    )

    /**
     * Matches a whole lowercased host. The first label may carry an optional -rc or -test suffix,
     * the second an optional -team suffix, and the top-level domain must come from the fixed list.
     * The pattern is anchored, so a host with an extra leading label does not match.
     */
    private val passportHostRegex = Regex("^(?:passport(?:-rc|-test)?|oauth|social)\\.yandex(?:-team)?\\.(?:ru|az|com\\.am|com\\.ge|co\\.il|kg|lv|lt|md|tj|tm|uz|fr|ee|ua|by|kz|com|com\\.tr)$")
    /**
     * Same as passportHostRegex but with -team required, so every host it matches also matches
     * passportHostRegex.
     */
    private val teamHostRegex = Regex("^(?:passport(?:-rc|-test)?|oauth|social)\\.yandex-team\\.(?:ru|az|com\\.am|com\\.ge|co\\.il|kg|lv|lt|md|tj|tm|uz|fr|ee|ua|by|kz|com|com\\.tr)$")

    /**
     * Null until a finish URL with status ok is handled, and then holds that URL's from parameter.
     * It keeps the last value across later redirects.
     */
    private var from: String? = null

    /**
     * Each acquire here is paired with the release in onScreenClosed.
     */
    fun onScreenOpened() {
        progressCounter?.acquire()
    }

    fun onScreenClosed() {
        progressCounter?.release()
    }

    /**
     * On success the router shows its progress screen. On failure an error with the key
     * webam.failed is posted through commonViewModel.
     */
    fun onWebAmFinished(success: Boolean) {
        if (success) {
            domikRouter.showProgress()
        } else {
            commonViewModel.postError(EventError("webam.failed"))
        }
    }

    /**
     * Reports a crash fallback and then shows the router's progress screen, the same as a
     * successful finish.
     */
    fun reportCrash() {
        reportEvent(WebAmEvent.FallbackEvent("crash"))
        domikRouter.showProgress()
    }

    fun clearIntentResult() {
        intentResultEvent.postValue(null)
    }

    /**
     * The base URL gets the environment host suffix first. Query parameters are added only when
     * the scheme starts with http; any other scheme is posted without them.
     */
    @RequiresApi(17)
    fun startWebAm(context: Context, authTrack: BaseTrack, fromRelogin: Boolean) {
        val loginProperties = authTrack.loginProperties
        val clientChooser = frontendClientChooser.getFrontendClient(authTrack.environment)
        val builder = applyEnvironmentHost(
            clientChooser.buildUrl(
                context,
                loginProperties.webAmProperties,
                experimentsSchema
            ),
            authTrack.environment
        )
        val url = builder.build()
        // The http prefix covers both http and https.
        if (url.scheme?.startsWith("http") == true) {
            val mode = resolveMode(loginProperties)
            val regType = resolveRegType(loginProperties)
            // "dark" is sent only when the resolved theme is DARK and the dark-theme fallback is
            // not ignored; every other case gets "light".
            val theme = if (loginProperties.webAmProperties?.ignoreDarkThemeFallback() == true || loginProperties.theme.resolveSystem(context) != PassportTheme.DARK) "light" else "dark"
            val params = mutableListOf<Pair<String, Any?>>(
                "theme" to theme,
                "source" to loginProperties.source,
                "nosocial" to !loginProperties.visualProperties.isSocialAuthorizationEnabled,
                "auth_type" to loginProperties.buildFilterString(),
                "mode" to mode.toString(),
                "reg_type" to regType.toString(),
                "device_name" to Build.MODEL,
            )

            // uuid is added only when the provider has one.
            val uuid = analyticsHelper.uuid
            if (uuid != null) {
                params += "uuid" to uuid
            }

            when (mode) {
                WebAmMode.Relogin -> {
                    // The login comes from a relogin AuthTrack that has one. Failing that, it is
                    // the selected account name, then the login hint.
                    val login = (authTrack as? AuthTrack)?.let {
                        if (it.isRelogin && it.login != null) {
                            it.login
                        } else {
                            null
                        }
                    } ?: loginProperties.selectedAccountName ?: loginProperties.loginHint
                    params += listOf(
                        "uid" to loginProperties.selectedUid?.value,
                        "login" to login,
                        "editable" to fromRelogin
                    )
                }
                // resolveMode picks PhoneConfirm only when bindPhoneProperties is set, so this let
                // always runs in that mode.
                WebAmMode.PhoneConfirm -> loginProperties.bindPhoneProperties?.let {
                    params += listOf(
                        "uid" to it.uid?.value,
                        "phone" to it.phoneNumber,
                        "editable" to it.isPhoneEditable
                    )
                }
                // Likewise, Turbo is picked only when turboAuthParams is set.
                WebAmMode.Turbo -> loginProperties.turboAuthParams?.let {
                    params += listOf(
                        "firstName" to it.firstName,
                        "lastName" to it.lastName,
                        "email" to it.email,
                        "phone" to it.phoneNumber
                    )
                }
                WebAmMode.Auth -> {
                    params += "login" to loginProperties.loginHint
                }
                else -> {}
            }
            // Null values and blank strings are dropped. A false Boolean becomes the text "false"
            // and is kept, so for example "nosocial" is always sent.
            params.forEach { (key, value) ->
                value?.toString()?.let {
                    if (it.isNotBlank()) {
                        builder.appendQueryParameter(key, it)
                    }
                }
            }
            val finalUriWithParams = builder.build()
            // resolveMode returns PhoneConfirm only when bindPhoneProperties is non-null, so the
            // !! below cannot throw. This URL is not posted here. It goes through
            // phoneConfirmProcessor, which sets loadEvent.
            if (mode == WebAmMode.PhoneConfirm) {
                phoneConfirmProcessor.startPersonProfile(
                    loginProperties.bindPhoneProperties!!.uid,
                    contextUtils.locale,
                    finalUriWithParams
                )
            } else {
                loadEvent.postValue(RequestResponse(finalUriWithParams.toString()))
            }
        } else {
            // A non-http URL, such as a custom scheme, is posted exactly as built, with no
            // parameters.
            loadEvent.postValue(RequestResponse(builder.build().toString()))
        }
    }

    /**
     * Works only when the built URL has an authority. RC passes "-rc" and TESTING passes "-test"
     * to PassportUriBuilderMapper. Any other environment, or a URL with no authority, returns the
     * builder unchanged.
     */
    fun applyEnvironmentHost(builder: Uri.Builder, environment: Environment): Uri.Builder {
        val url = builder.build()
        return url.authority?.let { authority ->
            PassportUriBuilderMapper(authority, builder).let { mapper ->
                when {
                    environment == Environment.RC -> {
                        mapper("-rc")
                    }
                    environment == Environment.TESTING -> {
                        mapper("-test")
                    }
                    else -> builder
                }
            }
        } ?: builder
    }

    fun reportEvent(event: WebAmEvent) {
        statefulReporter.reportEvent(event)
    }

    /**
     * Neophonish needs both the filter flag and the experiment switch; if either is off, the
     * result is Portal.
     */
    fun resolveRegType(loginProperties: LoginProperties) = if (loginProperties.filter.isNeophonish && experimentsSchema.isNeoPhonishEnabled) {
        LoginFlavor.Neophonish
    } else {
        LoginFlavor.Portal
    }

    /**
     * The first matching branch wins. For example, properties with both bindPhoneProperties and
     * selectedUid give PhoneConfirm, not Relogin.
     */
    fun resolveMode(loginProperties: LoginProperties) = when {
        loginProperties.bindPhoneProperties != null -> WebAmMode.PhoneConfirm
        loginProperties.turboAuthParams != null -> WebAmMode.Turbo
        loginProperties.isRegistrationOnlyRequired -> WebAmMode.Registration
        loginProperties.visualProperties.isPreferPhonishAuth -> WebAmMode.Phonish
        loginProperties.selectedUid != null || loginProperties.selectedAccountName != null -> WebAmMode.Relogin
        else -> WebAmMode.Auth
    }

    /**
     * Observers always get a non-null string: a null code from extractCode and any non-OK result
     * both become "".
     */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            intentResultEvent.postValue(smsReceiver.get().extractCode(resultCode, data).orEmpty())
        } else {
            intentResultEvent.postValue("")
        }
    }

    /**
     * The checks run in a fixed order: trusted pages, then restoration pages, then anything
     * external, then a finish-path check. Only a URL that passes all of them has its status
     * parameter read.
     */
    @RequiresApi(17)
    fun handleRedirectUrl(context: Context, authTrack: BaseTrack, url: String): WebAmResult {
        // The expected finish URL is the page's own URL with a finish segment added. Only the path
        // is compared, not the host or query.
        val returnUrl = frontendClientChooser.getFrontendClient(authTrack.environment).getWebAmUrl(context, authTrack.loginProperties.webAmProperties)
        val parse = Uri.parse(returnUrl).buildUpon().appendPath("finish").build()
        val handleRedirectUrl = Uri.parse(url)
        return when {
            // Trusted URLs come first, so a trusted page opens outside without closing the flow.
            isTrustedUrl(context, handleRedirectUrl) -> WebAmResult.ExternalUrl(handleRedirectUrl, cancel = false)

            // Restoration pages also open outside, but with cancel set.
            isRestorationUri(handleRedirectUrl) -> WebAmResult.ExternalUrl(handleRedirectUrl, cancel = true)

            // Any URL that is not https, or whose host does not match passportHostRegex, is passed
            // through. After this step only https passport hosts remain.
            isExternalUrl(handleRedirectUrl) -> WebAmResult.Passthrough
            parse.path != handleRedirectUrl.path -> WebAmResult.PathMismatch
            else -> {
                var currentTrack = authTrack
                // A missing status parameter falls to the else branch below.
                when (handleRedirectUrl.getQueryParameter("status")) {
                    "ok" -> {
                        Logger.debug("WebAm success")
                        // Saved before authorizeByCookie so that handleAuthResult can read it.
                        from = handleRedirectUrl.getQueryParameter("from")

                        // A team host uses the filter's secondary team environment when it has
                        // one. Otherwise it uses TEAM_TESTING when the track is in TESTING, and
                        // PRODUCTION in every other case. A non-team host keeps the track's
                        // environment.
                        val localEnv = when {
                            handleRedirectUrl.host?.lowercase(Locale.US)?.let { teamHostRegex.matches(it) } == true -> {
                                authTrack.loginProperties.filter.secondaryTeamEnvironment
                                    ?: if (authTrack.environment == Environment.TESTING) {
                                        Environment.TEAM_TESTING
                                    } else {
                                        Environment.PRODUCTION
                                    }
                            }
                            else -> authTrack.environment
                        }

                        // A URL with no query or no Session_id yields null, which is reported and
                        // returned as Cancelled.
                        val result = parseSessionTrack(localEnv, url)
                            ?.also { reportEvent(WebAmEvent.CookieFetchSucceededEvent) }
                        return when (result) {
                            null -> {
                                reportEvent(WebAmEvent.CookieFetchFailedEvent)
                                WebAmResult.Cancelled
                            }
                            else -> {
                                // An AuthTrack always takes the track_id parameter, even when it
                                // is null. A RegTrack changes only when the parameter is present
                                // and withTrackId returns a track.
                                when (currentTrack) {
                                    is AuthTrack -> {
                                        currentTrack = currentTrack.withTrackId(handleRedirectUrl.getQueryParameter("track_id"))
                                    }
                                    is RegTrack -> {
                                        val track = handleRedirectUrl.getQueryParameter("track_id")
                                        if (track != null) {
                                            currentTrack = currentTrack.withTrackId(track) ?: currentTrack
                                        }
                                    }
                                }

                                // Success is returned at once. The account itself arrives later
                                // through handleAuthResult.
                                authTrackProcessor.authorizeByCookie(currentTrack, result)
                                WebAmResult.Success
                            }
                        }
                    }

                    "cancel" -> {
                        Logger.debug("WebAm cancel")
                        reportEvent(WebAmEvent.CanceledEvent)
                        return WebAmResult.Cancelled
                    }

                    "error" -> {
                        Logger.debug("WebAm error ${handleRedirectUrl.query}")
                        // When errors is absent it is reported as "N/A", but the original null is
                        // what goes into ShowErrorAndClose.
                        val str: String? = handleRedirectUrl.getQueryParameter("errors")
                        reportEvent(WebAmEvent.ErrorEvent(str ?: "N/A"))
                        // If the page says it already showed the error, the flow just cancels
                        // instead of showing a second one.
                        return if (handleRedirectUrl.getBooleanQueryParameter("errorShownToUser", false)) {
                            WebAmResult.Cancelled
                        } else {
                            WebAmResult.ShowErrorAndClose(str)
                        }
                    }
                    else -> {
                        // An unknown or missing status logs the whole URL and closes with an empty
                        // error string.
                        Logger.error(IllegalArgumentException(url))
                        WebAmResult.ShowErrorAndClose("")
                    }
                }
            }
        }
    }

    /**
     * Session_id is only checked for presence; Cookie.create receives the full URL and its query
     * text.
     */
    fun parseSessionTrack(environment: Environment, url: String): Cookie? {
        val queryText = UrlParser.getQuery(url) ?: return null
        UrlParser.getParam(queryText, "Session_id") ?: return null
        return Cookie.create(environment, url, queryText)
    }

    /**
     * The reported event and the login action both come from the last saved from value. The
     * track's type chooses the router call, and a MagicLinkTrack resumes phone binding without
     * using the result.
     */
    fun handleAuthResult(authTrack: BaseTrack, newAccount: MasterAccount) {
        reportEvent(WebAmEvent.SuccessEvent(from))
        val result = DomikResult.create(newAccount, null, mapLoginAction(from))
        when (authTrack) {
            is LiteTrack -> domikRouter.startLiteTrack(authTrack, result, true, false)
            is RegTrack -> domikRouter.finishRegistrationTrack(authTrack, result, false)
            is AuthTrack -> domikRouter.finishAuthTrack(authTrack, result, false)
            is MagicLinkTrack -> domikRouter.resumeBindPhone(authTrack)
            is DomikTrack -> domikRouter.finishWithFlag(result, false)
            else -> Logger.error(IllegalArgumentException())
        }
    }

    /**
     * Matching ignores case. For example, "SMARTLOCK" maps to PASSWORD, and a null or unlisted
     * value maps to EMPTY.
     */
    fun mapLoginAction(from: String?) = when (from?.lowercase(Locale.US)) {
        "auth_by_sms" -> PassportLoginAction.SMS
        "external_action_webview" -> PassportLoginAction.PASSWORD
        "magic_link_auth" -> PassportLoginAction.MAGIC_LINK
        "auth_neo_phonish" -> PassportLoginAction.LOGIN_RESTORE
        "reg_neo_phonish" -> PassportLoginAction.REG_NEO_PHONISH
        "magic_link_reg" -> PassportLoginAction.MAGIC_LINK
        "registration" -> PassportLoginAction.REGISTRATION
        "smartlock" -> PassportLoginAction.PASSWORD
        "captcha" -> PassportLoginAction.PASSWORD
        "login" -> PassportLoginAction.PASSWORD
        else -> PassportLoginAction.EMPTY
    }

    /**
     * Reports a webam fallback and forwards the flag to booleanEvent.
     */
    fun reportWebAmStatus(success: Boolean) {
        reportEvent(WebAmEvent.FallbackEvent("webam"))
        booleanEvent.postValue(success)
    }

    /**
     * The path check ignores case and needs one of the two restoration prefixes. A URL with no
     * path is not a restoration URL.
     */
    fun isRestorationUri(uri: Uri): Boolean {
        // a missing scheme is accepted, any other than https is not
        return uri.scheme?.lowercase(Locale.US).let { it == null || it == "https" } &&
            passportHostRegex.matches(uri.host?.lowercase(Locale.US).orEmpty()) &&
                uri.path?.lowercase(Locale.US)?.let {
                    it.startsWith("/restoration/semi_auto") || it.startsWith("/restoration/twofa")
                } == true
    }

    /**
     * A missing scheme counts as external, unlike in isRestorationUri and isTrustedUrl.
     */
    fun isExternalUrl(uri: Uri): Boolean {
        return uri.scheme?.lowercase(Locale.US) != "https" || !passportHostRegex.matches(uri.host?.lowercase(Locale.US).orEmpty())
    }

    /**
     * A missing scheme is allowed and any scheme other than https is rejected. A URL with no host
     * is never trusted.
     */
    fun isTrustedUrl(context: Context, uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase(Locale.US)
        if (scheme != null && scheme != "https") {
            return false
        }
        val host = uri.host?.lowercase(Locale.US) ?: return false
        // YouTube videos
        if (Regex("^(?:[a-z0-9]+\\.)*youtube\\.[a-z]+\$").matches(host)) {
            return true
        }
        // A path is needed only for the checks below; video hosts are accepted before this point.
        val path = uri.path?.lowercase(Locale.US) ?: return false
        // On the main domains, only paths under /legal/ or /support/ are trusted.
        if (Regex("^yandex(?:-team)?\\.(?:ru|az|com\\.am|com\\.ge|co\\.il|kg|lv|lt|md|tj|tm|uz|fr|ee|ua|by|kz|com|com\\.tr)$").matches(host) &&
            (path.startsWith("/legal/") || path.startsWith("/support/"))) {
            return true
        }
        // On these hosts, only paths starting with /about are trusted.
        if (Regex("^id.yandex(?:-team)?\\.(?:ru|az|com\\.am|com\\.ge|co\\.il|kg|lv|lt|md|tj|tm|uz|fr|ee|ua|by|kz|com|com\\.tr)$").matches(host) &&
            path.startsWith("/about")) {
            return true
        }
        // Any URL not matched above is trusted only if EulaTextProvider knows it. A new provider
        // is built on each call.
        if (EulaTextProvider(context, properties).isKnownUrl(uri)) {
            return true
        }
        return false
    }

    /**
     * Builds an SmsEventHolder that posts to this ViewModel's resultEvent, stringEvent and
     * intentResultEvent. The SMS receiver is passed as a supplier so the lazy instance is only
     * obtained when asked for, and the final lambda finishes the given activity.
     */
    internal fun createDelegate(
        activity: Activity,
        requester: CredentialsRequester,
        authTrack: BaseTrack
    ): SmsEventHolder {
        return SmsEventHolder(
            activity,
            smsReceiver,
            statefulReporter,
            commonViewModel,
            requester,
            properties,
            analyticsHelper,
            authTrack,
            appAnalyticsTracker,
            domikRouter,
            resultEvent,
            experimentsSchema,
            object : SmsEventHolder.SmsEventListener {
                override fun onCloseRequested() = closeEvent.postValue(Unit)

                // A ready page activates web AM; a page that failed to start falls back.
                override fun onReadyEvent(state: Boolean) = if (state) {
                    reportEvent(WebAmEvent.ActivatedEvent(resolveMode(authTrack.loginProperties), resolveRegType(authTrack.loginProperties)))
                } else {
                    reportWebAmStatus(false)
                }

                override fun onGetSmsEvent() = reportEvent(WebAmEvent.SmsReceivedEvent)
            },
            Pair({ smsReceiver.get() }, intentResultEvent),
            stringEvent,
            EulaTextProvider(activity, properties),
            { activity.finish() }
        )
    }

    /**
     * The outcomes handleRedirectUrl can return. ExternalUrl has cancel set only for restoration
     * pages.
     */
    sealed class WebAmResult {
        data class ExternalUrl(val url: Uri, val cancel: Boolean) : WebAmResult()
        data class ShowErrorAndClose(val error: String?) : WebAmResult()
        object Success : WebAmResult()
        object Cancelled : WebAmResult()
        object PathMismatch : WebAmResult()
        object Passthrough : WebAmResult()
    }
}
