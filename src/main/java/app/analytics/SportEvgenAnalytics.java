/*
 * Turns sport-screen UI callbacks into analytics events. Each listener method switches on the
 * window (main, competition or team), fills an insertion-ordered parameter map with page, window,
 * selection and item fields, and in most branches attaches a "_meta" entry built by the injected
 * EvgenAnalytics before sending the map under an event name specific to that window. The item
 * callbacks first classify the item with toUuidType and drop it when no type applies. Zero-based
 * positions are sent one-based and absent names are sent as empty strings. The showcase id falls
 * back from the specific id to the fallback id and then to "main".
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import app.dispatch.ErrorMapFiller;
import app.dispatch.KeyValueMapFactory;
import app.dispatch.MapBuilder;
import app.analytics.params.IntStringParams;
import app.analytics.params.NestedEventParams;
import app.analytics.params.NestedIntMapWriter;
import app.analytics.params.StringIntParams;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.sport.SportCollectionType;
import ru.syreno.data.model.sport.SportEventState;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.evgen.SportNavigationTarget;
import ru.syreno.domain.evgen.SportWindow;
import showcase.ShowcaseIdBuilder;
import app.text2.StringUtils;

/**
 * Holds no state besides the analytics sink, so one instance can serve every sport window; each
 * callback builds a fresh map and sends it straight away.
 */
public final class SportEvgenAnalytics implements SportWindowListener {
    /**
     * Every event is built and sent through this single instance; each handler copies it into a
     * local before building its map.
     */
    public final EvgenAnalytics analytics;

    /**
     * The sink is only stored here; nothing is sent until a listener callback runs.
     */
    public SportEvgenAnalytics(EvgenAnalytics evgenAnalytics) {
        this.analytics = evgenAnalytics;
    }

    /**
     * Reports a collection (selection) preview impression, keyed by window. All three branches
     * send the same fields with page, windowId, the "from" screen and the event name swapped per
     * window, and the team branch puts teamId and teamName first. A SportWindow value outside the
     * three cases throws NoWhenBranchMatchedException, so adding a window needs a new case here.
     */
    @Override
    public void onCollectionOpened(SportWindow sportWindow, String collectionId, String collectionName, SportCollectionType sportCollectionType, int index, String fallbackShowcaseId, String showcaseId, String teamName) {
        // Starts as "main" and is replaced only when showcaseId or fallbackShowcaseId is non-null,
        // so a collection with neither id is reported under the "main" showcase.
        String resolvedShowcaseId = "main";
        switch (sportWindow) {
            case MAIN: {
                EvgenAnalytics.SportUuidType sportUuidType;
                switch (sportCollectionType) {
                    case COMPETITIONS:
                        sportUuidType = EvgenAnalytics.SportUuidType.SportCompetition;
                        break;
                    case TEAMS:
                        sportUuidType = EvgenAnalytics.SportUuidType.SportTeam;
                        break;
                    default:
                        sportUuidType = EvgenAnalytics.SportUuidType.Sport;
                        break;
                }
                EvgenAnalytics evgenAnalytics = this.analytics;
                // The listener index is zero-based and the event position one-based: the first
                // collection, index 0, is sent as selectionPosition 1.
                int position = index + 1;
                String typeName = sportCollectionType.getTypeName();
                // A null collection name becomes an empty string, so selectionName is never null
                // in the sent map; collectionId is put as given.
                String selectionName = collectionName == null ? "" : collectionName;
                // The team id takes precedence over the competition id
                if (showcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", showcaseId);
                } else if (fallbackShowcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", fallbackShowcaseId);
                }
                // A LinkedHashMap keeps insertion order, so the parameters go out in the order
                // they are put below, with "_meta" last.
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "selectionPreview");
                paramsLinkedMap.put("page", "Sport");
                // The collection type name and its one-based position are written in a single
                // call, under "entityType" and "selectionPosition".
                StringIntParams.putStringAndInt(paramsLinkedMap, "entityType", typeName, position, "selectionPosition");
                paramsLinkedMap.put("selectionId", collectionId);
                paramsLinkedMap.put("selectionName", selectionName);
                paramsLinkedMap.put("showcaseId", resolvedShowcaseId);
                paramsLinkedMap.put("windowId", "Sport");
                // The from/to screen pair is passed together with the parameter map, and the map
                // this call returns is the one later handed to buildMeta.
                HashMap deeplinkParams = MapBuilder.put(paramsLinkedMap, "from", "sport_screen", "to", "sport_selection_screen");
                HashMap versionMap = new HashMap();
                // Selection-preview events pass the integer 2 beside the "version" key and
                // "Impression.SelectionPreview"; window-item events below pass 3 with
                // "Impression.WindowItem".
                NestedIntMapWriter.putNestedIntMap(2, versionMap, "version", deeplinkParams, "Impression.SelectionPreview", versionMap);
                // "_meta" is put after all other fields, so it is built from the finished deeplink
                // parameters and comes last in the map's order.
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("Sport.Selection.Navigated", paramsLinkedMap);
                break;
            }
            // Same field sequence as the main branch, but with page "Competition", windowId
            // "Competition" and "from" set to the competition screen.
            case COMPETITION: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                int position = index + 1;
                String entityType = sportCollectionType.getTypeName();
                String selectionName = collectionName == null ? "" : collectionName;
                if (showcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", showcaseId);
                } else if (fallbackShowcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", fallbackShowcaseId);
                }
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "selectionPreview");
                paramsLinkedMap.put("page", "Competition");
                StringIntParams.putStringAndInt(paramsLinkedMap, "entityType", entityType, position, "selectionPosition");
                paramsLinkedMap.put("selectionId", collectionId);
                paramsLinkedMap.put("selectionName", selectionName);
                paramsLinkedMap.put("showcaseId", resolvedShowcaseId);
                paramsLinkedMap.put("windowId", "Competition");
                HashMap deeplinkParams = MapBuilder.put(paramsLinkedMap, "from", "sport_competition_screen", "to", "sport_selection_screen");
                HashMap versionMap = new HashMap();
                NestedIntMapWriter.putNestedIntMap(2, versionMap, "version", deeplinkParams, "Impression.SelectionPreview", versionMap);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("SportCompetition.Selection.Navigated", paramsLinkedMap);
                break;
            }
            // The team window adds team identity ahead of the shared fields and reports windowId
            // "Team" while page stays "SportTeam".
            case TEAM: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                // The team id sent here is the showcaseId argument itself, or an empty string when
                // it is null, while showcaseId below is the built form of the same value.
                String teamId = showcaseId == null ? "" : showcaseId;
                String name = teamName == null ? "" : teamName;
                String typeName = sportCollectionType.getTypeName();
                int position = index + 1;
                String selectionName = collectionName == null ? "" : collectionName;
                if (showcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", showcaseId);
                } else if (fallbackShowcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", fallbackShowcaseId);
                }
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("teamId", teamId);
                paramsLinkedMap.put("teamName", name);
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "selectionPreview");
                paramsLinkedMap.put("page", "SportTeam");
                StringIntParams.putStringAndInt(paramsLinkedMap, "entityType", typeName, position, "selectionPosition");
                paramsLinkedMap.put("selectionId", collectionId);
                paramsLinkedMap.put("selectionName", selectionName);
                paramsLinkedMap.put("showcaseId", resolvedShowcaseId);
                paramsLinkedMap.put("windowId", "Team");
                HashMap deeplinkParams = MapBuilder.put(paramsLinkedMap, "from", "sport_team_screen", "to", "sport_selection_screen");
                HashMap versionMap = new HashMap();
                NestedIntMapWriter.putNestedIntMap(2, versionMap, "version", deeplinkParams, "Impression.SelectionPreview", versionMap);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("SportTeam.Selection.Navigated", paramsLinkedMap);
                break;
            }
            // Reached by a SportWindow value without a case above; the Kotlin exception type
            // mirrors an exhaustive when, so callers see a crash instead of a silently dropped
            // event.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Sends a "Showed" event when a competition or team window opens; opening the main window
     * sends nothing. The id is passed as given while a null name becomes an empty string. Unlisted
     * windows throw NoWhenBranchMatchedException.
     */
    @Override
    public void onWindowOpened(SportWindow sportWindow, String id, String name) {
        switch (sportWindow) {
            // The main window has no entity to report, so it returns before touching the analytics
            // sink.
            case MAIN:
                return;
            case COMPETITION: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                String competitionName = name == null ? "" : name;
                // The id and display name are each passed twice, next to their "competitionId" and
                // "competitionName" keys, and the returned map is what receives "_meta" and is
                // sent.
                LinkedHashMap mapCreateParams = EventParamsBuilder.createParams(evgenAnalytics, id, "competitionId", competitionName, "competitionName", "competitionId", id, "competitionName", competitionName);
                com.google.android.exoplayer2.ui.m_2.a(evgenAnalytics, 1, mapCreateParams, "_meta");
                evgenAnalytics.sendEvent("SportCompetition.Showed", mapCreateParams);
                return;
            }
            // Mirrors the competition branch with team keys and the "SportTeam.Showed" event name.
            case TEAM: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                String teamName = name == null ? "" : name;
                LinkedHashMap mapCreateParams = EventParamsBuilder.createParams(evgenAnalytics, id, "teamId", teamName, "teamName", "teamId", id, "teamName", teamName);
                com.google.android.exoplayer2.ui.m_2.a(evgenAnalytics, 1, mapCreateParams, "_meta");
                evgenAnalytics.sendEvent("SportTeam.Showed", mapCreateParams);
                return;
            }
            // Any other window value ends here and throws instead of returning quietly.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Sends an "ErrorRaised" event for a window that failed to load. The error type, title and
     * message are all derived from the same throwable. Competition and team windows lead with
     * their id and name, blank when null, while the main window sends only error fields. In every
     * branch requestId is sent as an empty string inside the meta parameters.
     */
    @Override
    public void onWindowError(SportWindow sportWindow, String entityId, String entityName, Throwable error) {
        switch (sportWindow) {
            // The main window has no entity, so the map starts empty before the error fields are
            // added.
            case MAIN: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(error);
                String errorName = ErrorMapper.getErrorName(error);
                String errorMessage = ErrorMapper.getErrorMessage(error);
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                // The mapped error type and the error name are written under "errorType" and
                // "errorTitle" into the same ordered map.
                ErrorMapFiller.fill(errorType, paramsLinkedMap, "errorType", "errorTitle", errorName);
                // The error message and the empty requestId go only into the parameters used to
                // build "_meta", not into the map as separate puts here.
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, MapBuilder.put(paramsLinkedMap, "errorMessage", errorMessage, "requestId", "")));
                evgenAnalytics.sendEvent("Sport.ErrorRaised", paramsLinkedMap);
                return;
            }
            // Entity fields are created first so they precede the error fields in the sent map's
            // order.
            case COMPETITION: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                String competitionId = entityId == null ? "" : entityId;
                String competitionName = entityName == null ? "" : entityName;
                EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(error);
                String errorName = ErrorMapper.getErrorName(error);
                String errorMessage = ErrorMapper.getErrorMessage(error);
                // The factory builds the ordered map already holding the competition id and name,
                // each blank when the argument was null.
                LinkedHashMap paramsLinkedMap = KeyValueMapFactory.create("competitionId", competitionId, "competitionName", competitionName);
                ErrorMapFiller.fill(errorType, paramsLinkedMap, "errorType", "errorTitle", errorName);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, MapBuilder.put(paramsLinkedMap, "errorMessage", errorMessage, "requestId", "")));
                evgenAnalytics.sendEvent("SportCompetition.ErrorRaised", paramsLinkedMap);
                return;
            }
            // Same sequence as the competition branch with team keys and the
            // "SportTeam.ErrorRaised" event name.
            case TEAM: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                String teamId = entityId == null ? "" : entityId;
                String teamName = entityName == null ? "" : entityName;
                EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(error);
                String errorName = ErrorMapper.getErrorName(error);
                String errorMessage = ErrorMapper.getErrorMessage(error);
                LinkedHashMap paramsLinkedMap = KeyValueMapFactory.create("teamId", teamId, "teamName", teamName);
                ErrorMapFiller.fill(errorType, paramsLinkedMap, "errorType", "errorTitle", errorName);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, MapBuilder.put(paramsLinkedMap, "errorMessage", errorMessage, "requestId", "")));
                evgenAnalytics.sendEvent("SportTeam.ErrorRaised", paramsLinkedMap);
                return;
            }
            // An unlisted window throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reports a click on an item card inside a collection. Nothing is sent when the item has no
     * uuid type, or when the navigation target is not reported for the current window: the
     * competition window skips COMPETITION targets and the team window skips COMPETITION and TEAM.
     * Unlike onItemShown, the event state comes in ready-made, and "from", "to", competitionId and
     * showcaseId are put straight into the ordered map.
     */
    @Override
    public void onItemClicked(SportWindow sportWindow, String selectionId, String selectionName, SportCollectionType collectionType, int selectionPosition, SportItem item, int cardPosition, SportNavigationTarget target, String fallbackShowcaseId, String showcaseId, EvgenAnalytics.SportEventState state) {
        // Items that toUuidType cannot classify, such as any SportItem outside the listed
        // subclasses, end the call before any switch or map is built.
        EvgenAnalytics.SportUuidType uuidType = toUuidType(item);
        if (uuidType == null) {
            return;
        }
        // Shared by all branches; stays "main" unless one of the two ids below is non-null.
        String resolvedShowcaseId = "main";
        // Declared outside the switch and filled only when the item carries a name, so an unnamed
        // item is sent with an empty title.
        String title = null;
        switch (sportWindow) {
            case MAIN: {
                EvgenAnalytics.SportWindowItemNavigatedTo sportWindowItemNavigatedTo;
                // On the main window every target has a screen, so an unknown target throws
                // instead of dropping the event.
                switch (target) {
                    case COMPETITION:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportWindowItemNavigatedTo.SportCompetitionScreen;
                        break;
                    case TEAM:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportWindowItemNavigatedTo.SportTeamScreen;
                        break;
                    case PLAYER:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportWindowItemNavigatedTo.PlayerScreen;
                        break;
                    case ANNOUNCE_STUB:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportWindowItemNavigatedTo.SportPlayerStub;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                EvgenAnalytics evgenAnalytics = this.analytics;
                String typeName = collectionType.getTypeName();
                String id = item.getId();
                SportItem.NamedSportItem namedItem;
                // Only NamedSportItem exposes a name; other item kinds reach the title step with
                // title still null.
                if (item instanceof SportItem.NamedSportItem) {
                    namedItem = (SportItem.NamedSportItem) item;
                } else {
                    namedItem = null;
                }
                if (namedItem != null) {
                    title = namedItem.getName();
                }
                // A missing name, from an unnamed item or a null name, is sent as an empty title.
                String itemTitle = title == null ? "" : title;
                // Both positions are shifted to one-based: card index 2 inside the collection at
                // index 0 is sent as cardPosition 3 and selectionPosition 1.
                int position = cardPosition + 1;
                String name = selectionName == null ? "" : selectionName;
                // selectionPosition is sent as a string via String.valueOf, while cardPosition
                // goes through IntStringParams together with windowId.
                int collectionPosition = selectionPosition + 1;
                // competitionId is taken from the fallback showcase id, or an empty string when
                // that is null.
                String competitionId = fallbackShowcaseId == null ? "" : fallbackShowcaseId;
                if (showcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", showcaseId);
                } else if (fallbackShowcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", fallbackShowcaseId);
                }
                // Built in insertion order, with the navigation pair "from"/"to" placed just
                // before "_meta".
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "windowItem");
                paramsLinkedMap.put("page", "Sport");
                paramsLinkedMap.put("entityType", typeName);
                paramsLinkedMap.put("uuid", id);
                paramsLinkedMap.put("title", itemTitle);
                paramsLinkedMap.put("uuidType", uuidType.getEventValue());
                // Writes the one-based card position under "cardPosition" and the window name
                // under "windowId" in one call.
                IntStringParams.putIntAndString(position, paramsLinkedMap, "cardPosition", "windowId", "Sport");
                paramsLinkedMap.put("selectionId", selectionId);
                paramsLinkedMap.put("selectionName", name);
                paramsLinkedMap.put("selectionPosition", String.valueOf(collectionPosition));
                paramsLinkedMap.put("sportEventState", state.getEventValue());
                paramsLinkedMap.put("competitionId", competitionId);
                paramsLinkedMap.put("showcaseId", resolvedShowcaseId);
                paramsLinkedMap.put("from", "sport_screen");
                paramsLinkedMap.put("to", sportWindowItemNavigatedTo.getEventValue());
                // Unlike the impression callbacks, the meta parameters start as a new empty map
                // instead of one derived from the event map.
                HashMap deeplinkParams = new HashMap();
                HashMap versionMap = new HashMap();
                // The click event is tagged as two kinds, first "General.Navigated" with 1 beside
                // "version", and the map this call returns is then reused as the target of the
                // next call.
                HashMap eventMap = NestedEventParams.putNestedParams(1, versionMap, "version", deeplinkParams, "General.Navigated", versionMap);
                // Adds the "Impression.WindowItem" tag with 3 beside "version", into the map
                // returned by the previous call, so both tags reach buildMeta through
                // deeplinkParams.
                NestedIntMapWriter.putNestedIntMap(3, eventMap, "version", deeplinkParams, "Impression.WindowItem", eventMap);
                // buildMeta receives the deeplink parameters holding both tags, and the result is
                // stored last under "_meta".
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("Sport.WindowItem.Navigated", paramsLinkedMap);
                break;
            }
            // The competition window reports clicks that lead to a team, a player or an
            // announcement stub.
            case COMPETITION: {
                EvgenAnalytics.SportCompetitionWindowItemNavigatedTo sportWindowItemNavigatedTo;
                // A COMPETITION target maps to null here instead of throwing, which makes the
                // check below skip the event.
                switch (target) {
                    case TEAM:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportCompetitionWindowItemNavigatedTo.SportTeamScreen;
                        break;
                    case PLAYER:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportCompetitionWindowItemNavigatedTo.PlayerScreen;
                        break;
                    case ANNOUNCE_STUB:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportCompetitionWindowItemNavigatedTo.SportPlayerStub;
                        break;
                    default:
                        sportWindowItemNavigatedTo = null;
                        break;
                }
                // break leaves the outer window switch, so the method ends without sending
                // anything for an unmapped target.
                if (sportWindowItemNavigatedTo == null) {
                    break;
                }
                EvgenAnalytics evgenAnalytics = this.analytics;
                String typeName = collectionType.getTypeName();
                String uuid = item.getId();
                SportItem.NamedSportItem namedItem;
                if (item instanceof SportItem.NamedSportItem) {
                    namedItem = (SportItem.NamedSportItem) item;
                } else {
                    namedItem = null;
                }
                if (namedItem != null) {
                    title = namedItem.getName();
                }
                String itemTitle = title == null ? "" : title;
                int position = cardPosition + 1;
                String name = selectionName == null ? "" : selectionName;
                int collectionPosition = selectionPosition + 1;
                String competitionId = fallbackShowcaseId == null ? "" : fallbackShowcaseId;
                if (showcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", showcaseId);
                } else if (fallbackShowcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", fallbackShowcaseId);
                }
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "windowItem");
                paramsLinkedMap.put("page", "Competition");
                paramsLinkedMap.put("entityType", typeName);
                paramsLinkedMap.put("uuid", uuid);
                paramsLinkedMap.put("title", itemTitle);
                paramsLinkedMap.put("uuidType", uuidType.getEventValue());
                IntStringParams.putIntAndString(position, paramsLinkedMap, "cardPosition", "windowId", "Competition");
                paramsLinkedMap.put("selectionId", selectionId);
                paramsLinkedMap.put("selectionName", name);
                paramsLinkedMap.put("selectionPosition", String.valueOf(collectionPosition));
                paramsLinkedMap.put("sportEventState", state.getEventValue());
                paramsLinkedMap.put("competitionId", competitionId);
                paramsLinkedMap.put("showcaseId", resolvedShowcaseId);
                paramsLinkedMap.put("from", "sport_competition_screen");
                paramsLinkedMap.put("to", sportWindowItemNavigatedTo.getEventValue());
                HashMap deeplinkParams = new HashMap();
                HashMap versionMap = new HashMap();
                HashMap eventMap = NestedEventParams.putNestedParams(1, versionMap, "version", deeplinkParams, "General.Navigated", versionMap);
                NestedIntMapWriter.putNestedIntMap(3, eventMap, "version", deeplinkParams, "Impression.WindowItem", eventMap);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("SportCompetition.WindowItem.Navigated", paramsLinkedMap);
                break;
            }
            // The team window reports only clicks that lead to a player or an announcement stub.
            case TEAM: {
                EvgenAnalytics.SportTeamWindowItemNavigatedTo sportWindowItemNavigatedTo;
                // COMPETITION and TEAM targets fall to the default and are skipped by the null
                // check below.
                switch (target) {
                    case PLAYER:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportTeamWindowItemNavigatedTo.PlayerScreen;
                        break;
                    case ANNOUNCE_STUB:
                        sportWindowItemNavigatedTo = EvgenAnalytics.SportTeamWindowItemNavigatedTo.SportPlayerStub;
                        break;
                    default:
                        sportWindowItemNavigatedTo = null;
                        break;
                }
                // Leaves the window switch without sending, as in the competition branch.
                if (sportWindowItemNavigatedTo == null) {
                    break;
                }
                EvgenAnalytics evgenAnalytics = this.analytics;
                String typeName = collectionType.getTypeName();
                String uuid = item.getId();
                SportItem.NamedSportItem namedItem;
                if (item instanceof SportItem.NamedSportItem) {
                    namedItem = (SportItem.NamedSportItem) item;
                } else {
                    namedItem = null;
                }
                if (namedItem != null) {
                    title = namedItem.getName();
                }
                String itemTitle = title == null ? "" : title;
                int position = cardPosition + 1;
                String name = selectionName == null ? "" : selectionName;
                int collectionPosition = selectionPosition + 1;
                String competitionId = fallbackShowcaseId == null ? "" : fallbackShowcaseId;
                if (showcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", showcaseId);
                } else if (fallbackShowcaseId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", fallbackShowcaseId);
                }
                // The team id is the showcaseId argument, or an empty string when null; showcaseId
                // itself is sent in its built form further down.
                String teamId = showcaseId == null ? "" : showcaseId;
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("teamId", teamId);
                // The click callback receives no team name, so teamName is always sent as an empty
                // string from this window.
                paramsLinkedMap.put("teamName", "");
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "windowItem");
                paramsLinkedMap.put("page", "SportTeam");
                paramsLinkedMap.put("entityType", typeName);
                paramsLinkedMap.put("uuid", uuid);
                paramsLinkedMap.put("title", itemTitle);
                paramsLinkedMap.put("uuidType", uuidType.getEventValue());
                IntStringParams.putIntAndString(position, paramsLinkedMap, "cardPosition", "windowId", "Team");
                paramsLinkedMap.put("selectionId", selectionId);
                paramsLinkedMap.put("selectionName", name);
                paramsLinkedMap.put("selectionPosition", String.valueOf(collectionPosition));
                paramsLinkedMap.put("sportEventState", state.getEventValue());
                paramsLinkedMap.put("competitionId", competitionId);
                paramsLinkedMap.put("showcaseId", resolvedShowcaseId);
                // Only "from" differs between the three branches; "to" comes from the target enum
                // chosen at the top of the branch.
                paramsLinkedMap.put("from", "sport_team_screen");
                paramsLinkedMap.put("to", sportWindowItemNavigatedTo.getEventValue());
                HashMap deeplinkParams = new HashMap();
                HashMap versionMap = new HashMap();
                HashMap eventMap = NestedEventParams.putNestedParams(1, versionMap, "version", deeplinkParams, "General.Navigated", versionMap);
                NestedIntMapWriter.putNestedIntMap(3, eventMap, "version", deeplinkParams, "Impression.WindowItem", eventMap);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("SportTeam.WindowItem.Navigated", paramsLinkedMap);
                break;
            }
            // A SportWindow value with no case throws after the uuid check has already passed.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reports an item card becoming visible in a collection. Items without a uuid type are
     * ignored. The event state is derived from the item itself and defaults to Unknown. The main,
     * competition and team branches differ in page, windowId and event name, and the team branch
     * adds team fields first. Here teamId, then competitionId, decides the showcase id. An
     * unlisted window returns quietly instead of throwing, unlike the other callbacks.
     */
    @Override
    public void onItemShown(SportWindow sportWindow, String collectionId, String collectionName, SportCollectionType sportCollectionType, int collectionPosition, SportItem sportItem, int itemPosition, String competitionId, String teamId, String timetableId) {
        // Same early exit as onItemClicked: an unclassified item produces no event and skips the
        // state lookup.
        EvgenAnalytics.SportUuidType uuidType = toUuidType(sportItem);
        if (uuidType == null) {
            return;
        }
        // Only SportItem.Event carries a state; every other item kind ends up with the Unknown
        // state below.
        SportItem.Event event;
        if (sportItem instanceof SportItem.Event) {
            event = (SportItem.Event) sportItem;
        } else {
            event = null;
        }
        // Match the item's state name against the analytics states, ignoring case
        EvgenAnalytics.SportEventState sportEventState = null;
        // The lookup needs both an Event and a non-null state; either missing leaves
        // sportEventState null.
        if (event != null) {
            SportEventState eventState = event.getState();
            if (eventState != null) {
                // Walks the enum constants in declaration order and stops at the first whose event
                // value matches the state name, so if two constants shared a value, the earlier
                // one would win.
                EvgenAnalytics.SportEventState[] sportEventStates = EvgenAnalytics.SportEventState.values();
                int length = sportEventStates.length;
                int stateIndex = 0;
                while (stateIndex < length) {
                    EvgenAnalytics.SportEventState candidate = sportEventStates[stateIndex];
                    stateIndex++;
                    // The index is advanced before the comparison so the loop still moves on when
                    // this candidate does not match.
                    if (StringUtils.equalsIgnoreCase(candidate.getEventValue(), eventState.getStateName(), true)) {
                        sportEventState = candidate;
                        break;
                    }
                }
            }
        }
        // No match, a non-event item and a null state all fall back to Unknown, so
        // sportEventState.getEventValue() below never meets a null.
        if (sportEventState == null) {
            sportEventState = EvgenAnalytics.SportEventState.Unknown;
        }
        // Reset per call; replaced only when teamId or competitionId is non-null.
        String resolvedShowcaseId = "main";
        switch (sportWindow) {
            case MAIN: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                String typeName = sportCollectionType.getTypeName();
                String id = sportItem.getId();
                SportItem.NamedSportItem namedItem;
                if (sportItem instanceof SportItem.NamedSportItem) {
                    namedItem = (SportItem.NamedSportItem) sportItem;
                } else {
                    namedItem = null;
                }
                String title;
                // The title is null for unnamed items and for named items whose name is null, and
                // both cases become an empty string just below.
                if (namedItem == null) {
                    title = null;
                } else {
                    title = namedItem.getName();
                }
                if (title == null) {
                    title = "";
                }
                // Both positions become one-based: item index 0 in the collection at index 4 is
                // sent as cardPosition 1 and selectionPosition 5.
                int position = itemPosition + 1;
                String selectionName = collectionName == null ? "" : collectionName;
                int selectionPosition = collectionPosition + 1;
                String competition = competitionId == null ? "" : competitionId;
                // teamId is checked before competitionId, so an item shown with both ids is
                // reported under the team's showcase.
                if (teamId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", teamId);
                } else if (competitionId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", competitionId);
                }
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "windowItem");
                paramsLinkedMap.put("page", "Sport");
                paramsLinkedMap.put("entityType", typeName);
                paramsLinkedMap.put("uuid", id);
                paramsLinkedMap.put("title", title);
                paramsLinkedMap.put("uuidType", uuidType.getEventValue());
                IntStringParams.putIntAndString(position, paramsLinkedMap, "cardPosition", "windowId", "Sport");
                paramsLinkedMap.put("selectionId", collectionId);
                paramsLinkedMap.put("selectionName", selectionName);
                paramsLinkedMap.put("selectionPosition", String.valueOf(selectionPosition));
                paramsLinkedMap.put("sportEventState", sportEventState.getEventValue());
                // competitionId and showcaseId are passed together with the event map, and the
                // returned map supplies the meta parameters.
                HashMap deeplinkParams = MapBuilder.put(paramsLinkedMap, "competitionId", competition, "showcaseId", resolvedShowcaseId);
                HashMap versionMap = new HashMap();
                // Impression-only events carry just the "Impression.WindowItem" tag with 3 beside
                // "version", without the "General.Navigated" tag the click event adds.
                NestedIntMapWriter.putNestedIntMap(3, versionMap, "version", deeplinkParams, "Impression.WindowItem", versionMap);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("Sport.WindowItem.Showed", paramsLinkedMap);
                return;
            }
            // Identical to the main branch apart from page, windowId and the
            // "SportCompetition.WindowItem.Showed" event name.
            case COMPETITION: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                String typeName = sportCollectionType.getTypeName();
                String id = sportItem.getId();
                SportItem.NamedSportItem namedItem;
                if (sportItem instanceof SportItem.NamedSportItem) {
                    namedItem = (SportItem.NamedSportItem) sportItem;
                } else {
                    namedItem = null;
                }
                String title;
                if (namedItem == null) {
                    title = null;
                } else {
                    title = namedItem.getName();
                }
                if (title == null) {
                    title = "";
                }
                int position = itemPosition + 1;
                String selectionName = collectionName == null ? "" : collectionName;
                int selectionPosition = collectionPosition + 1;
                String competition = competitionId == null ? "" : competitionId;
                if (teamId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", teamId);
                } else if (competitionId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", competitionId);
                }
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "windowItem");
                paramsLinkedMap.put("page", "Competition");
                paramsLinkedMap.put("entityType", typeName);
                paramsLinkedMap.put("uuid", id);
                paramsLinkedMap.put("title", title);
                paramsLinkedMap.put("uuidType", uuidType.getEventValue());
                IntStringParams.putIntAndString(position, paramsLinkedMap, "cardPosition", "windowId", "Competition");
                paramsLinkedMap.put("selectionId", collectionId);
                paramsLinkedMap.put("selectionName", selectionName);
                paramsLinkedMap.put("selectionPosition", String.valueOf(selectionPosition));
                paramsLinkedMap.put("sportEventState", sportEventState.getEventValue());
                HashMap deeplinkParams = MapBuilder.put(paramsLinkedMap, "competitionId", competition, "showcaseId", resolvedShowcaseId);
                HashMap versionMap = new HashMap();
                NestedIntMapWriter.putNestedIntMap(3, versionMap, "version", deeplinkParams, "Impression.WindowItem", versionMap);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("SportCompetition.WindowItem.Showed", paramsLinkedMap);
                return;
            }
            // Team fields lead the map here; each blank when its argument is null.
            case TEAM: {
                EvgenAnalytics evgenAnalytics = this.analytics;
                // The team id is sent blank when teamId is null, while the same null also lets
                // competitionId decide the showcase id.
                String team = teamId == null ? "" : teamId;
                String teamName = timetableId == null ? "" : timetableId;
                String typeName = sportCollectionType.getTypeName();
                String id = sportItem.getId();
                SportItem.NamedSportItem namedItem;
                if (sportItem instanceof SportItem.NamedSportItem) {
                    namedItem = (SportItem.NamedSportItem) sportItem;
                } else {
                    namedItem = null;
                }
                String title;
                if (namedItem == null) {
                    title = null;
                } else {
                    title = namedItem.getName();
                }
                if (title == null) {
                    title = "";
                }
                int position = itemPosition + 1;
                String selectionName = collectionName == null ? "" : collectionName;
                int selectionPosition = collectionPosition + 1;
                String competition = competitionId == null ? "" : competitionId;
                if (teamId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", teamId);
                } else if (competitionId != null) {
                    resolvedShowcaseId = ShowcaseIdBuilder.build("", competitionId);
                }
                LinkedHashMap<String, Object> paramsLinkedMap = new LinkedHashMap<>();
                paramsLinkedMap.put("teamId", team);
                paramsLinkedMap.put("teamName", teamName);
                paramsLinkedMap.put("eventType", "impression");
                paramsLinkedMap.put("eventSubtype", "windowItem");
                paramsLinkedMap.put("page", "SportTeam");
                paramsLinkedMap.put("entityType", typeName);
                paramsLinkedMap.put("uuid", id);
                paramsLinkedMap.put("title", title);
                paramsLinkedMap.put("uuidType", uuidType.getEventValue());
                IntStringParams.putIntAndString(position, paramsLinkedMap, "cardPosition", "windowId", "Team");
                paramsLinkedMap.put("selectionId", collectionId);
                paramsLinkedMap.put("selectionName", selectionName);
                paramsLinkedMap.put("selectionPosition", String.valueOf(selectionPosition));
                paramsLinkedMap.put("sportEventState", sportEventState.getEventValue());
                HashMap deeplinkParams = MapBuilder.put(paramsLinkedMap, "competitionId", competition, "showcaseId", resolvedShowcaseId);
                HashMap versionMap = new HashMap();
                NestedIntMapWriter.putNestedIntMap(3, versionMap, "version", deeplinkParams, "Impression.WindowItem", versionMap);
                paramsLinkedMap.put("_meta", evgenAnalytics.buildMeta(1, deeplinkParams));
                evgenAnalytics.sendEvent("SportTeam.WindowItem.Showed", paramsLinkedMap);
                return;
            }
            // Unlike the other callbacks, an unlisted window is ignored rather than throwing
            // NoWhenBranchMatchedException.
            default:
                return;
        }
    }

    /**
     * Classifies an item for the "uuidType" field, and both item callbacks drop the item when this
     * returns null. The checks run in order and the first match wins: editorial promos, sport
     * content and base sport events give Sport, then Competition, then Team, then either channel
     * program kind gives TvChannel. Anything else, including a null item since instanceof is false
     * for null, returns null.
     */
    public final EvgenAnalytics.SportUuidType toUuidType(SportItem sportItem) {
        EvgenAnalytics.SportUuidType sport;
        // The negated group routes the three generic kinds to the final else, so they are reported
        // as Sport before any more specific check is tried.
        if (!((sportItem instanceof SportItem.EditorialPromo) || (sportItem instanceof SportItem.SportContent) || (sportItem instanceof SportItem.BaseSportEvent))) {
            if (sportItem instanceof SportItem.Competition) {
                sport = EvgenAnalytics.SportUuidType.SportCompetition;
            } else if (sportItem instanceof SportItem.Team) {
                sport = EvgenAnalytics.SportUuidType.SportTeam;
            } else if ((sportItem instanceof SportItem.ChannelProgramPromo) || (sportItem instanceof SportItem.ChannelProgram)) {
                sport = EvgenAnalytics.SportUuidType.TvChannel;
            } else {
                // Any other item kind has no uuid type, which makes the calling callback return
                // without sending an event.
                sport = null;
            }
        } else {
            sport = EvgenAnalytics.SportUuidType.Sport;
        }
        return sport;
    }
}
