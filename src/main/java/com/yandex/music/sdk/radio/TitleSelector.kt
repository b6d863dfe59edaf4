/*
 * Function object that returns a MusicTrack's title property as Any?.
 */
package com.yandex.music.sdk.radio

import playback2.MusicTrack

private object TitleSelector : (MusicTrack) -> Any? by MusicTrack::title
