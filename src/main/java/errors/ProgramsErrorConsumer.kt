package errors

import io.reactivex.functions.Consumer
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel
import state.LoadingState
import timber.log.Timber

/**
 * A failed load of a channel's programs is logged and shown as the program list's error.
 */
class ProgramsErrorConsumer(
    private val viewModel: TvPlayerViewModel,
    private val channelId: String
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Programs of channel %s failed to load", channelId)
        viewModel.programsState.postValue(LoadingState(error = error))
    }
}
