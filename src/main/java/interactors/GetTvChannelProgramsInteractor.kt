package interactors

import app.tv.model.TvProgram
import io.reactivex.Observable

/**
 * Loads the programs of one channel between two offsets in seconds from now.
 */
interface GetTvChannelProgramsInteractor {
    fun getPrograms(channelId: String, fromOffsetSeconds: Long, toOffsetSeconds: Long): Observable<List<TvProgram>>
}
