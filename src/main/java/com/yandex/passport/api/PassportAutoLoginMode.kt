package com.yandex.passport.api

/**
 * How many accounts may pass the filter for auto-login to pick one.
 */
enum class PassportAutoLoginMode {
    ONE_OR_MORE_ACCOUNT,
    EXACTLY_ONE_ACCOUNT
}
