package mappers

import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.syreno.domain.tv.viewmodel.TvWatchedChannelHolder

/**
 * Saves a channel id as the last watched channel.
 */
class LastWatchedChannelSaver(private val holder: TvWatchedChannelHolder) : Function<String, Observable<out Any>> {
    override fun apply(channelId: String): Observable<out Any> = holder.watchedChannelInteractor.invoke(channelId)
}
