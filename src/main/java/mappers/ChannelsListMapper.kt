package mappers

import app.tv.model.TvChannel
import io.reactivex.functions.Function
import tvchannels.TvChannelsResult

/**
 * Takes the channel list out of a channels result.
 */
object ChannelsListMapper : Function<TvChannelsResult, List<TvChannel>> {
    override fun apply(result: TvChannelsResult): List<TvChannel> = result.channels
}
