package ru.syreno.domain.viewmodel

import `as`.SportEditorialsAnalytics

import io.reactivex.Observable as j_2
import io.reactivex.Scheduler as n_2

import app.loaders.GetSportEditorialsInteractor
import app.loaders.SelectionWindowIdSelector

import app.android.res.Navigator

import app.state2.postError
import app.state2.postLoading
import app.state2.postSuccess

import subscription.UserRepository

import ru.syreno.data.model.sport.SportItem
import ru.syreno.data.model.sport.SportItemType
import ru.syreno.data.model.sport.SportItemsModel
import ru.syreno.data.utils.withSchedulers
import ru.syreno.domain.model.SportItemsParams

import app.util2.handleApiErrors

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
    mainThreadScheduler: n_2 = hk.a_2.a(),
    workThreadScheduler: n_2 = xk.a_2.c,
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

    override fun loadItems(startIndex: Int, itemsCount: Int): j_2<SportItemsModel.Editorials> {
        val interactor = getSportEditorialsInteractor
        val selectionId = params.selectionId
        val windowId = params.windowId
        val selectionWindowId = params.selectionWindowId
        // The selection window id wins over the plain window id, "main" is the fallback
        val requestWindowId = if (selectionWindowId != null) {
            "" + selectionWindowId
        } else if (windowId != null) {
            "" + windowId
        } else {
            "main"
        }
        return interactor.apiProvider.get()
            .getSportEditorials(
                interactor.contentFilter,
                selectionId,
                interactor.platform,
                requestWindowId,
                startIndex,
                itemsCount,
                SportItemType.supportedTypes()
            )
            .handleApiErrors(interactor.errorHandler)
            .withSchedulers(interactor.workThreadScheduler, interactor.mainThreadScheduler)
    }

    override fun onPageLoaded(list: List<SportItem.Editorial>?, newItems: List<SportItem.Editorial>) {
        items.postSuccess(list to newItems)
    }

    override fun onLoadError(e: Throwable) {
        super.onLoadError(e)
        items.postError(e)
    }

    override fun onLoadingStarted() {
        items.postLoading()
    }
}
