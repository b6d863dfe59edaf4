package interactors

import io.reactivex.Observable
import tvchannels.TvChannelsResult

/**
 * Loads the channels of a category (all channels for null) with their programs of the given
 * period; withDefaultChannel asks the server for the channel to start with.
 */
interface GetTvChannelsInteractor {
    fun getChannels(categoryId: Int?, periodSeconds: Int, withDefaultChannel: Boolean): Observable<TvChannelsResult>
}
