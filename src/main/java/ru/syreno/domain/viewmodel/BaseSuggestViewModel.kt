/*
 * Base for search suggest screens. It turns currentQuery into a stream of query and SuggestModel
 * pairs, caches the latest fetched pair, and reports clicks on suggested films and people.
 * getSuggestions reads the query under lock and short-circuits empty and blank queries. It reuses
 * the cached pair when the query repeats without debounce, and otherwise fetches, filters through
 * the subclass hooks and updates the cache and session id. Click handlers navigate, then report
 * the item's index within the lists held in searchResult, together with lastResult's query and the
 * session id.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.SearchSuggestAnalytics
import suggest.SuggestModel
import suggest.SuggestedFilm
import suggest.SuggestedPerson
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.lang.Integer.toString as integerToString
import io.reactivex.disposables.Disposable
import purchase.SearchRequest as GetSuggestInteractor
import app.android.res.Navigator
import app.state2.ResourceState
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmPathType
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.PersonId
import ru.syreno.domain.stat.SearchStat

abstract class BaseSuggestViewModel(
    val initialSearchQuery: String,
    protected val getSuggestInteractor: GetSuggestInteractor,
    val suggestStat: SearchStat,
    val priceFormatter: (PriceDetails) -> String,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    @JvmField val evgenSuggestAnalytics: SearchSuggestAnalytics
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Starts at 0. It is incremented whenever a fetched, filtered model differs from the cached
     * one, and it is sent with every query event and click report.
     */
    private var searchSessionId = 0L

    /** The suggest analytics, for the error report of the search. */
    val suggestAnalytics: SearchSuggestAnalytics get() = evgenSuggestAnalytics

    var pendingQuery: String? = null

    @Volatile
    var currentQuery: String? = null

    @Volatile
    var previousQuery: String? = null

    @Volatile
    var cachedResult: Disposable? = null

    /**
     * Starts as an empty query with EMPTY_RESULT. Only the fetch branch of getSuggestions writes
     * it.
     */
    @Volatile
    var lastResult = "" to EMPTY_RESULT

    /**
     * When the current search began; 0 until the first one.
     */
    var searchStartTime = 0L

    val searchResult = MutableLiveData<ResourceState<Pair<String, SuggestModel>>>()

    val lock = Any()

    abstract fun filterFilms(films: List<SuggestedFilm>): List<SuggestedFilm>
    abstract fun filterPersons(persons: List<SuggestedPerson>): List<SuggestedPerson>

    // Empty and blank queries give an empty result; the last result is reused unless debounce is set
    fun getSuggestions(debounce: Boolean): Observable<Pair<String, SuggestModel>> = synchronized(lock) {
        // Read once into a local, so the branch checks and the request all see the same query even
        // if the volatile field changes meanwhile. The lock covers only this choice: the map
        // lambda below runs on subscription, after the lock is released.
        val query = currentQuery
        when {
            // For example, null gives ("", EMPTY_RESULT) and "   " gives ("   ", EMPTY_RESULT).
            // Neither touches lastResult or the session id.
            query.isNullOrEmpty() -> {
                (("") to EMPTY_RESULT).toObservable()
            }
            query.isBlank() -> {
                ((query) to EMPTY_RESULT).toObservable()
            }
            // With lastResult ("cat", model), a call for "cat" with debounce false re-emits that
            // pair without a request; debounce true fetches again.
            !debounce && query == lastResult.first -> {
                lastResult.toObservable()
            }
            else -> {
                // The second part of the interactor's result is ignored, and null film or person
                // lists become empty lists before the subclass filters run.
                getSuggestInteractor(query).map { (model, _) ->
                    query to SuggestModel(
                        filterFilms(model.films.orEmpty()),
                        filterPersons(model.persons.orEmpty())
                    ).also {
                        // Refetching a query that yields an equal filtered model keeps the same
                        // session id.
                        if (it != lastResult.second) {
                            searchSessionId++
                        }
                        lastResult = query to it
                        // Sent on every fetch, even when the result and session id are unchanged.
                        evgenSuggestAnalytics.sendEvgenQueryEvent(lastResult.first, lastResult.second, searchSessionId)
                    }
                }
            }
        }
    }

    fun onFilmClick(filmId: String) {
        // The referrer's path item is the query held in searchResult, and it is null when
        // searchResult has no content.
        navigator?.navigate("FILM_DETAILS", args = *arrayOf(
            FilmId(filmId),
            FilmReferrer(
                FilmReferrerType.SEARCH,
                pathType = FilmPathType.QUERY,
                pathItemId = searchResult.value?.content?.first
            )
        ))
        // Reported only when searchResult holds a film list. The index is -1 if the clicked id is
        // not in it.
        searchResult.value?.content?.second?.films?.let { films ->
            suggestStat.reportSearchResult(
                lastResult.first,
                films.indexOfFirst { it.filmId == filmId },
                filmId,
                searchSessionId
            )
        }
    }

    fun onPersonClick(personId: Int) {
        navigator?.navigate("PERSON", args = *arrayOf(PersonId(personId)))
        // The same report as for films, with the id as a string; for example, 42 becomes "42".
        searchResult.value?.content?.second?.persons?.let { persons ->
            suggestStat.reportSearchResult(
                lastResult.first,
                persons.indexOfFirst { it.personId == personId },
                integerToString(personId),
                searchSessionId
            )
        }
    }

    companion object {
        /**
         * A shared empty model, used for empty and blank queries and as the initial cached result.
         */
        @JvmField val EMPTY_RESULT = SuggestModel(emptyList(), emptyList())
    }
}
