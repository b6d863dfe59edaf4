/*
 * Backs the search suggestion screen. It keeps the query, click count, search mode and session id
 * in the shared suggestion analytics object. On ON_RESUME it marks the screen resumed and tracks
 * the show. On ON_STOP it resets the click count and clears the resumed flag. Suggested films and
 * persons are returned unfiltered. trackSearchActivated starts a new session id and sends a
 * SearchBar.Activated event with the current query.
 */
package ru.syreno.domain.viewmodel

import app.analytics.SearchSuggestAnalytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import purchase.SearchRequest
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.PriceDetails
import ru.syreno.domain.stat.SearchStat
import suggest.SuggestedFilm
import suggest.SuggestedPerson

class HdSuggestViewModel(
    val impressionVisiblePercent: Int,
    val impressionReportingThreshold: Long,
    initialSearchQuery: String,
    getSuggestInteractor: SearchRequest,
    suggestStat: SearchStat,
    evgenSuggestAnalytics: SearchSuggestAnalytics,
    priceFormatter: (price: PriceDetails) -> String,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseSuggestViewModel(
    initialSearchQuery = initialSearchQuery,
    getSuggestInteractor = getSuggestInteractor,
    suggestStat = suggestStat,
    priceFormatter = priceFormatter,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator,
    evgenSuggestAnalytics = evgenSuggestAnalytics
) {
    /**
     * The screen tracks its search session, clicks and query through the same analytics.
     */
    val searchTracker: SearchSuggestAnalytics get() = evgenSuggestAnalytics

    /**
     * clicksNum grows only when the text really changes. Repeating the same query only
     * refreshes the search mode.
     */
    fun updateQuery(query: String, fromVoice: Boolean) {
        val analytics = evgenSuggestAnalytics
        // Example: typing "ab", then "ab" again, leaves clicksNum unchanged. Typing "abc"
        // afterwards raises it by one.
        if (analytics.query != query) {
            analytics.query = query
            analytics.clicksNum++
        }
        // Set on every call, even when the query itself is unchanged.
        analytics.searchMode = if (fromVoice) EvgenAnalytics.SearchMode.Voice else EvgenAnalytics.SearchMode.Typing
    }

    var isResumed: Boolean = false

    var isSessionStarted: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isResumed = true
        evgenSuggestAnalytics.trackShowed()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Resetting here makes counting start from zero after the screen comes back.
        evgenSuggestAnalytics.clicksNum = 0
        isResumed = false
    }

    /**
     * Returns the same list, so every suggested film is kept.
     */
    override fun filterFilms(films: List<SuggestedFilm>): List<SuggestedFilm> = films

    override fun filterPersons(persons: List<SuggestedPerson>): List<SuggestedPerson> = persons


    fun trackSearchActivated() {
        val analytics = evgenSuggestAnalytics
        // toInt keeps only the low 32 bits of the millisecond clock, so the id wraps and can be
        // negative.
        val searchSessionId = System.currentTimeMillis().toInt()
        analytics.searchSessionId = searchSessionId
        val evgenAnalytics = analytics.analytics
        val query = analytics.query
        // LinkedHashMap sends the parameters in insertion order.
        val parameters = LinkedHashMap<String, Any>()
        parameters["searchSessionId"] = searchSessionId.toString()
        parameters["query"] = query
        parameters["_meta"] = evgenAnalytics.makeMeta(1, HashMap())
        evgenAnalytics.trackEvent("SearchBar.Activated", parameters)
    }
}
