package shutter

import androidx.lifecycle.MutableLiveData
import app.tv.model.TvChannel
import ru.syreno.domain.tv.viewmodel.ShutterState
import time.Clock
import app.utils2.isActive

/**
 * Holds the shutter state. Showing it for a channel previews the program on air by the given
 * clock; with no channel the preview is empty. A null state hides the shutter.
 */
class ShutterController(private val timeProvider: () -> Clock) {

    val state = MutableLiveData<ShutterState?>()

    fun show(channel: TvChannel?) {
        val program = channel?.programs?.firstOrNull { it.isActive(timeProvider().time) }
        state.postValue(
            ShutterState.Preview(
                program?.imageUrl,
                channel?.logoUrl,
                program?.startTime?.time?.toString()
            )
        )
    }
}
