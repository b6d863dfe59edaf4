/*
 * Lambda object that returns a fixed message for restoring before the supplier is initialized.
 */
package com.yandex.music.shared.unified.playback.domain

internal object RestoreNotInitialized : () -> String {
    override fun invoke(): String = "access to restore while supplier not initialized"
}
