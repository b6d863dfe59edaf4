package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.Uid
import com.yandex.passport.analytics.AuthSource
import com.yandex.passport.hosts.AppIconUtils
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.AuthMethod
import kotlinx.android.parcel.Parcelize
import java.util.Locale

/**
 * The track of signing in to an existing account: the login, then its password or code.
 */
@Parcelize
data class AuthTrack(
    override val properties: LoginProperties,
    override val login: String? = null,
    override val password: String? = null,
    override val trackId: String? = null,
    val uid: Uid? = null,
    override val phoneNumber: String? = null,
    val masterAccount: MasterAccount? = null,
    val isOpenLogin: Boolean = false,
    val isAutoLogin: Boolean = false,
    val unsubscribeMailing: UnsubscribeMailing? = null,
    val authMethods: List<AuthMethod>? = null,
    val avatarUrl: String? = null,
    val isCheckboxChecked: Boolean = false,
    val email: String? = null,
    val accountType: AccountType? = null,
    val language: String? = null,
    val accountDisplayName: String? = null,
    val source: AuthSource? = null,
    /** The track this one continues from (a turbo sign-in by e-mail that began by phone). */
    val linkedTrack: AuthTrack? = null
) : BaseTrack() {

    /** Signing in again to an account the device holds. */
    val isRelogin: Boolean
        get() = masterAccount != null || uid != null

    /** The login is only what the account shows (an open login), not one to sign in with. */
    val isLoginIgnored: Boolean
        get() = isOpenLogin

    /** Signing in by phone number (and its SMS code) rather than by login. */
    val isPhonishAuth: Boolean
        get() = phoneNumber != null

    /** What the user signs in with: the login, else the phone number. */
    val identifier: String?
        get() = login ?: phoneNumber

    /** The account's name: the one the device holds, else the one the server's lookup gave. */
    val displayName: String?
        get() = masterAccount?.primaryDisplayName ?: accountDisplayName

    val displayLogin: String?
        get() = masterAccount?.displayLogin

    fun requireIdentifier(): String = checkNotNull(identifier) { "identifier is required" }

    /**
     * The identifier as shown on screen: a phone number grouped the way the UI language writes
     * it, a login as typed.
     */
    fun formatIdentifier(language: String): String? =
        if (login == null && phoneNumber != null) {
            PhoneNumberUtils.formatNumber(phoneNumber, Locale(language).country.ifEmpty { Locale.getDefault().country }) ?: phoneNumber
        } else {
            login
        }

    fun withCheckboxChecked(isCheckboxChecked: Boolean) = copy(isCheckboxChecked = isCheckboxChecked)

    override fun withTrackId(trackId: String?) = copy(trackId = trackId)

    fun withLogin(login: String?) = copy(login = login)

    /**
     * An open login is one the user may still change on the screen.
     */
    fun withLogin(login: String?, isOpenLogin: Boolean) = copy(login = login, isOpenLogin = isOpenLogin)

    fun withAccount(masterAccount: MasterAccount?) = copy(masterAccount = masterAccount, uid = masterAccount?.uid ?: uid)

    fun withAutoLogin(isAutoLogin: Boolean) = copy(isAutoLogin = isAutoLogin)

    fun withLoginProperties(properties: LoginProperties) = copy(properties = properties)

    fun withUnsubscribeMailing(unsubscribeMailing: UnsubscribeMailing?) = copy(unsubscribeMailing = unsubscribeMailing)

    fun withPassword(password: String?) = copy(password = password)

    fun withUid(uid: Uid?) = copy(uid = uid)

    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)

    /** The ways the server lets this login sign in. */
    fun withCapabilities(authMethods: List<AuthMethod>?) = copy(authMethods = authMethods)

    fun withAvatarUrl(avatarUrl: String?) = copy(avatarUrl = avatarUrl)

    fun withEmail(email: String?) = copy(email = email)

    /** The kind of account the server's lookup found for the login. */
    fun withAccountType(accountType: AccountType?) = copy(accountType = accountType)

    fun withLanguage(language: String?) = copy(language = language)

    fun withDisplayName(displayName: String?) = copy(accountDisplayName = displayName)

    /**
     * The track without the account the device holds, so what the server said of the login (its
     * name) shows.
     */
    fun copyWithoutPersistent() = copy(masterAccount = null)

    /** [track] with this track's properties and login, which replace its own. */
    fun copyFrom(track: AuthTrack) = track.copy(properties = properties, login = login, isOpenLogin = isOpenLogin)

    /** Where the sign-in began, for analytics. */
    fun withSource(source: AuthSource?) = copy(source = source)

    companion object {
        /**
         * A new flow starts with nothing but its properties.
         */
        @JvmStatic
        fun create(properties: LoginProperties) = AuthTrack(properties)

        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthTrack {
            bundle.classLoader = AppIconUtils.getClassLoader()
            return checkNotNull(bundle.getParcelable(KEY_TRACK)) { "Bundle has no $KEY_TRACK" }
        }
    }
}
