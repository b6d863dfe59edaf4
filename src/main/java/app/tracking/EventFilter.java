/*
 * A single predicate over an Event and its EventType; DefaultEventFilter implements it.
 */
package app.tracking;

import ru.yandex.video.player.impl.tracking.event.Event;
import ru.yandex.video.player.impl.tracking.event.EventType;

public interface EventFilter {
    boolean shouldTrack(Event event, EventType eventType);
}
