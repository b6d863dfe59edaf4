package com.yandex.music.sdk.helper

/**
 * Fixed message text, supplied lazily through invoke.
 */
object SetTokenMessage : app.functions.a_2<String> {
    override fun invoke() = "setToken(token)"
}
