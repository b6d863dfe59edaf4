package com.yandex.passport.api

/**
 * What the SDK is initialized with.
 */
interface PassportProperties {

    val credentialsMap: Map<PassportEnvironment, PassportCredentials>

    /**
     * Null when the host did not say; the server's experiment then decides.
     */
    val isAccountSharingEnabled: Boolean?

    interface Builder {

        fun addCredentials(environment: PassportEnvironment, credentials: PassportCredentials): Builder

        fun setAccountSharingEnabled(enabled: Boolean): Builder

        fun build(): PassportProperties
    }
}
