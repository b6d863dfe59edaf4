/*
 * Builds a log message, only when invoked, for switching to local active playback while awaiting a
 * handle. The handle is shown by its class simple name and identity hash, together with the
 * playing id.
 */
package com.yandex.music.sdk.connect.domain.passive

import com.yandex.music.sdk.playback.PlaybackId
import playback.control3.PlaybackHandle

internal class SwitchAwaitingLog(private val realPlayback: PlaybackHandle, private val realPlaybackId: PlaybackId) : () -> String {
    override fun invoke(): String = "${"switching to Local(active): awaiting ${realPlayback::class.java.simpleName}(${System.identityHashCode(realPlayback)})" + " with playing $realPlaybackId"}"
}
