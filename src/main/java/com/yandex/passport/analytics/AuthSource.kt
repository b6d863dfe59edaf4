package com.yandex.passport.analytics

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
}
