package base

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.syreno.lib.player.presentation.viewmodel.BasePlayerViewModel

/**
 * A fragment that shows the player of its view model. The view model follows the fragment's
 * lifecycle from creation on, and playback is prepared unless the view model has already prepared
 * it, as after a re-creation.
 */
abstract class PlayerHolder<VM : BasePlayerViewModel> : Fragment() {

    abstract var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
        if (!viewModel.isPrepared) {
            viewModel.prepareAndPlay()
        }
    }

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }
}
