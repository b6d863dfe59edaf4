/*
 * Builds person card analytics events. Each public method fills an insertion-ordered map of string
 * parameters, adds a "_meta" entry from analytics.buildMeta, and passes the map with an event name
 * to trackEvent. The two selection-item methods first turn the filmography row type into a
 * selection name through selectionNameFor, which throws for any type other than ACTOR and
 * DIRECTOR. The only state is the analytics client fixed in the constructor.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.dispatch.ErrorMapFiller;
import app.dispatch.KeyValueMapFactory;
import app.analytics.params.IntStringParams;
import app.analytics.params.NestedIntMapWriter;
import app.analytics.params.SimpleEventParams;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.Person;
import ru.syreno.domain.viewmodel.filmography.FilmographyViewHolderModel;

public final class PersonCardAnalytics {
    public final EvgenAnalytics analytics;

    public PersonCardAnalytics(EvgenAnalytics evgenAnalytics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    /**
     * The error type, title and message all come from the throwable through ErrorMapper. The type
     * and title go into the map through ErrorMapFiller.fill; the message follows, and requestId is
     * always sent as an empty string.
     */
    public final void logError(int personId, Throwable throwable) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(throwable);
        String errorTitle = ErrorMapper.getErrorName(throwable);
        String errorMessage = ErrorMapper.getErrorMessage(throwable);
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorType, "errorType");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        ErrorMapFiller.fill(errorType, map, "errorType", "errorTitle", errorTitle);
        map.put("errorMessage", errorMessage);
        map.put("requestId", "");
        // The int id is widened to long before it becomes text, so 42 is sent as "42" and a
        // negative id keeps its minus sign.
        map.put("personId", String.valueOf((long) personId));
        map.put("_meta", evgenAnalytics.buildMeta(1, new HashMap<>()));
        evgenAnalytics.trackEvent("PersonCard.ErrorRaised", map);
    }

    public final void logLoaded(Person person) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(person, "person");
        EvgenAnalytics evgenAnalytics = this.analytics;
        long personId = person.getId();
        String personName = person.getName();
        // A person without a name is reported with an empty name, so the non-null check below
        // cannot throw on that account.
        if (personName == null) {
            personName = "";
        }
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personName, "personName");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("personId", String.valueOf(personId));
        map.put("personName", personName);
        map.put("_meta", evgenAnalytics.buildMeta(1, new HashMap<>()));
        evgenAnalytics.trackEvent("PersonCard.Loaded", map);
    }

    /**
     * Sends the same item fields as logSelectionShowed, plus the origin and destination screens.
     * The given position is zero-based, and the one-based value is what gets reported.
     */
    public final void logSelectionNavigated(String filmId, String filmTitle, FilmographyViewHolderModel.Type type, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmTitle, "filmTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.PersonCardSelectionName selectionName = selectionNameFor(type);
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "uuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmTitle, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionName, "selectionName");
        LinkedHashMap map = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "listItem");
        map.put("page", "PersonCard");
        map.put("entityType", "Selection_MovieIcon");
        map.put("uuid", filmId);
        map.put("title", filmTitle);
        map.put("uuidType", "ott");
        map.put("selectionName", selectionName.getEventValue());
        // Position 0 is passed on as 1, along with the "cardPosition" key and the "from" key
        // paired with the person card screen value.
        IntStringParams.putIntAndString(position + 1, map, "cardPosition", "from", "person_card_screen");
        // The map returned here is the one later passed to buildMeta, not the event map itself.
        HashMap meta = SimpleEventParams.putPairAndNewMap(map, "to", "movie_card_screen");
        HashMap nested = new HashMap<>();
        // Version 4 and the name "Impression.ListItem" go to NestedIntMapWriter along with the
        // meta map. The same nested map object is passed in both of its slots.
        NestedIntMapWriter.putNestedIntMap(4, nested, "version", meta, "Impression.ListItem", nested);
        map.put("_meta", evgenAnalytics.buildMeta(1, meta));
        evgenAnalytics.trackEvent("PersonCard.SelectionItem.Navigated", map);
    }

    public final void logSelectionShowed(String filmId, String filmTitle, FilmographyViewHolderModel.Type type, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmTitle, "filmTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.PersonCardSelectionName selectionName = selectionNameFor(type);
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "uuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmTitle, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionName, "selectionName");
        Map map = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "listItem");
        map.put("page", "PersonCard");
        map.put("entityType", "Selection_MovieIcon");
        map.put("uuid", filmId);
        map.put("title", filmTitle);
        map.put("uuidType", "ott");
        map.put("selectionName", selectionName.getEventValue());
        // The one-based position is written directly, so position 2 is sent as "3". Unlike the
        // navigated event, no "from" or "to" entries are added.
        map.put("cardPosition", String.valueOf(position + 1));
        HashMap meta = new HashMap<>();
        HashMap nested = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(4, nested, "version", meta, "Impression.ListItem", nested);
        map.put("_meta", evgenAnalytics.buildMeta(1, meta));
        evgenAnalytics.trackEvent("PersonCard.SelectionItem.Showed", map);
    }

    public final void logShowed(int personId) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        Objects.requireNonNull(evgenAnalytics);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("personId", String.valueOf((long) personId));
        map.put("_meta", evgenAnalytics.buildMeta(1, new HashMap<>()));
        evgenAnalytics.trackEvent("PersonCard.Showed", map);
    }

    /**
     * ACTOR maps to Filmography and DIRECTOR maps to Director. Any other type throws
     * NoWhenBranchMatchedException, so adding a row type requires a branch here before either
     * selection event can report it.
     */
    public final EvgenAnalytics.PersonCardSelectionName selectionNameFor(FilmographyViewHolderModel.Type type) {
        switch (type) {
            case ACTOR:
                return EvgenAnalytics.PersonCardSelectionName.Filmography;
            case DIRECTOR:
                return EvgenAnalytics.PersonCardSelectionName.Director;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
