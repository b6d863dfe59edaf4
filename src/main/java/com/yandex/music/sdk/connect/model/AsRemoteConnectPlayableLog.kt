/*
 * Builds a log message for a track sent without a from value. The text, holding the track id and
 * version, is formatted only when the function is invoked.
 */
package com.yandex.music.sdk.connect.model

import playback2.MusicTrack

internal class AsRemoteConnectPlayableLog(
    private val track: MusicTrack,
) : () -> String {

    override fun invoke(): String = "sending track(id=${track.trackId}, real=${track.version}) without from"
}
