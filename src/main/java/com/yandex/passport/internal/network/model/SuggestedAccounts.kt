package com.yandex.passport.internal.network.model

import android.os.Parcelable
import com.yandex.passport.api.PassportSocialConfiguration
import kotlinx.android.parcel.Parcelize

/** The accounts the server suggests for a name, and the ways a new account may be registered. */
@Parcelize
data class SuggestedAccounts(val accounts: List<SuggestedAccount>, val registrationFlows: List<RegistrationFlow>) : Parcelable {

    @Parcelize
    data class SuggestedAccount(
        val uid: String,
        val login: String,
        val avatarUrl: String,
        val displayName: String,
        val phoneNumber: String?,
        val authFlows: List<AuthFlow>,
        val primaryAliasType: Int,
        val socialConfiguration: PassportSocialConfiguration?,
        val hasPlus: Boolean
    ) : Parcelable

    /** A way a suggested account signs in, by the server's code for it. */
    @Parcelize
    data class AuthFlow(val code: String) : Parcelable {
        class Factory {
            fun from(code: String) = AuthFlow(code)
        }

        companion object {
            @JvmField
            val factory = Factory()
        }
    }

    /** A way a new account may be registered, by the server's code for it. */
    @Parcelize
    data class RegistrationFlow(val code: String) : Parcelable {
        class Factory {
            fun from(code: String) = RegistrationFlow(code)
        }

        companion object {
            @JvmField
            val factory = Factory()
        }
    }
}
