package com.yandex.passport.api

/**
 * The client id and secret the application signs in with.
 */
interface PassportCredentials {
    val encryptedId: String
    val encryptedSecret: String
}
