package com.yandex.passport.a.u.l.settings

import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.api.PassportSocialConfiguration

/**
 * The provider a mail sign-in is to go through instead, named by the server's provider code
 * (a result code of the sign-in page, or the provider of a failed external sign-in).
 */
data class AuthResultType(val provider: PassportSocialConfiguration) {

    class Factory {
        fun from(code: String): AuthResultType? = fromString(code)
    }

    companion object {
        @JvmField
        val factory = Factory()

        /** Null for a code that names no provider. */
        fun fromString(code: String?): AuthResultType? =
            code?.let { SocialConfiguration.fromProviderCode(it) }?.let { AuthResultType(it) }
    }
}
