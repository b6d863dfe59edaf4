package com.yandex.passport.internal.network.model

import com.yandex.passport.api.PassportSocialConfiguration

/** The accounts the server suggests for a name, and the ways a new account may be registered. */
data class SuggestedAccounts(val accounts: List<SuggestedAccount>, val registrationFlows: List<RegistrationFlow>) {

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
    )

    /** A way a suggested account signs in, by the server's code for it. */
    data class AuthFlow(val code: String) {
        class Factory {
            fun from(code: String) = AuthFlow(code)
        }

        companion object {
            @JvmField
            val factory = Factory()
        }
    }

    /** A way a new account may be registered, by the server's code for it. */
    data class RegistrationFlow(val code: String) {
        class Factory {
            fun from(code: String) = RegistrationFlow(code)
        }

        companion object {
            @JvmField
            val factory = Factory()
        }
    }
}
