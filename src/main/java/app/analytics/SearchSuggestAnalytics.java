/*
 * Reports search tab and suggest events, carrying the current query, request id, session id, click
 * count and search mode between calls in mutable fields. sendEvgenQueryEvent stores the query and
 * session before handing off to trackSuggestLoaded, which records the request id that later query
 * events read back. trackSuggestError and trackSuggestLoaded nest the same Search.General and
 * Search.Suggest version entries in meta but pass different schema numbers, 3 and 4, to buildMeta.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.params.StringIntParams;
import app.dispatch.ErrorMapFiller;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import suggest.SuggestModel;

public final class SearchSuggestAnalytics {
    public final EvgenAnalytics analytics;

    public String query = "";

    public String requestId = "";

    /**
     * -1 means no session has been recorded yet. startSession does not reset it, so an earlier
     * session number stays until sendEvgenQueryEvent stores a new one.
     */
    public int searchSessionId = -1;

    public int clicksNum;
    /**
     * Starts as Typing and is only read, never written, by the methods in this class.
     */
    public EvgenAnalytics.SearchMode searchMode = EvgenAnalytics.SearchMode.Typing;

    public SearchSuggestAnalytics(EvgenAnalytics evgenAnalytics) {
        this.analytics = evgenAnalytics;
    }

    /**
     * A new search session starts with no query, request or clicks.
     */
    public final void startSession() {
        this.query = "";
        this.requestId = "";
        this.clicksNum = 0;
    }

    public final void trackShowed() {
        EvgenAnalytics evgenAnalytics = this.analytics;
        LinkedHashMap map = EventMapFactory.createMap(evgenAnalytics);
        com.google.android.exoplayer2.ui.m_2.a(evgenAnalytics, 1, map, "_meta");
        evgenAnalytics.sendEvent("SearchTab.Showed", map);
    }

    public final void trackSuggestError(Throwable error) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(error);
        String errorTitle = ErrorMapper.getErrorName(error);
        String errorMessage = ErrorMapper.getErrorMessage(error);
        EvgenAnalytics.SuggestType suggestType = EvgenAnalytics.SuggestType.OttResults;
        String query = this.query;
        int sessionId = this.searchSessionId;
        int clicks = this.clicksNum;
        EvgenAnalytics.SearchMode searchMode = this.searchMode;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        ErrorMapFiller.fill(errorType, map, "errorType", "errorTitle", errorTitle);
        map.put("errorMessage", errorMessage);
        // The request id slot gets a literal empty string, while searchSessionId gets the stored
        // session number.
        StringIntParams.putStringAndInt(map, "requestId", "", sessionId, "searchSessionId");
        map.put("query", query);
        // Counts go out as text, so 2 clicks becomes "2".
        map.put("clicksNum", String.valueOf(clicks));
        map.put("suggestType", suggestType.getEventValue());
        map.put("searchMode", searchMode.getEventValue());
        HashMap meta = new HashMap<>();
        HashMap generalVersion = new HashMap<>();
        Integer version = 1;
        generalVersion.put("version", version);
        // Search.General and Search.Suggest both carry the same boxed version 1. buildMeta then
        // gets schema number 3 for this error event.
        meta.put("Search.General", generalVersion);
        MapUtils.putNestedEntry("version", version, meta, "Search.Suggest");
        map.put("_meta", evgenAnalytics.buildMeta(3, meta));
        evgenAnalytics.sendEvent("SearchSuggest.ErrorRaised", map);
    }

    /**
     * Records the query and the view model's search session, then reports the loaded suggest
     * under the last request id.
     */
    public final void sendEvgenQueryEvent(String query, SuggestModel suggestModel, long searchSessionId) {
        this.query = query;
        // The long is narrowed by a plain cast that keeps only the low 32 bits, so 4294967297 is
        // stored as 1.
        this.searchSessionId = (int) searchSessionId;
        // The query and session must be set first because trackSuggestLoaded reads them from the
        // fields. Passing this.requestId re-sends the id from the previous loaded event.
        trackSuggestLoaded(this.requestId, suggestModel);
    }

    public final void trackSuggestLoaded(String requestId, SuggestModel suggestModel) {
        // Stored before anything else so that a later sendEvgenQueryEvent reports under this same
        // request id.
        this.requestId = requestId;
        EvgenAnalytics evgenAnalytics = this.analytics;
        String query = this.query;
        // Only films and persons are counted from the model, and cinemasTotal and movieListsTotal
        // are always "0". For example, 5 films and 2 persons send moviesTotal "5" and personsTotal
        // "2".
        int filmsCount = suggestModel.getFilms().size();
        int personsCount = suggestModel.getPersons().size();
        int sessionId = this.searchSessionId;
        int clicks = this.clicksNum;
        EvgenAnalytics.SuggestType suggestType = EvgenAnalytics.SuggestType.OttResults;
        EvgenAnalytics.SearchMode searchMode = this.searchMode;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("query", query);
        map.put("moviesTotal", String.valueOf(filmsCount));
        map.put("personsTotal", String.valueOf(personsCount));
        map.put("cinemasTotal", String.valueOf(0));
        map.put("movieListsTotal", String.valueOf(0));
        map.put("requestId", requestId);
        map.put("searchSessionId", String.valueOf(sessionId));
        map.put("clicksNum", String.valueOf(clicks));
        map.put("suggestType", suggestType.getEventValue());
        map.put("searchMode", searchMode.getEventValue());
        HashMap meta = new HashMap<>();
        HashMap generalVersion = new HashMap<>();
        Integer version = 1;
        generalVersion.put("version", version);
        meta.put("Search.General", generalVersion);
        MapUtils.putNestedEntry("version", version, meta, "Search.Suggest");
        // The version entries match the error event, but buildMeta gets schema number 4 here.
        map.put("_meta", evgenAnalytics.buildMeta(4, meta));
        evgenAnalytics.sendEvent("SearchSuggest.Loaded", map);
    }
}
