/*
 * An exception callback that accepts any exception and silently discards it.
 */
package com.yandex.passport.model

object EmptyExceptionHandler : (Exception) -> Unit {

    // Errors are deliberately ignored.
    fun ignoreError(ex: Exception) {
    }

    override fun invoke(p1: Exception) {
        ignoreError(p1)
    }
}
