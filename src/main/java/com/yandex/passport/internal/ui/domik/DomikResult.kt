package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.account.ClientToken
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.internal.network.model.AuthArguments
import kotlinx.android.parcel.Parcelize

/**
 * How a sign-in flow ended: the account signed in to, the client's token when one was issued, how
 * the user signed in, and what a payment confirmation still needs, if the server asked for one.
 */
@Parcelize
open class DomikResult(
    val masterAccount: MasterAccount,
    val clientToken: ClientToken?,
    val loginAction: PassportLoginAction,
    val paymentAuthArguments: AuthArguments? = null
) : Parcelable {

    fun toBundle() = Bundle().apply { putParcelable(KEY, this@DomikResult) }

    companion object {
        private const val KEY = "domik-result"

        @JvmStatic
        @JvmOverloads
        fun create(
            masterAccount: MasterAccount,
            clientToken: ClientToken?,
            loginAction: PassportLoginAction,
            paymentAuthArguments: AuthArguments? = null
        ) = DomikResult(masterAccount, clientToken, loginAction, paymentAuthArguments)

        /** Null when the bundle holds no result. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DomikResult? {
            bundle.classLoader = DomikResult::class.java.classLoader
            return bundle.getParcelable(KEY)
        }
    }
}
