package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.Uid
import com.yandex.passport.hosts.AppIconUtils
import com.yandex.passport.internal.network.response.AuthMethod
import kotlinx.android.parcel.Parcelize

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
    val phoneNumber: String? = null,
    val masterAccount: MasterAccount? = null,
    val isOpenLogin: Boolean = false,
    val isAutoLogin: Boolean = false,
    val unsubscribeMailing: UnsubscribeMailing? = null,
    val authMethods: List<AuthMethod>? = null,
    val avatarUrl: String? = null
) : BaseTrack() {

    /** Signing in again to an account the device holds. */
    val isRelogin: Boolean
        get() = masterAccount != null || uid != null

    /** Signing in by phone number (and its SMS code) rather than by login. */
    val isPhonishAuth: Boolean
        get() = phoneNumber != null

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
