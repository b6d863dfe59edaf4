/*
 * Function object that returns a MusicTrack's duration property as Any.
 */
package com.yandex.music.sdk.radio

import playback2.MusicTrack

private object DurationSelector : (MusicTrack) -> Any by MusicTrack::duration
