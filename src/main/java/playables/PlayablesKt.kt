@file:JvmName("PlayablesKt")

package playables

import com.yandex.music.sdk.playerfacade.PlayerFacade2
import kotlin.math.roundToLong
import media.durationMs

/** The position in the current playable in milliseconds; null when nothing is loaded. */
fun PlayerFacade2.getProgressMs(): Long? = playable?.let { (progress * it.durationMs()).roundToLong() }
