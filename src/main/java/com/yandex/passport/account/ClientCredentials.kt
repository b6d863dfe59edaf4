package com.yandex.passport.account

import com.yandex.passport.api.PassportCredentials

/**
 * The client id and secret an application signs in with, as given.
 */
data class ClientCredentials(
    override val encryptedId: String,
    override val encryptedSecret: String
) : PassportCredentials, EncryptedCredentials {

    class Factory {
        fun create(encryptedId: String, encryptedSecret: String): PassportCredentials =
            ClientCredentials(encryptedId, encryptedSecret)
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
