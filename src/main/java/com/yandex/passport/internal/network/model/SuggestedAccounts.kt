package com.yandex.passport.internal.network.model

import android.os.Parcelable
import com.yandex.passport.account.SocialConfiguration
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
    ) : Parcelable {
        /** Signs in at once, without asking anything more. */
        val isInstantAuth: Boolean get() = authFlows.any { it.code == AUTH_FLOW_INSTANT }

        /** Signs in after the usual steps (password or code). */
        val isFullAuth: Boolean get() = authFlows.any { it.code == AUTH_FLOW_FULL }

        /** Signs in through the social network it was made with. */
        val isSocialAuth: Boolean get() = authFlows.any { it.code == AUTH_FLOW_SOCIAL }

        /** Made with a social network. */
        val isSocial: Boolean get() = socialConfiguration != null

        /** The provider code of the social network, if the account was made with one. */
        fun getProvider(): String? = socialConfiguration?.let { SocialConfiguration.from(it).providerCode }

        /** The line the server gives to show under the name: the masked phone number, if any. */
        fun getSubtitle(): String? = phoneNumber

        /** The login, shown under the name when the server gives no other line. */
        fun getDefaultSubtitle(): String = login

        val isLoginAllowed: Boolean get() = isInstantAuth || isFullAuth
    }

    /** The kinds of account a new one may be, by the server's registration flow codes. */
    enum class Type(val code: String) { PORTAL("portal"), NEO_PHONISH("neophonish") }

    val types: Set<Type>
        get() = registrationFlows.mapNotNull { flow -> Type.values().firstOrNull { it.code == flow.code } }.toSet()

    companion object {
        const val AUTH_FLOW_INSTANT = "instant"
        const val AUTH_FLOW_FULL = "full"
        const val AUTH_FLOW_SOCIAL = "social"
    }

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
