/*
 * Main sport screen view model. It loads main-screen data, maps each emission through
 * ResultMapper2 into a main selection with three optional drawables, and hands the result to the
 * base collections view model. After each processing pass it takes the first item of the first
 * promos collection and passes it to the promo updater. Promo updates return through the listener
 * set in init and are published in promoData, and a channel program promo's current time becomes
 * the start time. Reloading, stopping and clearing each stop the promo updater, and clearing also
 * removes the listener.
 */
package ru.syreno.domain.viewmodel

import app.analytics.SportWindowListener
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.android.res.Tuple4
import app.error.ValueHolder
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.loaders.SportMainScreenLoader
import purchase.PurchaseLoader
import purchase.ResultMapper2
import ru.syreno.data.model.sport.SportItem
import ru.syreno.domain.evgen.SportWindow
import ru.syreno.domain.model.FromBlock
import app.sport.SportCollection
import app.sport.SportCollection.PromosCollection
import app.sport.SportSelection
import app.sport.SportSelection.MainSelection
import time.ElapsedTimeProvider
import app.sport.updates.SportEventsByStateSource
import app.sport.updates.SportLogoSource

/* region Internal types */

private typealias Collections = Tuple4<MainSelection, Drawable?, Drawable?, Drawable?>

/* endregion */

class SportMainViewModel(
    columnsCount: Int,
    impressionVisiblePercent: Int,
    impressionReportingThreshold: Long,
    getUserSubscriptionInteractor: PurchaseLoader,
    val getSportMainInteractor: SportMainScreenLoader,
    val imageLoader: (String) -> Observable<Drawable>,
    eventsUpdater: SportEventsByStateSource,
    val promoUpdater: SportLogoSource,
    systemTimeProvider: ElapsedTimeProvider,
    analytics: SportWindowListener,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null,
) : BaseSportCollectionsViewModel<Tuple4<MainSelection, Drawable?, Drawable?, Drawable?>>(
    columnsCount = columnsCount,
    impressionVisiblePercent = impressionVisiblePercent,
    impressionReportingThreshold = impressionReportingThreshold,
    getUserSubscriptionInteractor = getUserSubscriptionInteractor,
    eventsUpdater = eventsUpdater,
    analytics = analytics,
    systemTimeProvider = systemTimeProvider,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    // Fixed MAIN window, used both as sportWindow and in error analytics.
    val window = SportWindow.MAIN

    override val fromBlock: FromBlock
        get() = FromBlock.SPORT

    override val sportWindow: SportWindow
        get() = window

    // The main screen reports no source type, source title or source block title, so all three are
    // null.
    override val sourceType: String?
        get() = null

    override val sourceTitle: String?
        get() = null

    override val sourceBlockTitle: String?
        get() = null

    // Holds the promo item with three optional drawables. It is reset to null at the start of
    // every loadCollections call.
    val promoData = MutableLiveData<ValueHolder<Tuple4<SportItem.SportItemWithCover?, Drawable?, Drawable?, Drawable?>>>()

    /* region BaseSportCollectionsViewModel */

    override fun createCollectionsObservable(): Observable<Tuple4<MainSelection, Drawable?, Drawable?, Drawable?>> {
        // Each loader emission is flat-mapped through a ResultMapper2 built with this view model.
        // The cast to the tuple observable is unchecked.
        return getSportMainInteractor()
            .flatMap { ResultMapper2(this).apply(it) as Observable<Tuple4<MainSelection, Drawable?, Drawable?, Drawable?>> }
    }

    override fun toCollectionsProvider(content: Collections): SportSelection<out SportCollection<*>> {
        // Only the main selection is exposed to the base class as collections, and the three
        // drawables are not read here.
        return content.item0
    }

    override fun processCollections(content: Collections) {
        val mainSelection = content
        super.processCollections(mainSelection)
        // Only the first PromosCollection is used. If there is none, or it has no first item, the
        // promo updater is not notified.
        mainSelection.item0.items
                .find { it is PromosCollection }
                ?.let { it as PromosCollection }
                ?.firstItem
                ?.also { promoItem ->
                    promoUpdater.notifyLogo(promoItem)
                }
    }

    override fun onSubprofileError(
        error: Throwable,
        passParamsToRetry: Boolean,
        vararg additionalArgs: Any?,
    ) {
        // Reports the failure for the MAIN window with no extra context values before the base
        // handling runs.
        analytics.onWindowError(window, null, null, error)
        super.onSubprofileError(error, passParamsToRetry, *additionalArgs)
    }

    /* endregion */

    init {
        // The listener is registered once for the life of the view model, and onCleared replaces
        // it with null.
        promoUpdater.subscribe { sportPromoData ->
            promoData.postValue(sportPromoData)
            // Only a ChannelProgramPromo sets the start time. Other promo types, or a holder whose
            // value is null, leave the start time unchanged.
            sportPromoData.value?.item0
                ?.let { it as? SportItem.ChannelProgramPromo }
                ?.currentTime
                ?.time
                ?.also(::setStartTime)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is removed before stopping, so no later promo update can post into this
        // cleared view model.
        promoUpdater.subscribe(null)
        promoUpdater.stop()
    }

    fun onStop() {
        // Unlike onCleared, this stops both updaters but keeps the promo listener registered.
        eventsUpdater.stop()
        promoUpdater.stop()
    }

    override fun loadCollections() {
        promoUpdater.stop()
        // Uses setValue instead of postValue, so the old promo is cleared at once, before the base
        // reload starts. Because of setValue, this method must run on the main thread.
        promoData.value = null
        super.loadCollections()
    }
}
