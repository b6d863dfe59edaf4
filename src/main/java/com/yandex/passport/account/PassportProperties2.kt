package com.yandex.passport.account

import com.yandex.passport.api.PassportCredentials
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportProperties

/**
 * The SDK's settings: the client credentials of each environment and whether accounts are shared
 * with the other applications of the device.
 */
data class PassportProperties2(
    override val credentialsMap: Map<PassportEnvironment, PassportCredentials>,
    override val isAccountSharingEnabled: Boolean?
) : PassportProperties {

    /** Where the device is, for the server's statistics; the host gives none. */
    val deviceGeoLocation: String? get() = null

    /** The distribution id of the host, for the server's statistics; the host gives none. */
    val applicationClid: String? get() = null

    /** The credentials given for the environment; null when none were. */
    fun getCredentials(environment: Environment): ClientCredentials? =
        credentialsMap[environment]?.let { it as? ClientCredentials ?: ClientCredentials(it.encryptedId, it.encryptedSecret) }

    /**
     * Credentials added twice for one environment keep the later ones.
     */
    class PassportPropertiesBuilder : PassportProperties.Builder {
        private val credentialsMap = LinkedHashMap<PassportEnvironment, PassportCredentials>()
        private var accountSharingEnabled: Boolean? = null

        override fun addCredentials(environment: PassportEnvironment, credentials: PassportCredentials) =
            apply { credentialsMap[Environment.from(environment)] = credentials }

        override fun setAccountSharingEnabled(enabled: Boolean) = apply { accountSharingEnabled = enabled }

        override fun build() = PassportProperties2(LinkedHashMap(credentialsMap), accountSharingEnabled)
    }
}
