package observers

import androidx.lifecycle.Observer
import app.tv.model.TvProgram
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel

/**
 * Follows the program on air of the playing channel: it becomes the current program, and the ads
 * loader is matched to the ads page it may carry.
 */
class CurrentProgramObserver(private val viewModel: TvPlayerViewModel) : Observer<Pair<TvProgram, TvProgram?>> {
    override fun onChanged(programs: Pair<TvProgram, TvProgram?>?) {
        // A channel's LiveData holds null until its programmes are posted.
        programs ?: return
        viewModel.currentProgram = programs.first
        viewModel.liveProgramEpg.value = programs
        viewModel.ensureAdsStreamRequest(viewModel.getAdsPageId(viewModel.currentChannel))
    }
}
