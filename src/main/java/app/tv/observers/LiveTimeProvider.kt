/*
 * Reports the current live time to the interactive creative view, computed from the TV player's
 * state. Equality and hashing follow the getLiveTime function reference, so two providers for one
 * view model compare equal.
 */
package app.tv.observers

import kotlin.jvm.internal.FunctionAdapter
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel
import ru.syreno.player.interactive.InteractiveCreativeView

class LiveTimeProvider(
    private val playerViewModel: TvPlayerViewModel
) : InteractiveCreativeView.LiveTimeProvider, FunctionAdapter {

    /**
     * The result is the player's timeline left edge plus its position. For example, an edge of
     * 1000 and a position of 250 give 1250.
     */
    override fun getCurrentTime(): Long {
        return playerViewModel.player.timelineLeftEdge + playerViewModel.player.position
    }

    /**
     * Both equals and hashCode rely on this bound reference to the view model's getLiveTime.
     */
    override fun getFunctionDelegate(): Function<*> = playerViewModel::getLiveTime

    // Two providers are equal when they delegate to the same function reference
    override fun equals(other: Any?) = if (other is InteractiveCreativeView.LiveTimeProvider && other is FunctionAdapter)
        getFunctionDelegate() == other.getFunctionDelegate()
    else
        false

    /**
     * Hashing the same delegate keeps hashCode consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
