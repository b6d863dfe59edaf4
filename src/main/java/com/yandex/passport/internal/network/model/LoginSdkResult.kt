package com.yandex.passport.internal.network.model

/** A token the login SDK asked for, or the code to exchange for one. */
data class LoginSdkResult(val accessToken: String?, val tokenType: String?, val expiresIn: Long, val code: String?) {

    constructor(accessToken: String, tokenType: String, expiresIn: Long) : this(accessToken, tokenType, expiresIn, null)

    constructor(code: String) : this(null, null, 0L, code)
}
