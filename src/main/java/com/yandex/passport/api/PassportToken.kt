package com.yandex.passport.api

/**
 * An OAuth token of an account.
 */
interface PassportToken {
    val value: String
}
