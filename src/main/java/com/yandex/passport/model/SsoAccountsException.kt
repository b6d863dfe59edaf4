package com.yandex.passport.model

/** Another application's accounts could not be read or written. */
class SsoAccountsException(message: String, cause: Throwable? = null) : Exception(message, cause)
