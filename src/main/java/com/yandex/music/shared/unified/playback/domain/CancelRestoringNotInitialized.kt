/*
 * Lambda object that returns a fixed message about accessing the supplier before initialization.
 */
package com.yandex.music.shared.unified.playback.domain

internal object CancelRestoringNotInitialized : () -> String {
    override fun invoke(): String = "access to supplier while not initialized"
}
