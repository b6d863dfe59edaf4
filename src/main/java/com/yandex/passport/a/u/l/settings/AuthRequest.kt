package com.yandex.passport.a.u.l.settings

/**
 * What the mail sign-in page handed back: the environment it ran in and its result code, which
 * may name the provider to sign in through instead.
 */
data class AuthRequest(val environment: String?, val resultCode: String?)
