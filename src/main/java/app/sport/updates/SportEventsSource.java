/*
 * A source of sport event updates that gives a subscribed listener one updated event at a time.
 */
package app.sport.updates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syreno.data.model.sport.SportItem;

public interface SportEventsSource {

    void subscribe(Function1<? super SportItem.Event, Unit> eventUpdatesListener);

    void stop();

    void updateEvent(SportItem.Event updatedEvent);
}
