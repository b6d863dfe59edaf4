/*
 * Paged list view model for sport events. The base items view model asks for pages through
 * loadItems, which passes the collection, competition and team ids from params, plus offset and
 * limit, to the batch loader. The page callbacks mirror loading start, loaded pages and load
 * errors into itemsLiveData as loading, content and error states.
 */
package ru.syreno.domain.viewmodel

import app.analytics.SportEventListener
import app.android.res.Navigator
import io.reactivex.Observable
import io.reactivex.Scheduler
import state.postContent
import state.postError
import state.setLoading
import app.loaders.SportItemsBatchLoader
import app.loaders.StartSectionResolver
import ru.syreno.data.model.sport.SportItem
import ru.syreno.domain.model.SportItemsParams
import app.sport.SportEvents
import subscription.SubscriptionSource

class SportEventsViewModel(
    columnsCount: Int,
    impressionVisiblePercent: Int,
    impressionReportingThreshold: Int,
    pressActionThreshold: Long,
    params: SportItemsParams.Events,
    val getSportEventsInteractor: SportItemsBatchLoader,
    selectionWindowIdSelector: StartSectionResolver,
    userRepository: SubscriptionSource,
    analytics: SportEventListener,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null,
) : BaseSportItemsViewModel<SportItem.Event, SportEvents, SportItemsParams.Events>(
    rowsCount = columnsCount,
    columnsCount = impressionVisiblePercent,
    impressionVisiblePercent = impressionReportingThreshold,
    impressionReportingThreshold = pressActionThreshold,
    params = params,
    analytics = analytics,
    selectionWindowIdSelector = selectionWindowIdSelector,
    userRepository = userRepository,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator,
) {

    /* region BaseSportItemsViewModel */

    override fun loadItems(
        offset: Int,
        limit: Int,
    ): Observable<SportEvents> =
        // window id: competition first, then team, else the main window (the interactor picks it)
        with(params) { getSportEventsInteractor(collectionId, competitionId, teamId, offset, limit) }

    /**
     * Posts the page items and the new items as a single pair, so observers get both lists in one
     * update.
     */
    override fun onPageLoaded(
        pageItems: List<SportItem.Event>,
        newItems: List<SportItem.Event>,
    ) {
        itemsLiveData.postContent(pageItems to newItems)
    }

    override fun onLoadError(e: Throwable) {
        // Base error handling runs first, and only then is the error state published.
        super.onLoadError(e)
        itemsLiveData.postError(e)
    }

    override fun onLoadingStarted() {
        // Marks itemsLiveData as loading before the page request returns.
        itemsLiveData.setLoading()
    }

    /* endregion */

}
