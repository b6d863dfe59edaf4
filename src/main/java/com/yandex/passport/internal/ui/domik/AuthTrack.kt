package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.Uid
import com.yandex.passport.hosts.AppIconUtils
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
    val phoneNumber: String? = null
) : BaseTrack() {

    override fun withTrackId(trackId: String?) = copy(trackId = trackId)

    fun withLogin(login: String?) = copy(login = login)

    fun withPassword(password: String?) = copy(password = password)

    fun withUid(uid: Uid?) = copy(uid = uid)

    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)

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
