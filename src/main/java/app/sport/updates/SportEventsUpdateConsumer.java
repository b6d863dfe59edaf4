/*
 * Handles one batch of updated sport events for SportEventsUpdaterImpl. It runs
 * HandleUpdatedEventsAction through the updater's runLocked, then records the events with
 * addEvents under the timestamp captured at construction. Last, if a listener is set, it passes
 * the same events to that listener grouped by state. The timestamp and version are fixed when the
 * consumer is built and are reused for every batch it accepts.
 */
package app.sport.updates;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.sport.SportEvents;

import reactive.CombinerListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.sport.SportEventsUpdaterImpl;
import ru.syreno.domain.sport.HandleUpdatedEventsAction;

public final class SportEventsUpdateConsumer implements CombinerListener {

    public final SportEventsUpdaterImpl updater;
    public final long timestamp;
    public final int version;

    public SportEventsUpdateConsumer(SportEventsUpdaterImpl updaterImpl, long timestamp, int version) {
        this.updater = updaterImpl;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public final void accept(Object obj) {
        SportEventsUpdaterImpl updaterImpl = this.updater;
        long timestamp = this.timestamp;
        int version = this.version;

        SportEvents dto = (SportEvents) obj;
        Intrinsics.checkNotNullParameter(updaterImpl, "this$0");
        final List<SportItem.Event> events = dto.getItems();
        // The order matters: the action runs first, addEvents second, and the listener is notified
        // last.
        updaterImpl.runLocked(new HandleUpdatedEventsAction(events, version, updaterImpl));
        updaterImpl.addEvents(timestamp, events);
        Iterable<SportItem.Event> events2 = dto.getItems();
        Function1 listener = updaterImpl.listener;
                // With no listener, the events are still handled and recorded but never grouped.
                if (listener != null) {
                    // Group the updated events by their state for the listener.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    
                    // LinkedHashMap keeps states in the order they are first seen, and each group
                    // keeps input order. For example, e1 in state S1, e2 in S2 and e3 in S1 give
                    // {S1: [e1, e3], S2: [e2]}.
                    for (SportItem.Event next : events2) {
                        Object key = next.getState();
                        Object group = linkedHashMap.get(key);
                        if (group == null) {
                            group = new ArrayList();
                            linkedHashMap.put(key, group);
                        }
                        ((List) group).add(next);
                    }
                    listener.invoke(linkedHashMap);
                }
    }
}
