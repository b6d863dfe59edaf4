/*
 * Wraps the sign-in server's HTTP API for the account layer. Each backend method asks
 * PassportRequestBuilder for a ready OkHttp Request, runs it through execute with a response
 * parser, and returns what the parser yields or lets its exception through. Grant requests take
 * the app's encrypted id and secret from the shared EncryptedCredentials, device parameters from
 * DeviceInfoProvider, and UI language or package name from ContextUtils. Some calls are handed to
 * CallTracker as tasks instead of being run directly, and the register helpers first trade a track
 * for a master token and then commit on it, in that order. The remaining methods only build
 * web-page addresses on the server's base URL.
 */
package com.yandex.passport.api.backend

import android.net.Uri
import androidx.annotation.WorkerThread
import com.yandex.passport.account.AccountLinkage
import com.yandex.passport.account.AuthResult
import com.yandex.passport.account.ClientCredentials
import com.yandex.passport.account.ClientToken
import com.yandex.passport.account.ContextUtils
import com.yandex.passport.account.Cookie
import com.yandex.passport.account.Environment
import com.yandex.passport.account.EncryptedCredentials
import com.yandex.passport.account.ExtAuthCredits
import com.yandex.passport.account.MasterToken
import com.yandex.passport.account.Uid
import com.yandex.passport.account.UserInfo
import com.yandex.passport.analytics.AuthSource
import com.yandex.passport.analytics.CallTracker
import com.yandex.passport.analytics.DeviceInfoProvider
import com.yandex.passport.analytics.PassportEvents
import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.exceptions.ApiErrorException
import com.yandex.passport.internal.network.exceptions.AuthToTrackException
import com.yandex.passport.internal.network.exceptions.CaptchaRequiredException
import com.yandex.passport.internal.network.exceptions.FailedResponseException
import com.yandex.passport.internal.network.exceptions.InvalidTokenException
import com.yandex.passport.internal.network.exceptions.OtpRequiredException
import com.yandex.passport.internal.network.exceptions.PaymentAuthRequiredException
import com.yandex.passport.api.request.PassportRequestBuilder
import com.yandex.passport.internal.network.model.AccountOptions
import com.yandex.passport.internal.network.model.AuthorizationStartResponse
import com.yandex.passport.internal.network.model.ExperimentsJsonContainer
import com.yandex.passport.internal.network.model.LiteDataRequest
import com.yandex.passport.internal.network.model.LoginResult
import com.yandex.passport.internal.network.model.LoginSdkResult
import com.yandex.passport.internal.network.model.MagicLinkResponse
import com.yandex.passport.internal.network.model.PermissionsResult
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.network.model.SuggestedAccounts
import com.yandex.passport.internal.network.model.TrackInfo
import com.yandex.passport.internal.parcel.AccountInfo
import com.yandex.passport.internal.parcel.ConfirmMethod
import com.yandex.passport.internal.parcel.JwtToken
import com.yandex.passport.internal.parcel.PhoneNumberValidationResult
import com.yandex.passport.internal.parcel.Profile
import com.yandex.passport.ui.common.CommonErrors
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing
import com.yandex.passport.internal.ui.social.mailish.ExtAuthFailedException
import com.yandex.passport.hosts.Preconditions
import com.yandex.passport.hosts.QueryUtils
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException

/**
 * Keeps no mutable state. Every field is a val set at construction, and each call builds its own
 * Request and OkHttp Call, so calls share only these collaborators. masterCredentials
 * authenticates the app itself in grant requests. A caller's ClientCredentials authenticates the
 * client the user signs in to.
 */
class AuthBackendClient(
    val okHttpClient: OkHttpClient,
    val backendRequester: PassportRequestBuilder,
    val masterCredentials: EncryptedCredentials,
    val backendParser: ResponseParser,
    val backendReporter: CallTracker,
    val analyticsHelper: DeviceInfoProvider,
    val contextUtils: ContextUtils
) {

    /**
     * Trades a finished social task id for a master token. The app's encrypted secret and id go
     * first in the request, and the task id and device data follow. MailishMasterTokenReference
     * turns the reply into the token or throws.
     */
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun fetchSocialMailishToken(socialTaskId: String): MasterToken {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        val request = this.backendRequester.buildSocialTaskRequest(this.masterCredentials.encryptedSecret, this.masterCredentials.encryptedId, socialTaskId, deviceInfo)
        return execute(request, MailishMasterTokenReference)
    }

    /**
     * Asks the server about a master token for the given uid. The Boolean comes straight from
     * UnsubscribeOnGcmResponseParser, so its meaning is whatever that parser reads from the reply.
     */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun isMasterTokenValid(masterToken: MasterToken, uid: String): Boolean {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // The token value is read while the request is built, so anything getValueOrThrow raises
        // surfaces before any network call is made. The same holds for every method below that
        // takes a MasterToken.
        val request = this.backendRequester.buildUidRequest(masterToken.getValueOrThrow(), uid, deviceInfo)
        return execute(request, UnsubscribeOnGcmResponseParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun fetchPreferredLanguage(trackId: String?): String {
        // The device's UI language goes to the server as a hint. trackId may be null, which is how
        // getSuggestedLanguage calls this when no track language is known.
        val language = this.contextUtils.uiLanguage
        val request = this.backendRequester.buildLanguageRequest(trackId, language)
        return execute(request, SuggestedLanguageParser(this.backendParser))
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun startMagicLink(trackId: String, retpath: String): MagicLinkResponse {
        // Sends the retpath on the track. The reply is parsed into a MagicLinkResponse by
        // SendMagicLinkParser.
        val request = this.backendRequester.buildRetpathRequest(trackId, retpath)
        return execute(request, SendMagicLinkParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun requestMagicLink(trackId: String, login: String): String? {
        // The parser's result may be null, and it is passed through unchanged. Callers must handle
        // a null String.
        val request = this.backendRequester.buildLoginRequest(trackId, login)
        return execute(request, LoginValidationResponseParser.instance)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun requestPhoneConfirmation(trackId: String, phoneNumber: String): PhoneNumberValidationResult {
        // Validation runs on the server within the track. PhoneNumberValidationResult carries its
        // verdict, and a failed check is not thrown here unless the parser throws.
        val request = this.backendRequester.buildPhoneNumberRequest(trackId, phoneNumber)
        return execute(request, ValidatePhoneNumberResponseParser(this.backendParser))
    }

    /**
     * Exchanges a social network's token for a master token, authenticated with the app's
     * credentials. authSource may be null and is passed to the builder as is.
     */
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun exchangeSocialToken(
        socialTokenValue: String,
        applicationId: String,
        provider: String,
        authSource: String?
    ): MasterToken {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        val request = this.backendRequester.buildSocialProviderRequest(this.masterCredentials.encryptedSecret, this.masterCredentials.encryptedId, socialTokenValue, applicationId, provider, authSource, deviceInfo)
        return execute(request, MailishMasterTokenParser)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, FailedResponseException::class, ApiErrorException::class)
    fun exchangeCodeForMasterToken(codeValue: String, clientId: String?): MasterToken {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // The authorization code and optional clientId go with the app's credentials.
        // MasterTokenResponseReference builds the master token or throws FailedResponseException
        // or ApiErrorException.
        val request = this.backendRequester.buildAuthorizationCodeRequest(this.masterCredentials.encryptedSecret, this.masterCredentials.encryptedId, codeValue, clientId, deviceInfo)
        return execute(request, MasterTokenResponseReference(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun registerPushToken(masterToken: MasterToken, gcmPushToken: String, amVersion: String): Boolean {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        val request = this.backendRequester.buildPushTokenRequest(masterToken.getValueOrThrow(), gcmPushToken, deviceInfo, amVersion)
        return execute(request, SubscribeOnGcmResponseParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, FailedResponseException::class, ApiErrorException::class)
    fun fetchMasterTokenByCookie(cookie: Cookie, retpath: String?): MasterToken {
        // Event handed to the response lambda together with this client. It is not used elsewhere
        // in this method.
        val errorCode = PassportEvents.DiagnosticEvent.sendAllCookiesForMasterToken
        // A cookie string already held by the Cookie is preferred. Only when it is null does
        // makeCookies build one.
        var cookies = cookie.cookies
        if (cookies == null) {
            cookies = cookie.makeCookies()
        }
        // Both sources null means there is no session cookie to send. No request is made, and the
        // IllegalStateException below is thrown instead.
        if (cookies != null) {
            val host = cookie.getHost()
            val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
            val request = this.backendRequester.buildCookieAuthRequest(this.masterCredentials.encryptedSecret, this.masterCredentials.encryptedId, retpath, host, cookies, deviceInfo)
            // The cookie's host and the optional retpath travel with the app's credentials.
            // MasterTokenRequestLambda gets this client and the event, so it can use both while it
            // reads the reply.
            return execute(request, MasterTokenRequestLambda(this, errorCode))
        }
        throw IllegalStateException("missed sessionid for cookies")
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun startTrackByClientId(trackId: String, clientId: String): LoginResult {
        // Only trackId goes into the request. clientId reaches TrackAuthRequestLambda along with
        // this client, so it matters only while the reply is turned into a LoginResult.
        val request = this.backendRequester.buildMagicLinkRequest(trackId)
        return execute(request, TrackAuthRequestLambda(this, clientId))
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, FailedResponseException::class)
    fun startTrackByTrackId(trackId: String, clientId: String): LoginResult {
        // trackId is used twice: once in the request and again, with clientId, in
        // MailishTrackRequestLambda when the reply is read.
        val request = this.backendRequester.buildTrackCancelRequest(trackId)
        return execute(request, MailishTrackRequestLambda(this, trackId, clientId))
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, FailedResponseException::class)
    fun getTrackStatus(trackId: String, clientId: String): LoginResult {
        // Same pattern as startTrackByTrackId, but with the track-check request and
        // CredentialsRequestLambda.
        val request = this.backendRequester.buildTrackCheckRequest(trackId)
        return execute(request, CredentialsRequestLambda(this, trackId, clientId))
    }

    /**
     * Failures here come as ExtAuthFailedException rather than ApiErrorException. execute retries
     * only on ApiErrorException, so whether this call is ever retried depends on what
     * MailishMasterTokenExtReference throws.
     */
    @Throws(IOException::class, JSONException::class, ExtAuthFailedException::class)
    fun loginWithEmailPassword(email: String, password: String): MasterToken {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        val request = this.backendRequester.buildEmailPasswordRequest(this.masterCredentials.encryptedSecret, this.masterCredentials.encryptedId, email, password, deviceInfo)
        return execute(request, MailishMasterTokenExtReference)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun getAccountInfo(masterToken: MasterToken): UserInfo {
        // Calls fetchAccountInfo without a retpath. A null result becomes a bare RuntimeException,
        // so callers get either a UserInfo or an exception, never null.
        return fetchAccountInfo(masterToken, null) ?: throw RuntimeException()
    }

    /**
     * The account's user info, or null when the server answers that the one it gave with
     * [freshnessToken] (its ETag) is still current.
     */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun getUserInfo(masterToken: MasterToken, freshnessToken: String?): UserInfo? {
        // No retpath is sent. This is the same request fetchAccountInfo builds with a null
        // retpath.
        val request = this.backendRequester.buildMasterTokenRequest(masterToken.getValueOrThrow(), null)
        // newBuilder copies the immutable Request, so the header only affects this call. For
        // example, freshnessToken "abc" adds "If-None-Match: abc", while null sends the plain
        // request.
        val conditional = if (freshnessToken == null) request else request.newBuilder().header("If-None-Match", freshnessToken).build()
        return execute(conditional, UserInfoParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun fetchAccountInfo(masterToken: MasterToken, retpath: String?): UserInfo? {
        // retpath may be null. The parser's nullable UserInfo is returned as is.
        val request = this.backendRequester.buildMasterTokenRequest(masterToken.getValueOrThrow(), retpath)
        return execute(request, UserInfoParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun fetchLoginSuggestions(trackId: String, login: String?, language: String, firstName: String?, lastName: String?): List<String> {
        // Only the first and last names pass through QueryUtils.normalize. login and language are
        // sent exactly as given.
        val request = this.backendRequester.buildPhonishLoginRequest(trackId, login, language, QueryUtils.normalize(firstName), QueryUtils.normalize(lastName))
        return execute(request, LoginSuggestionsResponseReference)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun fetchTokenByTrackId(trackIdValue: String): MasterToken {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        val request: Request = this.backendRequester.buildTrackAuthRequest(
            (this.masterCredentials.encryptedSecret),
            (this.masterCredentials.encryptedId),
            trackIdValue,
            deviceInfo
        )
        return execute(request, TokenResponseParser(this.backendParser))
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun startAuthorization(masterToken: MasterToken, language: String): AuthorizationStartResponse {
        // language goes with the token value. SocialRegistrationStartParser builds the
        // AuthorizationStartResponse.
        val request = this.backendRequester.buildLanguageTokenRequest(masterToken.getValueOrThrow(), language)
        return execute(request, SocialRegistrationStartParser)
    }

    @WorkerThread
    @Throws(IOException::class, InvalidTokenException::class)
    fun fetchIntResult(masterToken: MasterToken): Int {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // This uses the same builder as fetchMasterTokenByDeviceCode, but with a master token
        // value where that method passes a device code.
        val request: Request = this.backendRequester.buildClientTokenRequest((this.masterCredentials.encryptedSecret), (this.masterCredentials.encryptedId), masterToken.getValueOrThrow(), deviceInfo)
        return execute(request, TokenRevokingCodeParser)
    }

    @Throws(IOException::class, JSONException::class, ExtAuthFailedException::class)
    fun loginWithExtAuthCredits(extAuthCredits: ExtAuthCredits): MasterToken {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // Every IMAP and SMTP setting from ExtAuthCredits is sent as given, in the builder's
        // order: IMAP login, password, host, port and SSL, then the same five for SMTP. The
        // mailbox email goes before them.
        val request: Request = this.backendRequester.buildImapLoginRequest(
            (this.masterCredentials.encryptedSecret),
            (this.masterCredentials.encryptedId),
            deviceInfo,
            extAuthCredits.email,
            extAuthCredits.imapLogin,
            extAuthCredits.imapPassword,
            extAuthCredits.imapHost,
            extAuthCredits.imapPort,
            extAuthCredits.imapSsl,
            extAuthCredits.smtpLogin,
            extAuthCredits.smtpPassword,
            extAuthCredits.smtpHost,
            extAuthCredits.smtpPort,
            extAuthCredits.smtpSsl
        )
        return execute<MasterToken>(request, MailishMasterTokenExtReferenceAlt)
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun scheduleUserCodeReport(masterToken: MasterToken, userCode: String) {
        // Makes no request here. The work is wrapped in SubmitDeviceAuthorizationTask with this
        // client and handed to the reporter, so it runs only if and when the reporter invokes the
        // task.
        backendReporter.reportSubmitDeviceAuthorization(SubmitDeviceAuthorizationTask(this, masterToken, userCode))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun linkAccounts(parentMasterToken: MasterToken, childMasterToken: MasterToken): AccountLinkage {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // Both token values are sent, but only the app's encrypted secret, not its id. The same
        // argument shape is used by checkAccountLink below.
        val request = this.backendRequester.buildChildTokenRequest(
            parentMasterToken.getValueOrThrow(), childMasterToken.getValueOrThrow(),
            this.masterCredentials.encryptedSecret, deviceInfo
        )
        return execute(request, LinkageResponseReference(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, FailedResponseException::class, ApiErrorException::class)
    fun fetchMasterTokenByDeviceCode(deviceCode: String): MasterToken {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // The device code takes the place of the master token in the client-token request.
        // MasterTokenParserReference turns the reply into a master token.
        val request = this.backendRequester.buildClientTokenRequest((this.masterCredentials.encryptedSecret), (this.masterCredentials.encryptedId), deviceCode, deviceInfo)
        return execute(request, MasterTokenParserReference(this.backendParser))
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun getMagicLinkStatus(trackId: String): LiteDataRequest {
        // Polls the track's magic-link state. The reply is read into a LiteDataRequest.
        val request: Request = this.backendRequester.buildTrackResendRequest(trackId)
        return execute(request, MagicLinkStatusResponseReference(this.backendParser))
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun registerAccount(
        masterToken: MasterToken,
        trackId: String,
        language: String,
        login: String,
        password: String,
        firstName: String,
        lastName: String
    ) {
        // The commit carries first and last name, login and password on the track. The parser's
        // result is dropped, so failure shows only as an exception.
        val request: Request = this.backendRequester.buildRegistrationRequest(
            masterToken.getValueOrThrow(),
            trackId,
            language,
            login,
            password,
            firstName,
            lastName
        )
        // Return value discarded, so this method returns Unit once the inspector accepts the
        // reply.
        execute(request, SocialRegistrationFinishResponseInspector.instance)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class)
    fun getExperiments(deviceId: String, someData: String?): ExperimentsJsonContainer {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // Needs no account. deviceId and the nullable someData go with device data, and
        // ExperimentsResponseReference builds the container.
        val request: Request = this.backendRequester.buildDeviceIdRequest(deviceId, someData, deviceInfo)
        return execute(request, ExperimentsResponseReference(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun fetchUserInfo(masterToken: MasterToken, clientId: String, redirectUri: String): JwtToken {
        // Asks for the account's data for clientId and redirectUri. The result is a JwtToken, not
        // a UserInfo.
        val request = this.backendRequester
            .buildRedirectRequest(masterToken.getValueOrThrow(), clientId, redirectUri)
        return execute(request, AnonymizedUserInfoResponseParser(this.backendParser))
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun confirmTrackCode(masterToken: MasterToken, trackId: String, code: String) {
        val request = this.backendRequester.buildTrackCodeRequest(
            masterToken.getValueOrThrow(),
            trackId,
            code
        )
        // Unit result, so only an exception from BindPhoneCommitParser signals that the code was
        // rejected.
        execute(request, BindPhoneCommitParser)
    }

    /** Exchanges the master token for the client's token (the x-token grant). */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun fetchClientToken(masterToken: MasterToken, clientCredentials: ClientCredentials): ClientToken {
        // The client's encrypted id is passed before its encrypted secret in this builder call.
        val request = this.backendRequester.buildClientTokenByMasterTokenRequest(
            masterToken.getValueOrThrow(), clientCredentials.encryptedId, clientCredentials.encryptedSecret
        )
        // The parsed token value is paired with the client id that was sent. The same id therefore
        // identifies both the request and the resulting ClientToken.
        return ClientToken.Factory.create(execute(request, ClientTokenResponseParser(this.backendParser)), clientCredentials.encryptedId)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, PaymentAuthRequiredException::class, ApiErrorException::class)
    fun fetchWebViewToken(masterToken: MasterToken, clientCredentials: ClientCredentials, applicationName: String?, applicationVersion: String?, webViewRetpath: Uri, source: String?): ClientToken {
        // Device data is built from the calling app's name and version, not from
        // analyticalDataForStatbox. Either may be null.
        val deviceInfo = this.analyticsHelper.buildParams(applicationName, applicationVersion)
        // webViewRetpath is sent as its string form, and source may be null.
        val request = this.backendRequester.buildWebViewRequest(
            masterToken.getValueOrThrow(), clientCredentials.encryptedId,
            clientCredentials.encryptedSecret, webViewRetpath.toString(), source, deviceInfo
        )
        val clienToken = execute(request, ClientTokenResponseParser(this.backendParser))
        // The parsed token is paired with the same client id that was sent in the request.
        return ClientToken.Factory.create(clienToken, clientCredentials.encryptedId)
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun registerPhoneAccount(masterToken: MasterToken, trackId: String, language: String,
                             login: String, password: String, firstName: String, lastName: String) {
        // Same fields as registerAccount but a different builder and checker. The result is
        // discarded, so only exceptions report failure.
        var request = this.backendRequester.buildRegisterLoginRequest(
            masterToken.getValueOrThrow(), trackId, language, login, password, firstName, lastName
        )
        execute(request, SocialRegistrationFinishResponseChecker.instance)
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun resendConfirmationCode(masterToken: MasterToken, trackId: String) {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // Sends the token value, the track and device data. The parser's result is discarded.
        val request =
            this.backendRequester.buildTrackTokenRequest(masterToken.getValueOrThrow(), trackId, deviceInfo)
        execute(request, MultistepMagicLinkInvalidateResponseParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun createTrackId(type: String, subType: String?): String {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // subType may be null. The returned String is the new track's id as
        // TrackCreationResponseParser reads it.
        val request = this.backendRequester.buildTypedRequest(type, subType, deviceInfo)
        return execute(request, TrackCreationResponseParser.instance)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun fetchUserInfoByOauth(oauthToken: String): JwtToken {
        // Takes a raw OAuth token string rather than a MasterToken, so nothing is read through
        // getValueOrThrow before the call.
        val request = this.backendRequester.buildMasterTokenOnlyRequest(oauthToken)
        return this.execute(request, JwtTokenResponseReference(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun fetchSuggestion(trackId: String): String {
        val request: Request = this.backendRequester.buildTrackConfirmRequest(trackId)
        return execute(request, CountrySuggestionResponseParser)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun sendConfirmationCode(
        trackId: String,
        phone: String?,
        language: String,
        session: String?,
        confirmMethod: ConfirmMethod,
        force: Boolean
    ): PhoneConfirmationResult {
        // The app's package name is sent with the request. session may be null, and force is
        // passed on unchanged.
        val packageName = this.contextUtils.applicationPackageName
        val request = this.backendRequester.buildConfirmMethodRequest(
            trackId, phone, language, session,
            packageName, confirmMethod, force
        )
        return execute(request, SmsCodeSendingParser)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun confirmCode(trackId: String, code: String, trackingToken: Boolean) {
        // trackingToken is a flag for the builder. The parser's result is dropped, so a wrong code
        // shows up only as an exception.
        val request = this.backendRequester.buildCodeCheckRequest(trackId, code, trackingToken)
        execute(request, SmsCodeVerificationResponseParser.instance)
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun startReturnUrlAuthorization(returnUrl: String, masterToken: MasterToken, clientId: String?): TrackInfo {
        // This overload of buildClientCredentialsRequest takes the token value, the return URL and
        // a nullable clientId. TrackIdByMasterTokenParser reads the result into a TrackInfo.
        val request = this.backendRequester.buildClientCredentialsRequest(masterToken.getValueOrThrow(), returnUrl, clientId)
        return this.execute(request, TrackIdByMasterTokenParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun fetchClientSession(
        environment: Environment,
        masterToken: MasterToken,
        clientCredentials: ClientCredentials
    ): AuthResult {
        // Here the client's encrypted secret comes before its encrypted id.
        val request = this.backendRequester.buildClientCredentialsRequest(
            masterToken.getValueOrThrow(),
            clientCredentials.encryptedSecret, clientCredentials.encryptedId
        )
        // environment is never sent to the server. It only reaches ClientTokenMapper, which builds
        // the AuthResult from the reply.
        return this.execute(request, ClientTokenMapper(this, environment))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun fetchSessionByCookie(cookie: Cookie): AuthResult {
        // Unlike fetchMasterTokenByCookie, this always builds the cookie string with makeCookies
        // and never uses a stored one. Both it and the host pass through
        // Preconditions.checkNotNull before the request is built.
        val request = this.backendRequester.buildCookieHostRequest(
            this.masterCredentials.encryptedSecret,
            this.masterCredentials.encryptedId, Preconditions.checkNotNull(cookie.makeCookies()), Preconditions.checkNotNull(cookie.getHost())
        )
        return this.execute(request, EnvironmentTokenMapper(this, cookie))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun startOAuthAuthorization(
        masterToken: MasterToken,
        clientId: String,
        scopes: List<String>,
        language: String,
        responseType: String,
        someId: String?,
        codeChallenge: String?,
        someData: String?
    ): PermissionsResult {
        // All OAuth parameters go to the builder in this order: scopes, language, responseType,
        // someId, codeChallenge and someData. someId, codeChallenge and someData may each be null.
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        val request = this.backendRequester.buildScopedTokenRequest(
            masterToken.getValueOrThrow(), clientId, scopes, language,
            responseType, someId, codeChallenge, someData, deviceInfo
        )
        return this.execute(request, ExternalPermissionsResponseReference(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, PaymentAuthRequiredException::class, ApiErrorException::class)
    fun fetchSdkToken(masterToken: MasterToken, requestId: String, webViewRetpath: Uri): LoginSdkResult {
        // requestId and the retpath's string form go with the token value. LoginSdkTokenParser
        // builds the LoginSdkResult.
        val request =
            this.backendRequester.buildRequestIdRequest(masterToken.getValueOrThrow(), requestId, webViewRetpath.toString())
        return this.execute(request, LoginSdkTokenParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun checkTaskCode(taskId: String, codeChallenge: String, masterToken: MasterToken): Boolean {
        // Sends the task id, the code challenge and the token value. The Boolean is
        // BindApplicationFinishResponseParser's verdict.
        val request = this.backendRequester.buildTaskRequest(taskId, codeChallenge, masterToken.getValueOrThrow())
        return execute(request, BindApplicationFinishResponseParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun checkAccountLink(parentMasterToken: MasterToken, childMasterToken: MasterToken): Boolean {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // Same inputs as linkAccounts, including only the app's secret. It uses a different
        // builder, and its parser returns a Boolean instead of an AccountLinkage.
        val request = this.backendRequester.buildParentChildTokenRequest(
            parentMasterToken.getValueOrThrow(), childMasterToken.getValueOrThrow(),
            this.masterCredentials.encryptedSecret, deviceInfo
        )
        return this.execute(request, LinkageCreationResponseParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class)
    fun startPaymentAuth(
        identifier: String,
        isYandexUid: Boolean,
        force: Boolean,
        clientCredentials: ClientCredentials?,
        language: String,
        applicationName: String?,
        applicationVersion: String?,
        paymentAuthRetpath: Uri,
        extra: String?
    ): AccountOptions {
        // Device data comes from the calling app's name and version. Both may be null.
        val deviceInfo = this.analyticsHelper.buildParams(applicationName, applicationVersion)
        // The app's credentials are always sent. When clientCredentials is null, both client
        // fields go to the builder as null. paymentAuthRetpath is sent in its string form, and
        // extra may be null.
        val request = this.backendRequester.buildPaymentRequest(
            this.masterCredentials.encryptedSecret,
            this.masterCredentials.encryptedId, clientCredentials?.encryptedSecret, clientCredentials?.encryptedId,
            identifier, isYandexUid, force, deviceInfo, language, paymentAuthRetpath.toString(), extra
        )
        return this.execute(request, AuthorizationStartParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, CaptchaRequiredException::class, ApiErrorException::class, OtpRequiredException::class)
    fun startAuthTrack(
        trackId: String, password: String, authSessionId: String?, captchaAnswer: String?, clientId: String,
        analyticsFromValue: AuthSource
    ): LoginResult {
        // The AuthSource is reduced to its from-value for the request. trackId and clientId also
        // go to MagicLinkTrackLambda, which reads the reply and may throw for captcha or a second
        // factor.
        return this.execute(
            this.backendRequester.buildPasswordRequest(
                trackId, password, authSessionId,
                captchaAnswer, analyticsFromValue.getFromValue()
            ), MagicLinkTrackLambda(this, trackId, clientId)
        )
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, CaptchaRequiredException::class, ApiErrorException::class, OtpRequiredException::class)
    fun confirmOtp(trackId: String, otp: String, state: String?, clientId: String): LoginResult {
        // state may be null. PhoneTrackLambda reads the reply into a LoginResult with this client,
        // the track and clientId.
        return this.execute(
            this.backendRequester.buildOtpRequest(trackId, otp, state),
            PhoneTrackLambda(this, trackId, clientId))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class, CaptchaRequiredException::class, OtpRequiredException::class)
    fun registerWithLogin(
        trackId: String,
        login: String,
        password: String,
        firstName: String,
        lastName: String,
        clientId: String,
        unsubscribeMailing: UnsubscribeMailing
    ): LoginResult {

        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // The mailing choice travels with the names and credentials. trackId reaches both the
        // request and SecondaryTrackRequestLambda, while clientId reaches only the lambda.
        val request = this.backendRequester.buildMailingRequest(
            trackId, login, password, firstName, lastName, unsubscribeMailing, deviceInfo
        )
        return this.execute(request, SecondaryTrackRequestLambda(this, trackId, clientId))
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun fetchNameSuggestions(trackId: String, lastName: String, firstName: String): SuggestedAccounts {
        // The method takes lastName before firstName, but the builder takes firstName first. The
        // arguments are swapped into the builder's order here.
        val request = this.backendRequester.buildNameRequest(trackId, firstName, lastName)
        return this.execute(request, GettingAccountSuggestionsResponseParser(this.backendParser))
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun subscribeMailing(
        trackId: String,
        clientId: String,
        lastName: String?,
        gender: String?,
        email: String?,
        unsubscribeMailing: UnsubscribeMailing
    ): LoginResult {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // The builder order is email, lastName, gender, mailing choice. clientId is not sent and
        // reaches only TrackRequestLambda.
        val request = this.backendRequester.buildSubscribeRequest(trackId, email, lastName, gender, unsubscribeMailing, deviceInfo)
        return this.execute(request, TrackRequestLambda(this, clientId))
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun submitPhoneNumber(
        masterToken: MasterToken,
        phoneNumber: String,
        displayLanguage: String,
        country: String,
        trackId: String
    ): PhoneConfirmationResult.PhoneSubmitResponse {
        // The app's package name is sent with the phone, display language, country and track.
        // BindPhoneSubmitResponseParser's result is returned.
        val packageName = this.contextUtils.applicationPackageName
        val request = this.backendRequester.buildCountryPhoneRequest(
            masterToken.getValueOrThrow(), phoneNumber,
            displayLanguage, country, trackId, packageName
        )
        return this.execute(request, BindPhoneSubmitResponseParser.instance)
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun changeLogin(
        masterToken: MasterToken,
        trackId: String,
        language: String,
        login: String,
        password: String,
        firstName: String,
        lastName: String
    ) {
        // Commit with login, password and names on the track. Only an exception from the parser
        // signals a failure.
        val request: Request = this.backendRequester.buildRegisterTokenRequest(
            masterToken.getValueOrThrow(), trackId, language, login, password, firstName, lastName
        )
        execute(request, SocialRegistrationFinishResponseParser.instance)
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun changePassword(
        masterToken: MasterToken,
        trackId: String,
        language: String,
        password: String,
        firstName: String,
        lastName: String
    ) {
        // Unlike changeLogin, no login is sent, only the password and names.
        val request: Request = this.backendRequester.buildRegisterRequest(
            masterToken.getValueOrThrow(), trackId, language,
            password,
            firstName,
            lastName
        )
        execute(request, SocialRegistrationFinishResponseValidator.instance)
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun fetchTrackWithUid(masterToken: MasterToken): String {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // Sends the token value with device data. The returned String is what
        // TrackWithUidResponseParser reads.
        val request = this.backendRequester.buildMasterTokenMapRequest(masterToken.getValueOrThrow(), deviceInfo)
        return execute(request, TrackWithUidResponseParser.instance)
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun updateProfile(trackId: String, masterToken: MasterToken, profile: Profile) {
        // Sends the whole Profile for the track. The checker's result is discarded.
        val request: Request = this.backendRequester.buildProfileRequest(trackId, masterToken.getValueOrThrow(), profile)
        execute(request, UpdatePersonProfileResponseChecker.instance)
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun fetchProfile(masterToken: MasterToken, flag1: Boolean, flag2: Boolean): Profile {
        // flag1 and flag2 go to the builder in that order. PersonProfileParser builds the Profile.
        val request = this.backendRequester.buildBooleanFlagsRequest(masterToken.getValueOrThrow(), flag1, flag2)
        return execute(request, PersonProfileParser)
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun uploadAvatar(masterToken: MasterToken, avatarBody: ByteArray) {
        // The avatar bytes are given to the builder as is. Only an exception from the parser
        // signals failure.
        val request: Request = this.backendRequester.buildAvatarRequest(masterToken.getValueOrThrow(), avatarBody)
        execute(request, UpdatePersonProfileResponseParser.instance)
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun getAnonymousTrack(otherId: String?, szType: Boolean): AccountInfo {
        // Runs through the reporter with ApiCallLambda, which holds this client and both
        // arguments. The cast throws if the reporter returns anything other than an AccountInfo.
        return backendReporter.reportGetAccountInfo(ApiCallLambda(this, otherId, szType)) as AccountInfo
    }

    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class)
    fun reportUserCode(masterToken: MasterToken, userCode: String) {
        // Like scheduleUserCodeReport, no request is made here. The task is handed to the
        // reporter, which decides when it runs.
        backendReporter.reportDeviceAuthorizationRequest(DeviceAuthorizationRequestTask(this, masterToken, userCode))
    }

    @WorkerThread
    @Throws(InvalidTokenException::class, IOException::class, JSONException::class, ApiErrorException::class, AuthToTrackException::class)
    fun bindTrack(uid: Uid, masterToken: MasterToken, trackId: String) {
        // The reporter gets the task together with uid and trackId, so it can attach them to what
        // it reports about the call.
        backendReporter.reportSendAuthToTrack(SendAuthToTrackCall(this, masterToken, trackId), uid, trackId)
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun setSecret(masterToken: MasterToken, trackId: String, secret: String) {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // The UI language comes from ContextUtils, not from the caller. It is sent along with the
        // secret, the track and device data.
        val request = this.backendRequester.buildSecretRequest(masterToken.getValueOrThrow(),
            trackId, this.contextUtils.uiLanguage, secret, deviceInfo)
        execute(request, MultistepMagicLinkCommitParser(this.backendParser))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun startRegistration(uid: String, trackId: String, firstName: String, lastName: String, clientId: String):
            LoginResult {
        // uid, trackId and both names go into the request. trackId and clientId also reach
        // BindTrackLambda, which turns the reply into a LoginResult.
        return this.execute(this.backendRequester.buildUidRegisterRequest(uid, trackId, firstName, lastName),
            BindTrackLambda(this, trackId, clientId))
    }

    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun startRegistrationWithMailing(
        trackId: String,
        firstName: String,
        lastName: String,
        clientId: String,
        unsubscribeMailing: UnsubscribeMailing
    ): LoginResult {
        val deviceInfo = this.analyticsHelper.analyticalDataForStatbox
        // Names plus the mailing choice and device data are sent. TrackSecretRequestLambda reads
        // the reply with the track and clientId.
        val request = this.backendRequester.buildNameMailingRequest(trackId, firstName, lastName, unsubscribeMailing, deviceInfo)
        return this.execute(request, TrackSecretRequestLambda(this, trackId, clientId))
    }

    /** The language the flow's pages and messages take: the track's, else the one the server suggests. */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun getSuggestedLanguage(language: String?): String = language ?: fetchPreferredLanguage(null)

    /** The auth SDK's consent: what the client asks of the account, the calling app naming the client. */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun getPermissions(
        masterToken: MasterToken,
        clientId: String,
        responseType: String,
        language: String,
        callerAppId: String?,
        callerFingerprint: String?,
        turboAppIdentifier: String?,
        state: String?
    ): PermissionsResult = startOAuthAuthorization(
        masterToken, clientId, emptyList(), language, responseType, state, null,
        listOfNotNull(turboAppIdentifier ?: callerAppId, callerFingerprint).joinToString(":").ifEmpty { null }
    )

    /*
     * The completions of an account that signed in without all a full account has. The track the
     * account signed in on gives its master token (the x-token grant); the commit goes to
     * [commitTrackId], else to that track. The commit requests carry no mailing choice.
     */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun registerSocial(trackId: String, commitTrackId: String?, language: String, login: String?, password: String?, mailingConsent: Boolean) =
        changePassword(fetchTokenByTrackId(trackId), commitTrackId ?: trackId, language, password.orEmpty(), "", "")

    /**
     * fetchTokenByTrackId runs first, as an argument, so its request is always sent before the
     * commit. Null login, password or first name become empty strings, and the last name is always
     * empty. For example, commitTrackId null with trackId "t1" commits on "t1".
     */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun registerSocialWithLogin(trackId: String, commitTrackId: String?, language: String, firstName: String?, login: String?, password: String?, mailingConsent: Boolean) =
        registerAccount(fetchTokenByTrackId(trackId), commitTrackId ?: trackId, language, login.orEmpty(), password.orEmpty(), firstName.orEmpty(), "")

    /**
     * Same order and mapping as registerSocialWithLogin, but the commit goes through changeLogin.
     */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun registerLite(trackId: String, commitTrackId: String?, language: String, firstName: String?, login: String?, password: String?, mailingConsent: Boolean) =
        changeLogin(fetchTokenByTrackId(trackId), commitTrackId ?: trackId, language, login.orEmpty(), password.orEmpty(), firstName.orEmpty(), "")

    /**
     * Same order and mapping again, with registerPhoneAccount doing the commit.
     */
    @WorkerThread
    @Throws(IOException::class, JSONException::class, InvalidTokenException::class, ApiErrorException::class)
    fun registerNeophonish(trackId: String, commitTrackId: String?, language: String, firstName: String?, login: String?, password: String?, mailingConsent: Boolean) =
        registerPhoneAccount(fetchTokenByTrackId(trackId), commitTrackId ?: trackId, language, login.orEmpty(), password.orEmpty(), firstName.orEmpty(), "")

    /** The sign-in server's own address; its web pages return to it when they are done. */
    fun getBaseUrl(): Uri = Uri.parse(backendRequester.baseUrl)

    /** A web page of the sign-in server, by its path. */
    fun getUrl(path: String): String = getBaseUrl().buildUpon().appendEncodedPath(path).build().toString()

    /**
     * Builds a page address: the path is appended, then one query parameter is added per non-null
     * pair, in argument order. For example, webPage("auth", "retpath" to "r", "cancel_url" to
     * null) gives the base URL plus path auth and the single parameter retpath=r.
     */
    private fun webPage(path: String, vararg params: Pair<String, String?>): String {
        // getBaseUrl re-parses baseUrl on every call. appendEncodedPath takes the path as already
        // encoded, so a path with reserved characters is not escaped.
        val builder = getBaseUrl().buildUpon().appendEncodedPath(path)
        // Null values are skipped rather than sent empty. appendQueryParameter encodes each value,
        // so a retpath holding its own query string stays one parameter.
        params.forEach { (name, value) -> if (value != null) builder.appendQueryParameter(name, value) }
        return builder.build().toString()
    }

    /** The page where the user sets a new password for a login, then returns to [retpath]. */
    fun buildAuthUrlForRestorePassword(login: String?, applicationPackageName: String, retpath: Uri): String =
        webPage("restoration", "login" to login, "app_id" to applicationPackageName, "retpath" to retpath.toString())

    /** The web sign-in page; leaving it goes to [cancelUrl], signing in to [retpath]. */
    fun buildLoginUrl(retpath: String, cancelUrl: String): String =
        webPage("auth", "retpath" to retpath, "cancel_url" to cancelUrl)

    /** The page that binds a social network to the account the master token signs in. */
    fun buildBindSocialUrl(providerCode: String?, applicationPackageName: String, retpath: String, masterToken: String?): String =
        webPage("social/bind", "provider" to providerCode, "app_id" to applicationPackageName, "retpath" to retpath, "token" to masterToken)

    /** The page that binds a social network for the client's app, which proves itself with the verifier's hash. */
    fun buildSocialBindingUrl(clientId: String, applicationPackageName: String, browserPackage: String?, masterToken: String?, codeChallenge: String): String =
        webPage("social/bind/native", "client_id" to clientId, "app_id" to applicationPackageName, "browser" to browserPackage,
            "token" to masterToken, "code_challenge" to codeChallenge)

    /** The page of an action the server asks for outside the app, on the track. */
    fun buildExternalActionUrl(trackId: String, retpath: String): String =
        webPage("auth/external", "track_id" to trackId, "retpath" to retpath)

    /** The mail provider's sign-in page for adding its mailbox. */
    fun buildMailOAuthUrl(providerCode: String?, applicationPackageName: String, retpath: String, clientId: String?, scope: String?): String =
        webPage("social/mail", "provider" to providerCode, "app_id" to applicationPackageName, "retpath" to retpath,
            "client_id" to clientId, "scope" to scope)

    /** The mail provider's sign-in page in the browser; it returns to [redirectUri] with the task id. */
    fun buildAuthorizationUrl(clientId: String?, applicationPackageName: String, browserPackage: String?, redirectUri: String?, scope: String?): String =
        webPage("social/mail", "client_id" to clientId, "app_id" to applicationPackageName, "browser" to browserPackage,
            "retpath" to redirectUri, "scope" to scope)

    /** The social network's sign-in page in the browser; it returns the code that [codeChallenge] (SHA-256 of the verifier) guards. */
    fun buildPkceAuthorizationUrl(clientId: String?, applicationPackageName: String, browserPackage: String?, codeChallenge: String, socialToken: String?): String =
        webPage("social/auth", "client_id" to clientId, "app_id" to applicationPackageName, "browser" to browserPackage,
            "code_challenge" to codeChallenge, "code_challenge_method" to "S256", "token" to socialToken)


    /** Sends the request once, with no retry; the caller reports how it went. */
    @Throws(IOException::class)
    fun <T> executeSafely(request: Request, parser: (Response) -> T): T = parser(this.okHttpClient.newCall(request).execute())

    // Retries up to three times, 300 ms apart, while the backend error is a retryable one.
    @Throws(IOException::class)
    fun <T> execute(request: Request, parser: (Response) -> T): T {
        // Counts attempts that failed with a retryable ApiErrorException. It starts at zero for
        // every call of execute.
        var retCount = 0
        while (true) {
            try {
                // A new Call is created each time because an OkHttp Call can run only once. The
                // same immutable Request is reused for every attempt.
                val response = this.okHttpClient.newCall(request).execute()
                // IOException from the call, and any exception from the parser other than
                // ApiErrorException, leave immediately without a retry.
                return parser.invoke(response)
            } catch (exception: ApiErrorException) {
                // Whether to retry depends only on the exception's message, which is passed to
                // CommonErrors.isRetryable as is, even when it is null.
                if (CommonErrors.isRetryable(exception.message)) {
                    retCount += 1
                    // Every retryable failure is reported and followed by a pause, including the
                    // last one before the throw. This blocks the calling thread, and an interrupt
                    // during the sleep ends the loop with InterruptedException.
                    this.backendReporter.reportRetry(exception)
                    Thread.sleep(300L)
                    // Traced with a retryable error every time: attempt one fails and retCount
                    // becomes 1, attempt two fails and it becomes 2, attempt three fails and it
                    // becomes 3, which is not below 3. That makes three sends, three reports and
                    // about 900 ms of sleep before the exception is thrown.
                    if (retCount < 3) {
                        continue
                    }
                    throw exception
                }
                // An error that is not retryable is rethrown at once, with no report and no pause.
                throw exception
            }
        }
    }

    companion object
}
