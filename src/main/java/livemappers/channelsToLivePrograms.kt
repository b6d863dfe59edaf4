package livemappers

import app.tv.model.TvChannel
import app.tv.model.TvProgram

/**
 * Each channel with its programs, in channel order.
 */
fun channelsToLivePrograms(channels: List<TvChannel>): Map<TvChannel, List<TvProgram>> =
    channels.associateWith { it.programs.orEmpty() }
