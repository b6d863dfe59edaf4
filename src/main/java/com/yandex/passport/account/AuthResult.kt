package com.yandex.passport.account

/** An authorization code the server issued in an environment, valid for expiresIn seconds. */
data class AuthResult(val environment: Environment, val code: String, val expiresIn: Int)
