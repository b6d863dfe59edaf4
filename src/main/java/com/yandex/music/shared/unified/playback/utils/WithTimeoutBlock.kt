/*
 * Stateless singleton function that takes no arguments and always returns null.
 */
package com.yandex.music.shared.unified.playback.utils

internal object WithTimeoutBlock : () -> Any? {
     
    override fun invoke(): Any? = null
}
