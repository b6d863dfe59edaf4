/*
 * Turns an EventType into a label, with separate ad labels for the two error types. The plain
 * nameOf always passes isAd as false.
 */
package app.tracking;

import kotlin.NoWhenBranchMatchedException;

import ru.yandex.video.player.impl.tracking.event.EventType;

public final class EventTypeNameMapper implements EventTypeLabelProvider {
    @Override
    public String nameOf(EventType eventType) {
        // Ad labels therefore never come from this overload.
        return nameOfAdAware(false, eventType);
    }

    @Override
    public String nameOfAdAware(boolean isAd, EventType eventType) {
        String name;
        // EVENT ignores isAd; FATAL_ERROR with isAd true gives "adFatal", and ERROR with isAd
        // false gives "error". A null eventType makes the switch throw NullPointerException.
        switch (eventType) {
            case EVENT:
                name = "event";
                break;
            case FATAL_ERROR:
                name = isAd ? "adFatal" : "fatal";
                break;
            case ERROR:
                name = isAd ? "adError" : "error";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return name;
    }
}
