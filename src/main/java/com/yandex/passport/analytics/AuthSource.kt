package com.yandex.passport.analytics

import com.yandex.passport.account.Uid

/** Where a sign-in started, as the server's statistics name it. */
enum class AuthSource {
    CAPTCHA,
    CODE,
    COOKIE,
    DEFAULT,
    LITE,
    NEOPHONISH,
    REGISTRATION,
    RELOGIN,
    RESTORE,
    SMARTLOCK,
    SOCIAL,
    USER_CREDENTIALS,
    WEBAM;

    fun getFromValue(): String = name.lowercase()

    /** A sign-in for an account that is already chosen is that account's relogin. */
    fun forUid(uid: Uid?): AuthSource = if (uid == null) this else RELOGIN
}
