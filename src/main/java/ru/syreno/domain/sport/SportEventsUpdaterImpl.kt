/*
 * Keeps a timeline of events grouped by due time and refreshes them in batches. set rebuilds the
 * timeline from a list, and getUpdateTime reports its first slot. Once one or more slots are due,
 * createUpdateObservable gathers their events, loads them by id and hands each result to
 * SportEventsUpdateConsumer, along with the time and the last due slot index.
 * HandleUpdatedEventsAction edits the same timeline by that index.
 */
package ru.syreno.domain.sport

import app.loaders.SportItemsByIdsLoader
import app.sport.SportEvents
import app.sport.updates.PairLongComparator
import app.sport.updates.SportEventsByStateSource
import app.sport.updates.SportEventsUpdateConsumer
import io.reactivex.Observable
import io.reactivex.Scheduler
import ru.syreno.data.model.sport.SportEventState
import ru.syreno.data.model.sport.SportItem
import xk.a_2

public class SportEventsUpdaterImpl @JvmOverloads constructor(
    private val source: SportItemsByIdsLoader,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = a_2.c
) : BaseSportUpdater<List<SportItem.Event>>(
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler
), SportEventsByStateSource {

    /**
     * Holds pairs of due time, in boot seconds, and the events due then, with one pair per
     * distinct time. addEvents keeps it sorted so the binary search and the first-slot lookup
     * work.
     */
    val timeline: MutableList<Pair<Long, MutableList<SportItem.Event>>> = mutableListOf()
    @JvmField var listener: ((Map<SportEventState, List<SportItem.Event>>) -> Unit)? = null

    override fun subscribe(listener: (Map<SportEventState, List<SportItem.Event>>) -> Unit) {
        this.listener = listener
    }

    override fun clearState() {
        timeline.clear()
    }

    override fun set(data: List<SportItem.Event>) {
        val now = nowSeconds()
        addEvents(now, data)
    }

    override fun getUpdateTime(): Long? {
        // The first slot is the earliest after sorting; null when empty, so no timer is scheduled.
        return timeline.firstOrNull()?.first
    }

    override fun createUpdateObservable(time: Long): Observable<SportEvents>? {
        // An index of -1 means no slot is due yet; returning null lets the base class wait on a
        // timer instead.
        val timeIndex = runLocked { getTimeIndex(time) }?.takeIf { it >= 0 } ?: return null

        val ids = runLocked {
            val result = ArrayList<SportItem.Event>(timeline.size)
            var i = 0
            // The timeline can change between the two locked blocks, so the index is capped at the
            // current last slot.
            val limit = timeIndex.coerceAtMost(timeline.size - 1)
            while (i <= limit) {
                result += timeline[i].second
                i++
            }
            result
        } ?: return null
        // An empty batch yields null rather than a load with no ids.
        return ids
            .takeIf {
                it.isNotEmpty()
            }?.map {
                it.id
            }?.let {
                source.invoke(it)
            }?.doOnNext(
                SportEventsUpdateConsumer(this@SportEventsUpdaterImpl, time, timeIndex)
            )
    }

    /**
     * Индекс последней записи со временем обновления не позже [time], либо -1
     */
    private fun getTimeIndex(time: Long): Int {
        val compare = { item: Pair<Long, MutableList<SportItem.Event>> ->
            item.first.compareTo(time)
        }
        // binarySearch returns a match's index, or -(insertion point) - 1, and -i - 2 turns that
        // into the slot just before. Example: with times [10, 20, 30], time 25 gives -3, then 1;
        // time 5 gives -1; time 20 gives 1.
        val index: Int = when (val i = timeline.binarySearch(0, timeline.size, compare)) {
            in 0..Int.MAX_VALUE -> i
            else -> -i - 2
        }
        return index
    }

    fun addEvents(
        time: Long,
        events: List<SportItem.Event>
    ) {
        // Groups delayed events by updateDelay + time and drops events without a delay. Example:
        // delays 30, 30 and 60 at time 100 give key 130 with two events and key 160 with one.
        val eventsMap = events.fold(mutableMapOf<Long, MutableList<SportItem.Event>>()) { map, event ->
            if (event !is SportItem.DelayedSportItem) {
                return@fold map
            }
            val key = event.updateDelay + time
            map.getOrElse(key, ::mutableListOf)
                .apply {
                    add(event)
                    // getOrElse does not insert the new list, so it is stored explicitly.
                    map[key] = this
                }
            return@fold map
        }

        runLocked {
            // The whole timeline is replaced, not merged; if the updater is stopped, the block is
            // skipped and the timeline is untouched.
            timeline.clear()

            eventsMap.entries.forEach { (time, events) ->
                timeline += (time to events)
            }

            // The map keeps insertion order, not time order, so sorting is needed before the
            // binary search.
            if (timeline.size > 1) {
                timeline.sortWith(PairLongComparator<Any>())
            }
        }
    }
}
