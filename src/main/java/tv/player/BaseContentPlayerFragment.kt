/*
 * A player fragment whose view model comes from a property that must be set before viewModel() is
 * called.
 */
package tv.player

import ru.syreno.domain.model.playerdata.ContentPlayerData
import ru.syreno.domain.viewmodel.BaseContentPlayerViewModel
import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel
import ru.syreno.tv.presentation.player.BasePlayerFragment

@Suppress("unused")
abstract class BaseContentPlayerFragment : BasePlayerFragment<BaseContentPlayerViewModel<out ContentPlayerData>>() {
    /**
     * viewModel() returns this directly, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerViewModel: BaseContentPlayerViewModel<out ContentPlayerData>
    override fun viewModel() = playerViewModel
}
