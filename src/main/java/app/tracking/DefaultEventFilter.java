/*
 * Tracks every event except LOAD_CANCELED, whatever the event type; a null event compares unequal
 * to it and so passes.
 */
package app.tracking;

import checks.Checks;

import ru.yandex.video.player.impl.tracking.event.Event;
import ru.yandex.video.player.impl.tracking.event.EventType;

public final class DefaultEventFilter implements EventFilter {
    @Override
    public boolean shouldTrack(Event event, EventType eventType) {
        Checks.checkNotNull(eventType, "eventType");
        return event != Event.LOAD_CANCELED;
    }
}
