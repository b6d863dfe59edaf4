/*
 * Refreshes a single sport event. set records the event id and its due time (now plus updateDelay)
 * for delayed items and clears both otherwise. Once the due time is reached,
 * createUpdateObservable reloads that id through the loader and passes each result to
 * CallbackDispatcher. subscribe keeps only the latest listener.
 */
package ru.syreno.domain.sport

import app.analytics2.CallbackDispatcher
import app.loaders.SportEventLoader
import app.sport.updates.SportEventsSource
import io.reactivex.Observable
import ru.syreno.data.model.sport.SportItem
import xk.a_2

public class SportEventUpdaterImpl(
    private val source: SportEventLoader
) : BaseSportUpdater<SportItem.Event>(
    mainThreadScheduler = hk.a_2.a(),
    workThreadScheduler = a_2.c
), SportEventsSource {

    @Volatile
    private var nextUpdateTime: Long? = null

    @Volatile
    private var eventId: String? = null

    @JvmField var eventListener: ((SportItem.Event) -> Unit)? = null

    override fun subscribe(listener: (SportItem.Event) -> Unit) {
        eventListener = listener
    }

    override fun clearState() {
        eventId = null
        nextUpdateTime = null
    }

    override fun getUpdateTime(): Long? = nextUpdateTime

    /**
     * Returns null when there is no due time, it is not yet reached, or there is no id. Example:
     * due 120 at now 110 gives null, and the base class falls back to a timer.
     */
    override fun createUpdateObservable(time: Long): Observable<SportItem.Event>? =
        nextUpdateTime?.takeIf {
            time >= it
        }?.let {
            eventId
        }?.let { id ->
            source
                .invoke(id)
                .doOnNext(CallbackDispatcher(this))
        }

    override fun set(data: SportItem.Event) {
        // updateDelay is added to boot-relative seconds, so a delay of 30 at now 1000 is due at
        // 1030.
        val updateTime = (data as? SportItem.DelayedSportItem)
            ?.updateDelay
            ?.let {
                val now = nowSeconds()
                return@let it + now
            }
        if (updateTime != null) {
            // runLocked skips these writes once stopped; applyUpdate sets started before calling
            // set, so on that path they take effect.
            runLocked {
                eventId = data.id
                nextUpdateTime = updateTime
            }
        } else {
            runLocked {
                eventId = null
                nextUpdateTime = null
            }
        }
    }

    private companion object {

        const val INITIAL_INDEX = 0
    }
}
