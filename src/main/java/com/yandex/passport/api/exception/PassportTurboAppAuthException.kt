/*
 * Exception that can carry a list of scopes, which stays null until set.
 */
package com.yandex.passport.api.exception

class PassportTurboAppAuthException : PassportException() {
    @JvmField
    var scopes: List<String>? = null
}
