package analytics;

import app.events.LikeEvent;
import app.events.RadioStartedEvent;
import app.events.TrackEndEvent;

/**
 * Writes radio feedback events out as payloads of type T; each event calls its own method.
 */
public interface EventSerializer<T> {
    Object dashboardEventMap(RadioStartedEvent event);

    Object trackLikedMap(LikeEvent event);

    Object trackEndedMap(TrackEndEvent event);
}
