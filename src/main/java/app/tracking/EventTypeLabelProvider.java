/*
 * Adds a form of nameOf that also takes an isAd flag.
 */
package app.tracking;

import ru.yandex.video.player.impl.tracking.event.EventType;

public interface EventTypeLabelProvider extends EventTypeNameProvider {
    String nameOfAdAware(boolean isAd, EventType eventType);
}
