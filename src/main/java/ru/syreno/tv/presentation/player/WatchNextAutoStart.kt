package ru.syreno.tv.presentation.player

import tv.player.WatchNextHolder
import ru.syreno.domain.model.playerdata.PlayerWatchNextAction

/**
 * An implementation of an auto start callback, allowing automatic start of Watch Next action
 *
 * @property holder Holder for applying commands to Watch Next action
 *
 * @see WatchNextHolder.onWatchNextAction
 * @see PlayerWatchNextAction.ON_AUTO_STARTED
 */
class WatchNextAutoStart(
    private val holder: WatchNextHolder
) : () -> Unit {
    /**
     * Each call sends ON_AUTO_STARTED to the holder, and nothing here guards against repeated
     * calls.
     */
    override fun invoke() {
        holder.onWatchNextAction(PlayerWatchNextAction.ON_AUTO_STARTED)
    }
}
