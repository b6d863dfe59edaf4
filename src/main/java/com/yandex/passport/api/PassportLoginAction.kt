package com.yandex.passport.api

/**
 * How the user signed in. EMPTY is first: a result without an action reads as EMPTY.
 */
enum class PassportLoginAction {
    EMPTY,
    PASSWORD,
    SMS,
    MAGIC_LINK,
    CAROUSEL,
    REGISTRATION,
    REG_NEO_PHONISH,
    LOGIN_RESTORE
}
