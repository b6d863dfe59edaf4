package tvchannels

import app.tv.model.TvChannel
import java.util.Date

/**
 * The channels of one request, the channel the server plays by default and the server's time.
 */
data class TvChannelsResult(
    val channels: List<TvChannel>,
    val defaultChannelId: String?,
    val serverTime: Date
)
