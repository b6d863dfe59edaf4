package com.yandex.passport.account

/**
 * Properties that a sign-in flow is started with.
 */
interface AuthProperties
