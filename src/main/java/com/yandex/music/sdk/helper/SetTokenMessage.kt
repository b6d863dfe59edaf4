/*
 * Supplies the fixed text "setToken(token)" each time it is invoked.
 */
package com.yandex.music.sdk.helper

object SetTokenMessage : Function0<String> {
    override fun invoke() = "setToken(token)"
}
