package ru.syreno.tv.presentation.player

import player.ui.state.SkipState

/**
 * An implementation of an auto skip callback, allowing automatic skipping
 *
 * @property state Contains action on auto skip
 *
 * @see SkipState.Shown.onAutoSkip
 */
class AutoSkipCallback(
    private val state: SkipState.Shown
) : () -> Unit {
    /**
     * Does nothing when the shown state carries no auto-skip action.
     */
    override fun invoke() {
        state.onAutoSkip?.invoke()
    }
}
