/*
 * Provides a base view model for paged sport item lists. reload resets paging state, stores the
 * prefetch condition and loads a page, all under the lock. When searchQuery is empty, it also
 * subscribes to the user's subscription items on the work scheduler and feeds each one to a
 * UserDataConsumer for this model. Load errors are reported with the collection, competition and
 * team from params plus the current query.
 */
package ru.syreno.domain.viewmodel

import app.analytics.SportEventListener
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.analytics2.CallbackDispatcher as UserDataConsumer
import io.reactivex.Scheduler
import app.loaders.StartSectionResolver
import ru.syreno.data.model.sport.SportItem
import ru.syreno.domain.model.SportItemsParams
import app.state2.ResourceState
import paging.Page
import subscription.SubscriptionSource

abstract class BaseSportItemsViewModel<T : SportItem.SportContent, M : Page<T>, P : SportItemsParams>(
    rowsCount: Int,
    val columnsCount: Int,
    val impressionVisiblePercent: Int,
    val impressionReportingThreshold: Long,
    val params: P,
    val analytics: SportEventListener,
    val selectionWindowIdSelector: StartSectionResolver,
    val userRepository: SubscriptionSource,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
) : BasePagedViewModel<T, M>(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * E.g. 3 rows and 4 columns give a page size of 12.
     */
    override val pageSize: Int = rowsCount * columnsCount

    val itemsLiveData = MutableLiveData<ResourceState<Pair<List<T>, List<T>>>>()

    override fun reload(prefetchCondition: ((List<T>, List<T>) -> Boolean)?) {
        synchronized(lock) {
            resetState()
            this.prefetchCondition = prefetchCondition
            loadPage(prefetchCondition)
        }

        // This runs outside the lock. Its errors are swallowed, so the loaded page stays as it is.
        if (searchQuery.isEmpty()) {
            addToDisposable(
                userRepository.subscriptionItems
                    .subscribeOn(workThreadScheduler)
                    .doOnNext { UserDataConsumer(this).accept(it) }
                    .subscribe({}, { /* subscription items are optional; the list stays as loaded */ })
            )
        }
    }

    /**
     * Read at reload time, so it must be set before calling reload to skip the subscription-items
     * request.
     */
    var searchQuery = ""

    /**
     * A manual refresh drops any prefetch condition set by an earlier reload.
     */
    fun onRefreshClicked() = reload(null)

    @CallSuper
    override fun onLoadError(e: Throwable) {
        analytics.onSportError(params.collectionId, params.collectionName, e, params.competitionId, params.teamId, searchQuery)
    }
}
