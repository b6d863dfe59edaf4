/*
 * Looks up the next episode to watch for a content id under the stored subprofile and emits it as
 * an optional result. The response first goes through error handling, the subprofile check and
 * unwrapping. After that only the first unseen film is examined. It becomes a ContentNextEpisode
 * when it has both a season and an episode; otherwise the result is null, even if later films have
 * both.
 */
package ru.syreno.data.interactor

import api.RetrofitProvider
import app.content.model.ContentNextEpisode
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.error.ValueHolder as OptionalResult
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import ru.syreno.data.utils.ensureActiveSubprofile
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.utils.unwrapApiResponse
import io.reactivex.Observable
import subscription.ActiveUserSubprofileRepository

class GetContentNextEpisodeInteractor(
    private val apiClientProvider: RetrofitProvider,
    private val platformId: Int,
    private val apiProcessor: ErrorProcessor,
    private val ioScheduler: ErrorAdapter,
    private val uiScheduler: HttpLogger,
    private val contentTypeId: Int,
    private val activeUserSubprofileRepository: ActiveUserSubprofileRepository
) : (String) -> Observable<OptionalResult<ContentNextEpisode>> {

    override fun invoke(contentId: String): Observable<OptionalResult<ContentNextEpisode>> {
        // The stored timestamp is read once per invoke, when the request arguments are built.
        return apiClientProvider.apiService.getNextEpisodeSelection(
            platformId,
            contentTypeId,
            contentId,
            activeUserSubprofileRepository.timestamp
        )
            .handleApiErrors(apiProcessor)
            .ensureActiveSubprofile(activeUserSubprofileRepository)
            .unwrapApiResponse(ioScheduler, uiScheduler)
            .mapToResult {
                // An empty list gives null. A first film with season 2 and episode 5 gives
                // ContentNextEpisode(2, 5, its progress position, its progress percent).
                it.unseenFilms.firstOrNull()
                    ?.let { firstUnseenFilm ->
                        val season = firstUnseenFilm.season
                        // Copying into locals lets the null check smart-cast both values to
                        // non-null.
                        val episode = firstUnseenFilm.episode
                        if (season != null && episode != null) {
                            ContentNextEpisode(
                                season,
                                episode,
                                firstUnseenFilm.watchProgressPositionValue,
                                firstUnseenFilm.watchProgressPercentValue
                            )
                        } else null
                    }
            }
    }
}
