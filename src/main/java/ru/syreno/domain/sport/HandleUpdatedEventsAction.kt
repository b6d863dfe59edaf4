/*
 * Removes the given events, matched by id, from the owner's timeline slots 0 through timeIndex,
 * and drops any slot left empty. It needs timeIndex to be below the timeline size.
 */
package ru.syreno.domain.sport

import ru.syreno.data.model.sport.SportItem

internal class HandleUpdatedEventsAction(
    private val updatedEvents: List<SportItem.Event>,
    private val timeIndex: Int,
    private val owner: SportEventsUpdaterImpl
) : () -> Unit {

    override fun invoke() {
        val ids = updatedEvents.map { it.id }.toHashSet()
        var i = 0
        var limit = timeIndex
        while (i <= limit) {
            val events = owner.timeline[i].second
            var j = 0
            while (j < events.size) {
                val event = events[j]
                val id = event.id
                if (id in ids) {
                    events.removeAt(j)
                } else {
                    j += 1
                }
            }
            if (events.isEmpty()) {
                owner.timeline.removeAt(i)
                // After a removal the next slot shifts down into i, so i stays put and limit
                // shrinks. Example: with timeIndex 1, if slot 0 empties, the old slot 1 is checked
                // at index 0.
                limit -= 1
            } else {
                i += 1
            }
        }
    }
}
