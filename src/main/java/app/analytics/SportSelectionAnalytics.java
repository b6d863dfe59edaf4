/*
 * Reports sport selection screens as SportSelection events: load errors, the selection being
 * shown, and each item's impression and click. The handlers hold no state. Each one turns nullable
 * names and window or showcase ids into defaults, builds a LinkedHashMap of event fields, and
 * attaches meta from buildMeta. Error and showed events use meta schema 2. Item events use schema
 * 1 and add Impression.SelectionItem version 3, plus General.Navigated version 1 for clicks.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.analytics.params.NestedEventParams;
import app.analytics.params.NestedIntMapWriter;
import app.analytics.params.StringIntParams;
import app.dispatch.MapBuilder;
import showcase.ShowcaseIdBuilder;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.sport.SportCollectionType;
import ru.syreno.data.model.sport.SportItem;

public final class SportSelectionAnalytics implements SportEventListener {
    public final EvgenAnalytics analytics;

    public SportSelectionAnalytics(EvgenAnalytics evgenAnalytics) {
        this.analytics = evgenAnalytics;
    }

    @Override
    public void onSportError(String collectionId, String collectionName, Throwable error, String parentShowcaseId, String showcaseId, String windowId) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        // collectionName and windowId become empty strings when null, while collectionId is put
        // into the map as given.
        if (collectionName == null) {
            collectionName = "";
        }
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(error);
        String errorTitle = ErrorMapper.getErrorName(error);
        String errorMessage = ErrorMapper.getErrorMessage(error);
        // The explicit showcase id wins over the parent one; "main" when neither is set.
        String resolvedShowcaseId = showcaseId != null ? ShowcaseIdBuilder.build("", showcaseId) : parentShowcaseId != null ? ShowcaseIdBuilder.build("", parentShowcaseId) : "main";
        if (windowId == null) {
            windowId = "";
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("selectionId", collectionId);
        map.put("selectionName", collectionName);
        map.put("showcaseId", resolvedShowcaseId);
        map.put("windowId", windowId);
        // The error type goes in as its event value and the title as given. The message and an
        // empty requestId go through MapBuilder.build into the schema 2 meta.
        map.put("errorType", errorType.getEventValue());
        map.put("errorTitle", errorTitle);
        map.put("_meta", evgenAnalytics.buildMeta(2, MapBuilder.build(map, "errorMessage", errorMessage, "requestId", "")));
        evgenAnalytics.sendEvent("SportSelection.ErrorRaised", map);
    }

    @Override
    public void onSportSearch(String collectionId, String collectionName, String parentShowcaseId, String showcaseId, String windowId) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        if (collectionName == null) {
            collectionName = "";
        }
        // Uses the same precedence as the error handler. A null showcaseId with parent "sports"
        // still goes through ShowcaseIdBuilder.build("", "sports"), and both null gives "main".
        String resolvedShowcaseId = showcaseId != null ? ShowcaseIdBuilder.build("", showcaseId) : parentShowcaseId != null ? ShowcaseIdBuilder.build("", parentShowcaseId) : "main";
        if (windowId == null) {
            windowId = "";
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("selectionId", collectionId);
        map.put("selectionName", collectionName);
        // Only the selection id and name go straight into the map. showcaseId and windowId are
        // handed to MapBuilder.build together with the map, and its result becomes the schema 2
        // meta.
        map.put("_meta", evgenAnalytics.buildMeta(2, MapBuilder.build(map, "showcaseId", resolvedShowcaseId, "windowId", windowId)));
        evgenAnalytics.sendEvent("SportSelection.Showed", map);
    }

    @Override
    public void onSportItemShown(String collectionId, String collectionName, SportCollectionType sportCollectionType, SportItem.SportContent item, int position, String competitionId, String showcaseId) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        String typeName = sportCollectionType.getTypeName();
        String id = item.getId();
        String name = item.getName();
        EvgenAnalytics.SportUuidType sportUuidType = EvgenAnalytics.SportUuidType.Sport;
        if (collectionName == null) {
            collectionName = "";
        }
        // Positions arrive zero-based and are reported one-based, so the first card (position 0)
        // is sent as cardPosition 1.
        int cardPosition = position + 1;
        // Item events always report Unknown as the sport event state.
        EvgenAnalytics.SportEventState sportEventState = EvgenAnalytics.SportEventState.Unknown;
        // competitionId and showcaseId only fall back to empty strings here. Unlike the click and
        // error handlers, showcaseId does not pass through ShowcaseIdBuilder and has no "main"
        // default.
        String resolvedCompetitionId = competitionId == null ? "" : competitionId;
        if (showcaseId == null) {
            showcaseId = "";
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eventType", "impression");
        map.put("eventSubtype", "selectionItem");
        map.put("page", "SportSelection");
        map.put("entityType", typeName);
        map.put("uuid", id);
        map.put("title", name);
        map.put("uuidType", sportUuidType.getEventValue());
        StringIntParams.putStringAndInt(map, "selectionName", collectionName, cardPosition, "cardPosition");
        map.put("selectionId", collectionId);
        map.put("sportEventState", sportEventState.getEventValue());
        // meta starts from MapBuilder.build, given competitionId and showcaseId, and then gets the
        // Impression.SelectionItem version 3 entry. buildMeta uses schema 1.
        HashMap meta = MapBuilder.build(map, "competitionId", resolvedCompetitionId, "showcaseId", showcaseId);
        HashMap impressionVersion = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(3, impressionVersion, "version", meta, "Impression.SelectionItem", impressionVersion);
        map.put("_meta", evgenAnalytics.buildMeta(1, meta));
        evgenAnalytics.sendEvent("SportSelection.SelectionItem.Showed", map);
    }

    @Override
    public void onSportItemClicked(String collectionId, String collectionName, SportCollectionType sportCollectionType, SportItem.SportContent item, int position, boolean toPlayer, String parentShowcaseId, String showcaseId) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        String typeName = sportCollectionType.getTypeName();
        String id = item.getId();
        String name = item.getName();
        EvgenAnalytics.SportUuidType sportUuidType = EvgenAnalytics.SportUuidType.Sport;
        if (collectionName == null) {
            collectionName = "";
        }
        int cardPosition = position + 1;
        // A true toPlayer reports PlayerScreen as the to field, and false reports SportPlayerStub.
        // The from field is always sport_selection_screen.
        EvgenAnalytics.SportSelectionSelectionItemNavigatedTo sportSelectionSelectionItemNavigatedTo = toPlayer ? EvgenAnalytics.SportSelectionSelectionItemNavigatedTo.PlayerScreen : EvgenAnalytics.SportSelectionSelectionItemNavigatedTo.SportPlayerStub;
        String resolvedShowcaseId = showcaseId != null ? ShowcaseIdBuilder.build("", showcaseId) : parentShowcaseId != null ? ShowcaseIdBuilder.build("", parentShowcaseId) : "main";
        EvgenAnalytics.SportEventState sportEventState = EvgenAnalytics.SportEventState.Unknown;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eventType", "impression");
        map.put("eventSubtype", "selectionItem");
        map.put("page", "SportSelection");
        map.put("entityType", typeName);
        map.put("uuid", id);
        map.put("title", name);
        map.put("uuidType", sportUuidType.getEventValue());
        StringIntParams.putStringAndInt(map, "selectionName", collectionName, cardPosition, "cardPosition");
        map.put("selectionId", collectionId);
        map.put("sportEventState", sportEventState.getEventValue());
        map.put("competitionId", collectionId);
        map.put("showcaseId", resolvedShowcaseId);
        map.put("from", "sport_selection_screen");
        map.put("to", sportSelectionSelectionItemNavigatedTo.getEventValue());
        // Unlike the impression handler, meta starts empty. General.Navigated version 1 is written
        // first, and the map NestedEventParams returns then receives Impression.SelectionItem
        // version 3.
        HashMap meta = new HashMap<>();
        HashMap navigatedVersion = new HashMap<>();
        HashMap impressionVersion = NestedEventParams.putNestedParams(1, navigatedVersion, "version", meta, "General.Navigated", navigatedVersion);
        NestedIntMapWriter.putNestedIntMap(3, impressionVersion, "version", meta, "Impression.SelectionItem", impressionVersion);
        map.put("_meta", evgenAnalytics.buildMeta(1, meta));
        evgenAnalytics.sendEvent("SportSelection.SelectionItem.Navigated", map);
    }
}
