/*
 * Lambda object that returns the same fixed message about uninitialized supplier access.
 */
package com.yandex.music.shared.unified.playback.domain

internal object CancelSavingNotInitialized : () -> String {
    override fun invoke(): String = "access to supplier while not initialized"
}
