/*
 * Pages sport editorials into itemsLiveData on top of BaseSportItemsViewModel. The base class
 * decides when to fetch and calls loadItems with a start index and a count. It then signals the
 * start of loading, each loaded page, or a failure, and this class maps those signals onto
 * loading, success and error states. A successful page posts the whole list together with the
 * newly added items.
 */
package ru.syreno.domain.viewmodel

import app.analytics.SportEventListener as SportEditorialsAnalytics

import io.reactivex.Observable
import io.reactivex.Scheduler

import app.loaders.EditorialsLoader as GetSportEditorialsInteractor
import app.loaders.StartSectionResolver as SelectionWindowIdSelector

import app.android.res.Navigator

import app.state2.postError
import state.postLoading
import state.postSuccess

import subscription.SubscriptionSource as UserRepository

import ru.syreno.data.model.sport.SportItem
import ru.syreno.data.model.sport.SportItemsModel
import ru.syreno.domain.model.SportItemsParams

class SportEditorialsViewModel(
    visibleItemsCount: Int,
    preloadItemsCount: Int,
    parallelLoadingLimit: Int,
    loadingDelayDuration: Long,
    params: SportItemsParams.Editorials,
    val getSportEditorialsInteractor: GetSportEditorialsInteractor,
    selectionWindowIdSelector: SelectionWindowIdSelector,
    userRepository: UserRepository,
    analytics: SportEditorialsAnalytics,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseSportItemsViewModel<SportItem.Editorial, SportItemsModel.Editorials, SportItemsParams.Editorials>(
    visibleItemsCount,
    preloadItemsCount,
    parallelLoadingLimit,
    loadingDelayDuration,
    params,
    analytics,
    selectionWindowIdSelector,
    userRepository,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Passes the collection, competition and team ids from params together with the paging window.
     * For example, startIndex 20 with itemsCount 10 asks the interactor for the ten items starting
     * at position 20.
     */
    override fun loadItems(startIndex: Int, itemsCount: Int): Observable<SportItemsModel.Editorials> {
        val interactor = getSportEditorialsInteractor
        // The competition's window wins over the team's, "main" is the fallback (the interactor picks it)
        return interactor(params.collectionId, params.competitionId, params.teamId, startIndex, itemsCount)
    }

    override fun onPageLoaded(list: List<SportItem.Editorial>, newItems: List<SportItem.Editorial>) {
        // The success value is a Pair of the full list first and the newly loaded items second, so
        // observers can append just the new page.
        itemsLiveData.postSuccess(list to newItems)
    }

    override fun onLoadError(e: Throwable) {
        // The base error handling runs before the error state is posted.
        super.onLoadError(e)
        itemsLiveData.postError(e)
    }

    override fun onLoadingStarted() {
        // A loading state is posted at the start of each page load, replacing the previous success
        // or error state.
        itemsLiveData.postLoading()
    }
}
