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

    companion object {
        /** The source the host names in the sign-in's analytics params, else a social sign-in. */
        fun from(analyticsParams: Map<String, String>): AuthSource =
            values().firstOrNull { it.getFromValue() == analyticsParams["source"] } ?: SOCIAL
    }
}
