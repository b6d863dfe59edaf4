/*
 * Builds a message, only when invoked, for switching to local active by transfer, using the
 * snapshot's string form.
 */
package com.yandex.music.sdk.connect.domain.passive

import playback.connect.PlaybackSnapshot

internal class SwitchTransferLog(private val snapshot: PlaybackSnapshot) : () -> String {
    override fun invoke(): String = "switching to Local(active): transfer $snapshot"
}
