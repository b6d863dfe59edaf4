/*
 * Holder update that sets the playback type to the name derived from the playback handle captured
 * at construction.
 */
package com.yandex.music.sdk.connect.data.provider

import app.position.PlaybackSourceNames
import playback.control3.PlaybackHandle

private class PreviousPlaybackTypeString(
    private val playbackHandle: PlaybackHandle,
) : (ConnectPlayerStateProvider.Holder) -> ConnectPlayerStateProvider.Holder {
    /**
     * Other holder fields are kept unchanged by the copy.
     */
    override fun invoke(holder: ConnectPlayerStateProvider.Holder): ConnectPlayerStateProvider.Holder =
        holder.copy(playbackType = PlaybackSourceNames.describe(playbackHandle))
}
