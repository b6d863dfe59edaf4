/*
 * Maps an EventType to a String; EventTypeLabelProvider extends it.
 */
package app.tracking;

import ru.yandex.video.player.impl.tracking.event.EventType;

public interface EventTypeNameProvider {
    String nameOf(EventType eventType);
}
