/*
 * Strips leading and trailing whitespace from a string, as a plain String-to-String function.
 */
package com.yandex.music.sdk.connect

internal object LogTextTrimmer : Function1<String, String> {
    override fun invoke(text: String): String = text.trim()
}
