package com.yandex.passport.ui.bindphone

import com.yandex.passport.account.BindPhoneProperties
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.MasterToken
import com.yandex.passport.account.Uid
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import kotlinx.android.parcel.Parcelize

/**
 * The binding of a phone number to the account that has just signed in. The flow ends with the
 * sign-in's result once the number is bound; for a phonish sign-in closing the screen ends it too.
 */
@Parcelize
data class MagicLinkTrack(
    override val properties: LoginProperties,
    val domikResult: DomikResult,
    val finishOnClose: Boolean,
    override val trackId: String? = null,
    override val phoneNumber: String? = null
) : BaseTrack() {

    override val login: String?
        get() = null

    override val password: String?
        get() = null

    val isPhonishAuth: Boolean
        get() = finishOnClose

    /** What the caller asked the phone binding for; a bind-phone track always has it. */
    val bindPhoneProperties: BindPhoneProperties
        get() = checkNotNull(properties.bindPhoneProperties)

    val masterAccount: MasterAccount
        get() = domikResult.masterAccount

    val masterToken: MasterToken
        get() = masterAccount.masterToken

    val uid: Uid
        get() = masterAccount.uid

    fun finalDomikResult(): DomikResult = domikResult

    override fun withTrackId(trackId: String?) = copy(trackId = trackId)

    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)

    companion object {
        @JvmStatic
        fun create(properties: LoginProperties, domikResult: DomikResult, finishOnClose: Boolean) =
            MagicLinkTrack(properties, domikResult, finishOnClose)
    }
}
