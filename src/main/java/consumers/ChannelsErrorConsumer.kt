package consumers

import io.reactivex.functions.Consumer
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel

/**
 * A failed load of a category's channels ends the loading and goes to the channel list report.
 */
class ChannelsErrorConsumer(private val viewModel: TvPlayerViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.isChannelsLoading.postValue(false)
        viewModel.analytics.trackErrorRaised(error)
    }
}
