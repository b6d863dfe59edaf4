package musicsdk

import com.yandex.music.sdk.api.media.data.ContentWarning
import com.yandex.music.sdk.api.media.data.Track

/**
 * True only for a track marked explicit; any other warning, or none, gives false.
 */
fun Track.isExplicit(): Boolean = contentWarning == ContentWarning.EXPLICIT
