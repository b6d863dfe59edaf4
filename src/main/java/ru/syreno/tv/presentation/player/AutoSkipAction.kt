/*
 * Runs the shown skip state's auto-skip callback, if set; any state other than Shown fails the
 * cast.
 */
package ru.syreno.tv.presentation.player

import player.ui.state.SkipState

internal class AutoSkipAction(
    private val state: SkipState
) : Function0<Unit> {

    override fun invoke() = (state as SkipState.Shown).onAutoSkip?.invoke() ?: Unit

}
