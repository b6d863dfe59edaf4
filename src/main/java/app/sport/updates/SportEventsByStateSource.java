/*
 * A source of sport event updates that gives a subscribed listener a map from each event state to
 * the events in that state. Updates arrive as lists of events.
 */
package app.sport.updates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

import ru.syreno.data.model.sport.SportEventState;
import ru.syreno.data.model.sport.SportItem;

public interface SportEventsByStateSource {

    void subscribe(Function1<? super Map<SportEventState, ? extends List<? extends SportItem.Event>>, Unit> eventUpdatesListener);

    void stop();

    void updateEvents(List<? extends SportItem.Event> updatedEvents);
}
