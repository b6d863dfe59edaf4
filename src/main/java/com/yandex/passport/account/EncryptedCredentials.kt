/*
 * Models an encrypted id and secret pair. create wraps the two strings in a ClientCredentials, and
 * fromPassportCredentials copies both fields from a PassportCredentials.
 */
package com.yandex.passport.account

import com.yandex.passport.api.PassportCredentials

interface EncryptedCredentials {

    val encryptedId: String

    val encryptedSecret: String

    companion object {

        fun create(encryptedId: String, encryptedSecret: String): EncryptedCredentials {
            return ClientCredentials(
                encryptedId,
                encryptedSecret
            )
        }

        /**
         * Delegates to create, so both ways of building credentials end in the same
         * ClientCredentials construction.
         */
        fun fromPassportCredentials(passportCredentials: PassportCredentials): EncryptedCredentials {
            return create(
                encryptedId = passportCredentials.encryptedId,
                encryptedSecret = passportCredentials.encryptedSecret)
        }
    }
}
