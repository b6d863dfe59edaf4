package com.yandex.passport.internal.ui.domik

import com.yandex.passport.account.LoginProperties
import com.yandex.passport.internal.network.model.FieldRequirement
import com.yandex.passport.internal.network.model.FieldRequirements
import kotlinx.android.parcel.Parcelize

/**
 * The track of a lite account, one that signs in by a magic link sent to its [email]: how long to
 * poll for the link, and, when the link leads to a registration, the fields it still asks for.
 */
@Parcelize
data class LiteTrack(
    override val properties: LoginProperties,
    override val trackId: String? = null,
    val email: String? = null,
    override val login: String? = null,
    override val password: String? = null,
    val phone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val isRegistration: Boolean = false,
    val requirements: FieldRequirements? = null,
    val pollIntervalSeconds: Int = 0,
    val expiresInSeconds: Int = 0,
    val unsubscribeMailing: UnsubscribeMailing = UnsubscribeMailing.NOT_SHOWED,
    val isAutoAuth: Boolean = false
) : BaseTrack() {

    val isPhoneSkipAllowed: Boolean
        get() = requirements?.phoneRequirement != FieldRequirement.REQUIRED

    val isNameSkipAllowed: Boolean
        get() = requirements?.nameRequirement != FieldRequirement.REQUIRED

    val isPasswordSkipAllowed: Boolean
        get() = requirements?.passwordRequirement != FieldRequirement.REQUIRED

    override fun withTrackId(trackId: String?) = copy(trackId = trackId)

    fun withLogin(login: String?) = copy(login = login)

    fun withPassword(password: String?) = copy(password = password)

    fun withPhone(phone: String?) = copy(phone = phone)

    fun withName(firstName: String?, lastName: String?) = copy(firstName = firstName, lastName = lastName)

    fun withMagicLinkTiming(pollIntervalSeconds: Int, expiresInSeconds: Int) =
        copy(pollIntervalSeconds = pollIntervalSeconds, expiresInSeconds = expiresInSeconds)

    fun withFieldRequirements(requirements: FieldRequirements?) = copy(requirements = requirements)

    fun withUnsubscribeMailing(unsubscribeMailing: UnsubscribeMailing) = copy(unsubscribeMailing = unsubscribeMailing)

    /**
     * With auto auth the flow signs in as soon as the link is confirmed, without a tap.
     */
    fun setAutoAuth(isAutoAuth: Boolean) = copy(isAutoAuth = isAutoAuth)

    companion object {
        /** A sign-in whose login turned out to be a lite account's email goes on by magic link. */
        @JvmStatic
        fun create(authTrack: AuthTrack) = LiteTrack(authTrack.properties, authTrack.trackId, email = authTrack.login)
    }
}
