/*
 * Turns announce impressions and clicks on a sport event page into SportEvent.Showed and
 * SportEvent.Navigated events. Both handlers build the same page-impression fields from the
 * announce and look up the state from the ANNOUNCE model state through findEventState. They differ
 * in the meta they attach: the click handler adds a General.Navigated entry and a fixed from/to
 * route alongside the impression entry.
 */
package app.analytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.analytics.params.NestedEventParams;
import app.analytics.params.NestedIntMapWriter;
import app.dispatch.KeyValueMapFactory;
import app.dispatch.MapBuilder;
import app.text2.StringUtils;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.sport.SportEventState;
import ru.syreno.data.model.sport.SportItem;

public final class SportEventAnalytics implements SportAnnounceListener {

    public final EvgenAnalytics analytics;

    public SportEventAnalytics(EvgenAnalytics evgenAnalytics) {
        this.analytics = evgenAnalytics;
    }

    @Override
    public void onAnnounceShown(SportItem.Event.Announce announce) {
        EvgenAnalytics analytics = this.analytics;
        String uuid = announce.getContentId();
        String name = announce.getName();
        EvgenAnalytics.SportEventState state = findEventState(SportEventState.ANNOUNCE);
        String typeName = announce.getType().getTypeName();
        LinkedHashMap<String, Object> map = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "pageImpression");
        map.put("page", "SportEvent");
        map.put("entityType", typeName);
        map.put("uuid", uuid);
        map.put("title", name);
        map.put("uuidType", "sport");
        map.put("sportEventState", state.getEventValue());
        // competitionId is always empty and windowId is always SportEvent. MapBuilder.build
        // receives them with the map, and its result is the meta that gets the
        // Impression.PageImpression version 3 entry.
        HashMap meta = MapBuilder.build(map, "competitionId", "", "windowId", "SportEvent");
        HashMap impressionVersion = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(3, impressionVersion, "version", meta, "Impression.PageImpression", impressionVersion);
        map.put("_meta", analytics.buildMeta(1, meta));
        analytics.sendEvent("SportEvent.Showed", map);
    }

    @Override
    public void onAnnounceClicked(SportItem.Event.Announce announce) {
        EvgenAnalytics analytics = this.analytics;
        String uuid = announce.getContentId();
        String name = announce.getName();
        EvgenAnalytics.SportEventState state = findEventState(SportEventState.ANNOUNCE);
        String typeName = announce.getType().getTypeName();
        LinkedHashMap<String, Object> map = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "pageImpression");
        map.put("page", "SportEvent");
        map.put("entityType", typeName);
        map.put("uuid", uuid);
        map.put("title", name);
        map.put("uuidType", "sport");
        map.put("sportEventState", state.getEventValue());
        // Here competitionId and windowId go straight into the map, so that the MapBuilder.build
        // call below carries the navigation route instead.
        map.put("competitionId", "");
        map.put("windowId", "SportEvent");
        HashMap meta = MapBuilder.build(map, "from", "sport_player_stub", "to", "player_screen");
        HashMap navigatedVersion = new HashMap<>();
        // NestedEventParams.putNestedParams writes General.Navigated version 1 against meta. The
        // map it returns is what NestedIntMapWriter then fills with the Impression.PageImpression
        // version 3 entry. The route is fixed from sport_player_stub to player_screen.
        HashMap impressionVersion = NestedEventParams.putNestedParams(1, navigatedVersion, "version", meta, "General.Navigated", navigatedVersion);
        NestedIntMapWriter.putNestedIntMap(3, impressionVersion, "version", meta, "Impression.PageImpression", impressionVersion);
        map.put("_meta", analytics.buildMeta(1, meta));
        analytics.sendEvent("SportEvent.Navigated", map);
    }

    // Matches the model state to the analytics state by its event value, falling back to Unknown.
    public final EvgenAnalytics.SportEventState findEventState(SportEventState sportEventState) {
        // Candidates are tried in values() order, and the first one whose event value
        // StringUtils.equalsIgnoreCase accepts against the model's state name is taken. If two
        // constants would match, the earlier one resolves.
        EvgenAnalytics.SportEventState match = Arrays.stream(EvgenAnalytics.SportEventState.values()).filter(candidate -> {
            return StringUtils.equalsIgnoreCase(candidate.getEventValue(), sportEventState.getStateName(), true);
        }).findFirst().orElse(null);
        return match != null ? match : EvgenAnalytics.SportEventState.Unknown;
    }
}
