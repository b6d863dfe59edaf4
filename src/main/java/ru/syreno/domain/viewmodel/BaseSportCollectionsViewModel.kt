/*
 * Provides a base view model for sport collection screens. loadCollections first fetches the user
 * subscription, replacing any error with an empty one. It then subscribes to the subclass's
 * collections observable and runs each emission through processCollections, with
 * collectionsLiveData handed to load. processCollections seeds a clock and the channel-program
 * cache from the first channel-program collection, falls back to a promo item for the start time,
 * and passes announce, live and record events to eventsUpdater, which posts per-state results into
 * eventsLiveData. Click and impression handlers turn a collection or item into navigation plus an
 * analytics report.
 */
package ru.syreno.domain.viewmodel

import app.analytics.SportWindowListener
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import app.android.res.ChannelProgramCache as ActualProgramProvider
import app.android.res.Navigator
import app.android.res.PeriodicRefresher
import app.android.res.navigate
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.functions.Functions
import player.playSportItem
import purchase.PurchaseLoader
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.sport.SportCollectionType
import ru.syreno.data.model.sport.SportEventState
import ru.syreno.data.model.sport.SportItem
import ru.syreno.domain.evgen.SportNavigationTarget
import ru.syreno.domain.evgen.SportWindow
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.SportCompetitionId
import ru.syreno.domain.model.SportItemsParams
import ru.syreno.domain.model.SportTeamId
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.tv.utils.lazyNoSync
import app.sport.SportCollection
import app.sport.SportSelection
import app.state2.ResourceState
import time.Clock
import time.ElapsedTimeProvider
import time.OffsetClock
import time.ZeroClock
import app.sport.updates.SportEventsByStateSource
import user.UserSubscription

/**
 * C is the raw response type emitted by createCollectionsObservable; toCollectionsProvider turns
 * it into the collection selection that processCollections reads.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseSportCollectionsViewModel<C : Any>(
    val columnsCount: Int,
    val impressionVisiblePercent: Int,
    val impressionReportingThreshold: Long,
    val getUserSubscriptionInteractor: PurchaseLoader,
    val eventsUpdater: SportEventsByStateSource,
    val analytics: SportWindowListener,
    val systemTimeProvider: ElapsedTimeProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * sportWindow, sourceBlockTitle and sourceTitle go into every analytics call in this class,
     * sourceType only into collection-opened and item-shown reports, and fromBlock only into
     * playSportItem.
     */
    abstract val sportWindow: SportWindow
    abstract val sourceBlockTitle: String?
    abstract val sourceTitle: String?
    abstract val sourceType: String?
    abstract val fromBlock: FromBlock

    /**
     * Subscribed only inside loadCollections' flatMap, after the subscription lookup has emitted
     * an item; the subscription value itself is not passed in.
     */
    abstract fun createCollectionsObservable(): Observable<C>
    abstract fun toCollectionsProvider(response: C): SportSelection<out SportCollection<*>>

    /**
     * eventsLiveData holds events grouped by state as delivered by eventsUpdater; loadCollections
     * resets it to null before each reload.
     */
    val collectionsLiveData = MutableLiveData<ResourceState<C>>()
    val eventsLiveData = MutableLiveData<Map<SportEventState, List<SportItem.Event>>>()

    /**
     * Event lists from the last processed response, one list per announce, live or record
     * collection in response order; kept so republishCollections can resend them.
     */
    private var collections: List<List<SportItem.Event>> = emptyList()

    /**
     * The delegate is kept separately so setActualProgramUpdating can ask isInitialized without
     * creating the cache; a reference to the timeProvider property is passed, not its current
     * value, so a clock set later by setStartTime stays reachable.
     */
    private val actualProgramProviderDelegate = lazyNoSync {
        ActualProgramProvider<SportItem.ChannelProgram>(::timeProvider)
    }
    val actualProgramProvider: ActualProgramProvider<SportItem.ChannelProgram> by actualProgramProviderDelegate
    /**
     * Created on first use; it periodically calls sync on the program cache, which forces the
     * cache into existence.
     */
    private val actualProgramProviderUpdater by lazyNoSync { PeriodicRefresher(actualProgramProvider::sync) }

    /**
     * processCollections treats a time of zero or less as no start time found yet.
     */
    var timeProvider: Clock = ZeroClock.instance
        private set

    init {
        // postValue is used so updates may arrive from any thread; the listener is removed again
        // in onCleared.
        eventsUpdater.subscribe(eventsLiveData::postValue)
    }

    protected fun setStartTime(startTime: Long) {
        // Each call replaces the clock; the OffsetClock is built from startTime and the
        // elapsed-time source.
        timeProvider = OffsetClock(startTime, systemTimeProvider)
    }

    @CallSuper
    open fun processCollections(response: C) {
        val collectionsProvider = toCollectionsProvider(response)
        val collectionsList = collectionsProvider.items

        // Only the first channel-program collection is used: its first program's currentTime sets
        // the start time before all its programs go into the cache. Without such a collection the
        // cache is never created, and setActualProgramUpdating then does nothing.
        collectionsList.firstOrNull { it is SportCollection.ChannelProgramsCollection }
            ?.let { it as SportCollection.ChannelProgramsCollection }
            ?.items
            ?.filterIsInstance<SportItem.ChannelProgram>()
            ?.also { items ->
                items.firstOrNull()?.currentTime?.let { setStartTime(it.time) }
                actualProgramProvider.setPrograms(items)
            }

        // Fallback: a promo start time applies only when the channel-program step left the clock
        // at zero or below, and only if the first promo item is a ChannelProgramPromo.
        if (timeProvider.time <= 0) {
            collectionsList.firstOrNull { it is SportCollection.PromosCollection }
                ?.let { it as SportCollection.PromosCollection }
                ?.let { it.firstItem as? SportItem.ChannelProgramPromo }
                ?.currentTime?.let { setStartTime(it.time) }
        }

        // Only announce, live and record collections are kept, in response order; every other
        // collection type is dropped here.
        val secondsCollections = collectionsList.mapNotNull {
            when (it) {
                is SportCollection.AnnouncesCollection -> it
                is SportCollection.LivesCollection -> it
                is SportCollection.RecordsCollection -> it
                else -> null
            }
        }

        // The updater gets one flat list, e.g. a two-event announce collection and a three-event
        // live collection give five events.
        collections = secondsCollections.map { it.items }
        eventsUpdater.updateEvents(collections.flatten())
    }

    override fun onCleared() {
        // Removes the listener registered in init, then stops the updater.
        super.onCleared()
        eventsUpdater.subscribe(null)
        eventsUpdater.stop()
    }

    @CallSuper
    open fun loadCollections() {
        // Stops updates for the previous response and clears old events before loading. setValue
        // is used here, so this must run on the main thread. A failed subscription lookup is
        // replaced with UserSubscription.empty, so collections still load.
        eventsUpdater.stop()
        eventsLiveData.value = null
        load(
            getUserSubscriptionInteractor()
                .onErrorReturnItem(UserSubscription.empty)
                .flatMap { createCollectionsObservable() }
                .doOnNext { processCollections(it) },
            collectionsLiveData
        )
    }

    fun onEventClick(
        collection: SportCollection<out SportItem>,
        collectionIndex: Int,
        item: SportItem,
        position: Int
    ) {
        // Analytics runs only when playSportItem returns a non-null result, so nothing is reported
        // without a navigator. true maps to PLAYER and false to ANNOUNCE_STUB; the event state is
        // always Unknown.
        navigator?.playSportItem(fromBlock, item, PreviousDestination.BASE_SPORT_COLLECTION_VIEW_MODEL_ON_EVENT_CLICKED)?.let { isPlayerOpened ->
            analytics.onItemClicked(
                sportWindow, collection.id, collection.name, collection.type, collectionIndex,
                item, position,
                if (isPlayerOpened) SportNavigationTarget.PLAYER else SportNavigationTarget.ANNOUNCE_STUB,
                sourceBlockTitle, sourceTitle,
                EvgenAnalytics.SportEventState.Unknown
            )
        }
    }

    fun onCollectionClick(collection: SportCollection<out SportItem>, collectionIndex: Int) {
        // Types mapped to null open nothing and report nothing. Event types also yield null when
        // eventStateByCollection has no entry for them, and editorial types when
        // editorialTypeByCollection has none.
        val params = when (collection.type) {
            SportCollectionType.PROMOS,
            SportCollectionType.COMPETITIONS,
            SportCollectionType.TEAMS,
            SportCollectionType.SPORT_CHANNEL_PROGRAMS,
            SportCollectionType.UNKNOWN -> null
            SportCollectionType.ANNOUNCES,
            SportCollectionType.LIVES,
            SportCollectionType.RECORDS -> SportItemsParams.Companion.eventStateByCollection[collection.type]?.let { state ->
                SportItemsParams.Events(
                    collection.id,
                    collection.name,
                    collection.type,
                    sourceBlockTitle,
                    sourceTitle,
                    state
                )
            }
            SportCollectionType.REVIEWS,
            SportCollectionType.HIGHLIGHTS,
            SportCollectionType.VERTICAL_HIGHLIGHTS -> SportItemsParams.Companion.editorialTypeByCollection[collection.type]?.let { type ->
                SportItemsParams.Editorials(
                    collection.id,
                    collection.name,
                    collection.type,
                    sourceBlockTitle,
                    sourceTitle,
                    type
                )
            }
        }

        // With params present, the collection-opened report is sent even when navigator is null
        // and no screen opens.
        params?.let {
            navigator?.navigate("SPORT_ITEMS", args = *arrayOf(it))

            analytics.onCollectionOpened(
                sportWindow, collection.id, collection.name, collection.type, collectionIndex,
                sourceBlockTitle, sourceTitle, sourceType
            )
        }
    }


    fun onCompetitionClick(
        collection: SportCollection.CompetitionsCollection,
        collectionIndex: Int,
        item: SportItem.Competition,
        position: Int
    ) {
        // The report is sent even without a navigator, and the collection type is fixed to
        // COMPETITIONS rather than read from the collection.
        navigator?.navigate("SPORT_COMPETITION", args = *arrayOf(SportCompetitionId(item.id)))
        analytics.onItemClicked(
            sportWindow,
            collection.id,
            collection.name,
            SportCollectionType.COMPETITIONS,
            collectionIndex,
            item,
            position,
            SportNavigationTarget.COMPETITION,
            sourceBlockTitle,
            sourceTitle,
            EvgenAnalytics.SportEventState.Unknown
        )
    }

    fun onTeamClick(
        collection: SportCollection.TeamsCollection,
        collectionIndex: Int,
        item: SportItem.Team,
        position: Int
    ) {
        // As with competitions, the type is fixed to TEAMS and analytics runs regardless of the
        // navigator.
        navigator?.navigate("SPORT_TEAM", args = *arrayOf(SportTeamId(item.id)))
        analytics.onItemClicked(
            sportWindow,
            collection.id,
            collection.name,
            SportCollectionType.TEAMS,
            collectionIndex,
            item,
            position,
            SportNavigationTarget.TEAM,
            sourceBlockTitle,
            sourceTitle,
            EvgenAnalytics.SportEventState.Unknown
        )
    }

    fun setActualProgramUpdating(enable: Boolean) {
        // Does nothing until processCollections has created the cache. Enabling syncs at once and
        // then starts the periodic refresh; disabling disposes the refresher's disposable.
        if (!actualProgramProviderDelegate.isInitialized()) return

        if (enable) {
            actualProgramProvider.sync()
            actualProgramProviderUpdater.start()
        } else {
            actualProgramProviderUpdater.disposable.dispose()
        }
    }

    fun reportItemImpression(collection: SportCollection<out SportItem>, collectionIndex: Int, item: SportItem, position: Int) {
        // Each call sends exactly one onItemShown; no deduplication or visibility check happens
        // here.
        analytics.onItemShown(
            sportWindow,
            collection.id,
            collection.name,
            collection.type,
            collectionIndex,
            item,
            position,
            sourceBlockTitle,
            sourceTitle,
            sourceType
        )
    }

    fun republishCollections() {
        // Does nothing before the first processed response, or when that response had no announce,
        // live or record collections.
        if (collections.isNotEmpty()) {
            eventsUpdater.updateEvents(collections.flatten())
        }
    }
}
