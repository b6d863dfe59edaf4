/*
 * Records the wall-clock times of the latest player and playback interactions and reports the
 * later of the two. Each report method logs the moment and an action description, then stores the
 * time in its own volatile field.
 */
package com.yandex.music.sdk.facade

import com.yandex.music.sdk.connect.ConnectLogTags
import kotlin.math.max

internal class InteractionTracker {
    /**
     * Stays null until the first player interaction is reported.
     */
    @Volatile
    var lastPlayerInteraction: Long? = null

    @Volatile
    var lastPlaybackInteraction: Long? = null

    /**
     * The action lambda is called only from the extension lambda passed to the logger.
     */
    inline fun reportPlayerInteraction(crossinline action: () -> String) {
        val time = System.currentTimeMillis()
        ConnectLogTags.debugTag.logInfoWithExtension({ "player interaction at $time" }) { "Action(${action()})" }
        lastPlayerInteraction = time
    }

    inline fun reportPlaybackInteraction(crossinline action: () -> String) {
        val time = System.currentTimeMillis()
        ConnectLogTags.debugTag.logInfoWithExtension({ "queue interaction at $time" }) { "Action(${action()})" }
        lastPlaybackInteraction = time
    }

    /**
     * A field that is still null counts as 0, so with no reports the result is 0. For example,
     * player 1000 and playback null gives 1000.
     */
    fun getLastInteractionTime(): Long {
        return max(
            lastPlayerInteraction ?: 0L,
            lastPlaybackInteraction ?: 0L
        )
    }
}
