/*
 * Lambda object that returns a fixed message for saving before the supplier is initialized.
 */
package com.yandex.music.shared.unified.playback.domain

internal object SaveNotInitialized : () -> String {
    override fun invoke(): String = "access to save while supplier not initialized"
}
