package com.yandex.passport.account.sync

import android.net.Uri
import com.yandex.passport.account.Environment
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.MasterToken
import com.yandex.passport.account.ModernAccount
import com.yandex.passport.account.Stash
import com.yandex.passport.account.Uid
import com.yandex.passport.accounts.refresh.AccountUpdater2
import com.yandex.passport.analytics.AuthSource
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.api.UserCredentials
import com.yandex.passport.api.backend.ClientChooser
import com.yandex.passport.internal.network.model.AccountOptions
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing
import com.yandex.passport.account.Cookie
import com.yandex.passport.internal.network.exceptions.ApiErrorException
import com.yandex.passport.internal.network.exceptions.DescribedApiException
import com.yandex.passport.internal.network.exceptions.InvalidTokenException
import com.yandex.passport.internal.parcel.TrackId
import org.json.JSONException
import java.io.IOException

/**
 * Signs in and registers through the sign-in server's backend client of the environment. Every
 * call that ends with a master token fetches the account's profile, stores the account on the
 * device and returns it as the flow's result.
 */
class LoginHelper(
    private val clientChooser: ClientChooser,
    private val accountUpdater: AccountUpdater2
) {

    /** Which ways the identifier may sign in; the track id goes along as the request's extra. */
    fun startAuthorization(
        environment: Environment,
        identifier: String,
        isYandexUid: Boolean,
        force: Boolean,
        language: String,
        applicationName: String?,
        applicationVersion: String?,
        trackId: String?
    ): AccountOptions = clientChooser.getBackendClient(environment).startPaymentAuth(
        identifier, isYandexUid, force, null, language, applicationName, applicationVersion, Uri.EMPTY, trackId
    )

    /** The phone as the identifier: the server says whether it belongs to an account already. */
    fun registerPhone(
        environment: Environment,
        phoneNumber: String,
        isYandexUid: Boolean,
        force: Boolean,
        language: String,
        applicationName: String?,
        origin: String?,
        extra: String?
    ): AccountOptions = clientChooser.getBackendClient(environment).startPaymentAuth(
        phoneNumber, isYandexUid, force, null, language, applicationName, null, Uri.EMPTY, extra
    )

    fun passwordLogin(
        environment: Environment,
        login: String?,
        clientId: String?,
        avatarUrl: String?,
        password: String?,
        extra: String?
    ): DomikResult {
        val client = clientChooser.getBackendClient(environment)
        return signIn(environment, client.loginWithEmailPassword(login.orEmpty(), password.orEmpty()), PassportLoginAction.PASSWORD)
    }

    /** An account with two-factor sign-in gives its one-time password in place of the password. */
    fun totpLogin(environment: Environment, login: String?, totp: String, captchaAnswer: String?): DomikResult {
        val client = clientChooser.getBackendClient(environment)
        return signIn(environment, client.loginWithEmailPassword(login.orEmpty(), totp), PassportLoginAction.PASSWORD)
    }

    /**
     * The account chosen among the phone's: the track the login was confirmed on signs it in.
     */
    @Throws(IOException::class, JSONException::class, ApiErrorException::class)
    fun authorizeNeo(
        environment: Environment,
        login: String?,
        country: String?,
        language: String?,
        selectedUid: String,
        source: AuthSource
    ): DomikResult = byTrack(environment, login ?: selectedUid, PassportLoginAction.LOGIN_RESTORE)

    /** A track the user confirmed elsewhere (a QR code, another device) signs in. */
    fun authorizeByTrackId(environment: Environment, trackId: String): DomikResult =
        byTrack(environment, trackId, PassportLoginAction.EMPTY)

    /** The same, for a flow that needs only the account it signed in (the source tags the flow). */
    fun authorizeByTrackId(environment: Environment, trackId: String, source: AuthSource): MasterAccount =
        authorizeByTrackId(environment, trackId).masterAccount

    /** The track of the link sent by mail signs in once the link is opened. */
    fun authorizeByMagicLink(environment: Environment, trackId: String): DomikResult =
        byTrack(environment, trackId, PassportLoginAction.MAGIC_LINK)

    fun registerPhonish(environment: Environment, trackId: String, phoneNumber: String?): DomikResult =
        byTrack(environment, trackId, PassportLoginAction.SMS)

    fun registerLite(
        environment: Environment,
        trackId: String,
        login: String?,
        firstName: String?,
        lastName: String?,
        analyticsParams: Map<String, String>?,
        unsubscribeMailing: UnsubscribeMailing?
    ): DomikResult = byTrack(environment, trackId, PassportLoginAction.MAGIC_LINK)

    fun registerNeoPhonish(
        environment: Environment,
        trackId: String,
        firstName: String,
        lastName: String,
        source: AuthSource,
        unsubscribeMailing: UnsubscribeMailing?
    ): DomikResult = byTrack(environment, trackId, PassportLoginAction.REG_NEO_PHONISH)

    /** A new account with a login and password: registered on the track, then signed in. */
    fun register(
        environment: Environment,
        trackId: String,
        login: String?,
        password: String?,
        firstName: String,
        lastName: String,
        analyticsParams: Map<String, String>?,
        unsubscribeMailing: UnsubscribeMailing?
    ): DomikResult {
        val client = clientChooser.getBackendClient(environment)
        client.registerWithLogin(
            trackId, login.orEmpty(), password.orEmpty(), firstName, lastName, "",
            unsubscribeMailing ?: UnsubscribeMailing.NOT_SHOWED
        )
        return signIn(environment, client.fetchTokenByTrackId(trackId), PassportLoginAction.REGISTRATION)
    }

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, DescribedApiException::class)
    fun fetchMasterAccount(
        credentials: UserCredentials,
        captchaAnswer: String?,
        source: AuthSource,
        clientId: String?,
        extra: String?
    ): MasterAccount = passwordLogin(
        credentials.environment, credentials.login, clientId, credentials.avatarUrl, credentials.password, extra
    ).masterAccount

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class, DescribedApiException::class)
    fun loginWithCode(environment: Environment, code: String, clientId: String?, source: AuthSource): MasterAccount =
        signIn(environment, clientChooser.getBackendClient(environment).exchangeCodeForMasterToken(code, clientId), PassportLoginAction.EMPTY).masterAccount

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class, DescribedApiException::class)
    fun loginWithCookie(cookie: Cookie, source: AuthSource, retpath: String?): MasterAccount =
        signIn(cookie.environment, clientChooser.getBackendClient(cookie.environment).fetchMasterTokenByCookie(cookie, retpath), PassportLoginAction.EMPTY).masterAccount

    /** The name the web view's social sign-in exchanges its session by. */
    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class, DescribedApiException::class)
    fun authorizeByCookie(cookie: Cookie, source: AuthSource, retpath: String?): MasterAccount = loginWithCookie(cookie, source, retpath)

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, DescribedApiException::class)
    fun loginWithUserCredentials(credentials: UserCredentials, captchaAnswer: String?, source: AuthSource, clientId: String?, extra: String?): MasterAccount =
        fetchMasterAccount(credentials, captchaAnswer, source, clientId, extra)

    /** The device code the user confirmed on another device signs in; unconfirmed, the server answers authorization_pending. */
    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class, DescribedApiException::class)
    fun loginWithOAuthToken(environment: Environment, deviceCode: String): MasterAccount =
        signIn(environment, clientChooser.getBackendClient(environment).fetchMasterTokenByDeviceCode(deviceCode), PassportLoginAction.EMPTY).masterAccount

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun loginWithTrackId(trackId: TrackId): MasterAccount =
        authorizeByTrackId(trackId.environment, trackId.value).masterAccount

    /** The mailbox a mail provider's page added, by the task id that the page returned; the id alone names it, the third value is not sent. */
    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun fetchAccount(environment: Environment, taskId: String, clientId: String?): MasterAccount =
        signIn(environment, clientChooser.getBackendClient(environment).fetchSocialMailishToken(taskId), PassportLoginAction.EMPTY).masterAccount

    /** The token that a mail provider's app gave for its mailbox, with the scope it was granted. */
    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun authorizeByMailOauth(environment: Environment, socialToken: String, clientId: String, providerCode: String?, scope: String?): MasterAccount =
        signIn(
            environment,
            clientChooser.getBackendClient(environment).exchangeSocialToken(socialToken, clientId, checkNotNull(providerCode), scope),
            PassportLoginAction.EMPTY
        ).masterAccount

    @Throws(IOException::class, JSONException::class, ApiErrorException::class, InvalidTokenException::class)
    fun loginWithMasterToken(environment: Environment, masterToken: MasterToken): MasterAccount =
        signIn(environment, masterToken, PassportLoginAction.EMPTY).masterAccount

    private fun byTrack(environment: Environment, trackId: String, loginAction: PassportLoginAction): DomikResult =
        signIn(environment, clientChooser.getBackendClient(environment).fetchTokenByTrackId(trackId), loginAction)

    private fun signIn(environment: Environment, masterToken: MasterToken, loginAction: PassportLoginAction): DomikResult {
        val userInfo = clientChooser.getBackendClient(environment).getAccountInfo(masterToken)
        val uid = Uid.factory.create(environment, userInfo.uidValue)
        val account = ModernAccount(userInfo.displayLogin ?: uid.value.toString(), uid, masterToken, userInfo, Stash.factory.empty())
        accountUpdater.addAccount(account)
        return DomikResult.create(account, null, loginAction)
    }
}
