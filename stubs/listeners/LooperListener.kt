package listeners

import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import logging.Logger
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.utils.ObserverDispatcher

/**
 * Stand-in for the player library's thread check (the library is not in the tree): ExoPlayer's
 * events must arrive on the player's looper; one that arrives elsewhere is logged with the number
 * of observers that would hear it on the wrong thread.
 */
class LooperListener(
    private val looper: Looper,
    private val observers: ObserverDispatcher<PlayerDelegate.Observer>
) : AnalyticsListener {
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        if (Looper.myLooper() != looper) {
            Logger.tree.error(
                IllegalStateException("player event on ${Thread.currentThread().name}"),
                "observers=${observers.observers.size}"
            )
        }
    }
}
