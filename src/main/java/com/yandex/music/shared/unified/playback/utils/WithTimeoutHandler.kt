/*
 * Stateless singleton handler that ignores the given Throwable and always returns null.
 */
package com.yandex.music.shared.unified.playback.utils

internal object WithTimeoutHandler : (Throwable) -> Any? {
    
    override fun invoke(ex: Throwable) = null
}
