package com.yandex.passport.internal.ui.domik.routing

import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import kotlinx.android.parcel.Parcelize

/**
 * The completion of an account that signed in but may not be used as it is (a social account
 * without a phone, for one): the flow goes on with the account and ends with its result.
 */
@Parcelize
data class DomikTrack(
    override val properties: LoginProperties,
    val masterAccount: MasterAccount?,
    val loginAction: PassportLoginAction,
    override val trackId: String? = null,
    override val login: String? = null,
    override val password: String? = null
) : BaseTrack() {

    /**
     * The result the flow ends with; there is one only once the track has its account.
     */
    val domikResult: DomikResult
        get() = DomikResult.create(checkNotNull(masterAccount) { "track has no account" }, null, loginAction)

    val baseTrack: BaseTrack
        get() = this

    override fun withTrackId(trackId: String?) = copy(trackId = trackId)

    companion object {
        @JvmStatic
        fun create(properties: LoginProperties, masterAccount: MasterAccount?, loginAction: PassportLoginAction) =
            DomikTrack(properties, masterAccount, loginAction)
    }
}
