@file:JvmName("IsExplicitKt")

package app.music.content

import com.yandex.music.sdk.api.media.data.ContentWarning
import com.yandex.music.sdk.api.media.data.Track

/** True only for a track marked EXPLICIT; any other warning, null included, gives false. */
val Track.isExplicit: Boolean
    get() = contentWarning == ContentWarning.EXPLICIT
