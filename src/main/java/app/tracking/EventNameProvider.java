/*
 * Maps an Event to a String name; EventNameMapper implements it.
 */
package app.tracking;

import ru.yandex.video.player.impl.tracking.event.Event;

public interface EventNameProvider {
    String nameOf(Event event);
}
