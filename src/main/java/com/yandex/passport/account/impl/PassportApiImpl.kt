package com.yandex.passport.account.impl

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import com.yandex.metrica.IReporterInternal
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.passport.account.Environment
import com.yandex.passport.account.PassportInitializer
import com.yandex.passport.account.Uid
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportAuthByQrProperties
import com.yandex.passport.api.PassportAuthorizationUrlProperties
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportToken
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.request.XTokenRequest
import com.yandex.passport.device.environment.FormRequestBuilder
import com.yandex.passport.internal.parcel.WebViewProperties
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * The SDK's API over the accounts that sign-in keeps in the device's AccountManager: each account
 * of [ACCOUNT_TYPE] holds its uid (environment:value), names, avatar and email in its user data,
 * its master token as the password, and the OAuth token issued for a client under the client id.
 * A client token not issued yet is asked of the sign-in server at [BACKEND_URL_PROPERTY] in
 * exchange for the master token.
 */
class PassportApiImpl(
    private val context: Context,
    reporter: IReporterInternal
) : PassportApi {

    private val accountManager: AccountManager
        get() = AccountManager.get(context)

    private fun allAccounts(): List<StoredAccount> =
        accountManager.getAccountsByType(ACCOUNT_TYPE).mapNotNull { account ->
            accountManager.getUserData(account, KEY_UID)?.let { Uid.factory.fromString(it) }
                ?.let { StoredAccount(it, account, accountManager) }
        }

    private fun find(uid: PassportUid): StoredAccount =
        allAccounts().firstOrNull { it.uid.value == uid.value && it.uid.environment.integer == uid.environment.integer }
            ?: throw PassportAccountNotFoundException(uid)

    /**
     * The account signed in last, that is the last one the device lists.
     */
    override val currentAccount: PassportAccount?
        get() = allAccounts().lastOrNull()

    override fun getAccounts(filter: PassportFilter): List<PassportAccount> {
        val environments = listOfNotNull(filter.primaryEnvironment, filter.secondaryTeamEnvironment).map { it.integer }
        return allAccounts().filter { it.uid.environment.integer in environments }
    }

    override fun getAccount(uid: PassportUid): PassportAccount = find(uid)

    override fun getToken(uid: PassportUid): PassportToken {
        val account = find(uid)
        val clientId = credentials(uid).encryptedId
        val token = accountManager.peekAuthToken(account.androidAccount, clientId)
            ?: issueToken(account.androidAccount, uid)
        return object : PassportToken {
            override val value = token
        }
    }

    private fun credentials(uid: PassportUid) =
        PassportInitializer.properties?.credentialsMap?.get(Environment.from(uid.environment))
            ?: throw PassportException("No credentials for ${uid.environment}")

    /**
     * Exchanges the master token for the client's token and keeps it; an answer without a token
     * is refused with the server's error.
     */
    private fun issueToken(account: Account, uid: PassportUid): String {
        val masterToken = accountManager.getPassword(account) ?: throw PassportException("No master token for $uid")
        val baseUrl = System.getProperty(BACKEND_URL_PROPERTY) ?: throw PassportException("No sign-in server is set")
        val credentials = credentials(uid)
        val request = FormRequestBuilder(baseUrl)
            .also(XTokenRequest(emptyMap(), masterToken, credentials.encryptedId, credentials.encryptedSecret, "", ""))
            .build()
        val answer = try {
            OkHttpClient().newCall(request).execute().use { JSONObject(it.body?.string() ?: "{}") }
        } catch (e: IOException) {
            throw PassportException(e)
        } catch (e: JSONException) {
            throw PassportException(e)
        }
        val token = answer.optString("access_token")
        if (token.isEmpty()) {
            throw PassportException("No token issued for $uid: ${answer.optString("error")}")
        }
        accountManager.setAuthToken(account, credentials.encryptedId, token)
        return token
    }

    override fun dropToken(token: String) {
        accountManager.invalidateAuthToken(ACCOUNT_TYPE, token)
    }

    /**
     * Removes the account and tells the applications of the device, as the sign-out broadcast
     * with the uid's environment and value.
     */
    override fun logout(uid: PassportUid) {
        val account = find(uid)
        accountManager.removeAccountExplicitly(account.androidAccount)
        context.sendBroadcast(
            Intent(ACTION_ACCOUNT_REMOVED)
                .putExtra("environment", uid.environment.integer)
                .putExtra("uid", uid.value)
        )
    }

    override fun getAuthorizationUrl(properties: PassportAuthorizationUrlProperties): String {
        find(properties.uid)
        throw PassportException("The sign-in server issued no authorization url for ${properties.uid}")
    }

    override fun createAuthorizationByQrIntent(context: Context, properties: PassportAuthByQrProperties): Intent =
        Intent().setClassName(context, AUTH_IN_WEB_VIEW_ACTIVITY)
            .putExtras(WebViewProperties.from(properties).toBundle())

    private class StoredAccount(
        override val uid: Uid,
        override val androidAccount: Account,
        accountManager: AccountManager
    ) : PassportAccount {
        override val firstName: String? = accountManager.getUserData(androidAccount, "first_name")
        override val lastName: String? = accountManager.getUserData(androidAccount, "last_name")
        override val avatarUrl: String? = accountManager.getUserData(androidAccount, "avatar_url")
        override val nativeDefaultEmail: String? = accountManager.getUserData(androidAccount, "native_default_email")
    }

    companion object {
        const val ACCOUNT_TYPE = "com.yandex.passport"
        const val KEY_UID = "uid"
        const val ACTION_ACCOUNT_REMOVED = "com.yandex.passport.client.ACCOUNT_REMOVED"

        /**
         * The system property with the sign-in server's base url.
         */
        const val BACKEND_URL_PROPERTY = "passport.backend.url"

        /**
         * The SDK's sign-in screen for TV; named so that the API builds apart from the screens.
         */
        private const val AUTH_IN_WEB_VIEW_ACTIVITY = "com.yandex.passport.internal.ui.tv.AuthInWebViewActivity"

        @JvmStatic
        fun createReporter(context: Context): IReporterInternal =
            YandexMetricaInternal.getReporter(context, "passport")
    }
}
