/*
 * Defines a logging sink that takes a priority, tag and message, with or without a throwable.
 * BlankLogger ignores every call.
 */
package com.yandex.passport.api

interface PassportLogger {

    fun log(priority: Int, tag: String, message: String)

    fun log(priority: Int, tag: String, message: String, th: Throwable)

    object BlankLogger : PassportLogger {

        override fun log(priority: Int, tag: String, message: String) {
            // empty implementation
        }

        override fun log(priority: Int, tag: String, message: String, th: Throwable) {
            // empty implementation
        }
    }

}
