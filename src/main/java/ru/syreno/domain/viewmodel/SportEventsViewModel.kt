package ru.syreno.domain.viewmodel

import app.analytics.SportEventListener
import app.android.res.Navigator
import io.reactivex.Observable as j_2
import io.reactivex.Scheduler as n_2
import livedata.postContent
import livedata.postError
import livedata.setLoading
import app.loaders.SportItemsBatchLoader
import app.loaders.StartSectionResolver
import ru.syreno.data.model.sport.SportItem
import ru.syreno.data.model.sport.SportItemType
import ru.syreno.data.utils.unwrapApiResponse
import ru.syreno.domain.model.SportItemsParams
import app.sport.SportEvents
import subscription.SubscriptionSource
import util.handleApiErrors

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
    mainThreadScheduler: n_2 = hk.a_2.a(),
    workThreadScheduler: n_2 = xk.a_2.c,
    navigator: Navigator? = null,
) : BaseSportItemsViewModel<SportItem.Event, SportEvents, SportItemsParams.Events>(
    columnsCount = columnsCount,
    impressionVisiblePercent = impressionVisiblePercent,
    impressionReportingThreshold = impressionReportingThreshold,
    pressActionThreshold = pressActionThreshold,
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
    ): j_2<SportEvents> =
        with(params) {
            with(getSportEventsInteractor) {
                apiProvider.getApi()
                    .getSportEvents(
                        serviceId,
                        collectionId,
                        platform,
                        // window id: competition first, then team, else the main window
                        if (competitionId != null) "" + competitionId
                        else if (teamId != null) "" + teamId
                        else "main",
                        offset,
                        limit,
                        SportItemType.eventTypes(),
                    )
                    .handleApiErrors(errorHandler)
                    .unwrapApiResponse(responseMapper, errorProcessor)
            }
        }

    override fun onPageLoaded(
        pageItems: List<SportItem.Event>?,
        newItems: List<SportItem.Event>,
    ) {
        itemsLiveData.postContent(pageItems to newItems)
    }

    override fun onLoadError(e: Throwable) {
        super.onLoadError(e)
        itemsLiveData.postError(e)
    }

    override fun onLoadingStarted() {
        itemsLiveData.setLoading()
    }

    /* endregion */

}
