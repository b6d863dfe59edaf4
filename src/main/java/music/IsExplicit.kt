package music

import com.yandex.music.sdk.api.media.data.ContentWarning
import com.yandex.music.sdk.api.media.data.Track

/** Whether the track is the original content marked explicit. */
val Track.isExplicit: Boolean
    get() = contentWarning == ContentWarning.EXPLICIT
