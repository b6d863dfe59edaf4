@file:JvmName("RequestsKt")

package requests

import app.mapping.ParcelUtils
import app.visitor.Visitable
import playback2.BaseTrack

/** The track that a playable stands for when it is asked for again, as its source visitor reads it. */
fun Visitable.getDefaultRequest(): BaseTrack? = ParcelUtils.getDefaultRequest(this)
