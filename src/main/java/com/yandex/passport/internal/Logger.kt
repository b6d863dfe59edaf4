/*
 * Each method forwards its arguments unchanged to Logger2, and @JvmStatic lets Java call them as
 * static methods.
 */
package com.yandex.passport.internal

import com.yandex.passport.account.Logger2

/**
 * Log of the sign-in screens; writes through [Logger2].
 */
object Logger {

    @JvmStatic
    fun debug(message: String) = Logger2.debug(message)

    @JvmStatic
    fun log(message: String) = Logger2.log(message)

    @JvmStatic
    fun warn(message: String, throwable: Throwable?) = Logger2.warn(message, throwable)

    /**
     * Calls the one-argument Logger2.warn, not the form that warn uses.
     */
    @JvmStatic
    fun logWarning(message: String) = Logger2.warn(message)

    @JvmStatic
    fun error(message: String) = Logger2.error(message)

    @JvmStatic
    fun error(message: String, throwable: Throwable?) = Logger2.error(message, throwable)

    @JvmStatic
    fun error(throwable: Throwable) = Logger2.logError(throwable)

    /**
     * Makes the same Logger2 call as error(message), so either name gives the same result.
     */
    @JvmStatic
    fun logError(message: String) = Logger2.error(message)

    @JvmStatic
    fun logError(throwable: Throwable) = Logger2.logError(throwable)
}
