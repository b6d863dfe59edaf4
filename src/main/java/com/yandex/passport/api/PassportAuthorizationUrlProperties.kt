/*
 * Holds the account, the page to return to and the top-level domain used to build an authorization
 * url. The nested Builder collects these values; each setter returns the builder itself so calls
 * can be chained.
 */
package com.yandex.passport.api

/**
 * The account, the page it is to open signed in, and the top-level domain of the sign-in host.
 */
class PassportAuthorizationUrlProperties(
    val uid: PassportUid,
    val returnUrl: String,
    val tld: String
) {
    class Builder {
        private var uid: PassportUid? = null
        private var returnUrl: String? = null
        /**
         * Stays "ru" when setTld is never called.
         */
        private var tld: String = "ru"

        fun setUid(uid: PassportUid) = apply { this.uid = uid }

        fun setReturnUrl(returnUrl: String) = apply { this.returnUrl = returnUrl }

        fun setTld(tld: String) = apply { this.tld = tld }

        /**
         * Throws IllegalStateException when uid or returnUrl was not set; uid is checked first, so
         * with both missing the message names uid.
         */
        fun build() = PassportAuthorizationUrlProperties(
            uid ?: throw IllegalStateException("You must set uid"),
            returnUrl ?: throw IllegalStateException("You must set returnUrl"),
            tld
        )

        class Factory {
            companion object {
                @JvmStatic
                fun create() = Builder()
            }
        }
    }
}
