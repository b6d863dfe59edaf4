/*
 * No-op callable that does nothing and returns Unit when invoked.
 */
package com.yandex.music.shared.unified.playback.domain

internal object RestoreDone : () -> Unit {
    override fun invoke() = Unit
}
