/*
 * Function object that returns the inner trackId of a MusicTrack's trackId.
 */
package com.yandex.music.sdk.radio

import playback2.MusicTrack

private object TrackIdSelector : (MusicTrack) -> Any by { it.trackId.trackId }
