/*
 * Callable that drops the supplier's saved snapshot by setting it to null.
 */
package com.yandex.music.shared.unified.playback.domain

internal class ClearSnapshot(
    private val supplier: UnifiedPlaybackSupplier
) : () -> Unit {
    override fun invoke() {
        supplier.savedSnapshot = null
    }
}
