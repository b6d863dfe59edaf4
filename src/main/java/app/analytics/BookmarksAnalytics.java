/*
 * Builds and sends analytics events for the bookmarks screen: a movie card shown, a movie card
 * clicked, and a load error. All three methods use the one EvgenAnalytics instance given at
 * construction. Each one fills an ordered map of values, adds a "_meta" entry from buildMeta, and
 * then calls sendEvent under a fixed event name, so every entry must be in the map before that
 * call. A null movie title is sent as an empty string, and the zero-based list position is sent
 * one-based.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.analytics.params.NestedIntMapWriter;
import app.analytics.params.StringIntParams;
import app.dispatch.ErrorMapFiller;
import app.dispatch.KeyValueMapFactory;
import app.dispatch.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class BookmarksAnalytics {
    /**
     * Every event built in this class goes through this instance; the constructor rejects null.
     */
    public final EvgenAnalytics analytics;

    public BookmarksAnalytics(EvgenAnalytics evgenAnalytics) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    /**
     * Reports one movie card shown in the bookmarks list. contentId must be non-null, and
     * movieTitle may be null.
     */
    public final void trackMovieImpressionShown(String contentId, String movieTitle, int position) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        EvgenAnalytics analytics = this.analytics;
        String title = movieTitle == null ? "" : movieTitle;
        // Converts to one-based, so a card at index 0 is sent as cardPosition "1" and index 4 as
        // "5".
        int cardPosition = position + 1;
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(contentId, "uuid");
        Intrinsics.checkNotNullParameter(title, "title");
        // The factory supplies eventType and eventSubtype, and the puts below add the fixed
        // screen, entity and selection fields.
        Map eventValue = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "listItem");
        eventValue.put("actionType", "show");
        eventValue.put("page", "BookmarksScreen");
        eventValue.put("entityType", "MovieIcon");
        eventValue.put("uuid", contentId);
        eventValue.put("title", title);
        eventValue.put("uuidType", "ott");
        eventValue.put("selectionName", "Bookmarks");
        // cardPosition goes into the map as text, not as a number.
        eventValue.put("cardPosition", String.valueOf(cardPosition));
        HashMap nestedParams = new HashMap<>();
        HashMap versions = new HashMap<>();
        // The helper gets the version number 4 and the key "Impression.ListItem" together with the
        // two new maps, and nestedParams is then passed to buildMeta.
        NestedIntMapWriter.putNestedIntMap(4, versions, "version", nestedParams, "Impression.ListItem", versions);
        eventValue.put("_meta", analytics.buildMeta(1, nestedParams));
        analytics.sendEvent("Bookmarks.MovieImpression.Showed", eventValue);
    }

    /**
     * Reports a click on a bookmarked movie card. Its fields match the shown event except that
     * actionType is "click", a from/to pair is added and the event name differs.
     */
    public final void trackMovieImpressionNavigated(String contentId, String movieTitle, int position) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        EvgenAnalytics analytics = this.analytics;
        String title = movieTitle == null ? "" : movieTitle;
        int cardPosition = position + 1;
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(contentId, "uuid");
        Intrinsics.checkNotNullParameter(title, "title");
        LinkedHashMap eventValue = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "listItem");
        eventValue.put("actionType", "click");
        eventValue.put("page", "BookmarksScreen");
        eventValue.put("entityType", "MovieIcon");
        eventValue.put("uuid", contentId);
        eventValue.put("title", title);
        eventValue.put("uuidType", "ott");
        // selectionName and cardPosition go through this helper here rather than through direct
        // puts.
        StringIntParams.putStringAndInt(eventValue, "selectionName", "Bookmarks", cardPosition, "cardPosition");
        // The helper gets the from/to navigation pair along with the event map, and its returned
        // map becomes the nested params for "_meta".
        HashMap nestedParams = MapBuilder.putPairAndNewMap(eventValue, "to", "movie_card_screen", "from", "bookmarks_screen");
        HashMap versions = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(4, versions, "version", nestedParams, "Impression.ListItem", versions);
        eventValue.put("_meta", analytics.buildMeta(1, nestedParams));
        analytics.sendEvent("Bookmarks.MovieImpression.Navigated", eventValue);
    }

    /**
     * Reports a bookmarks failure. ErrorMapper reduces the throwable to an error type, a name and
     * a message, and requestId is always sent empty.
     */
    public final void trackError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        EvgenAnalytics analytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(throwable);
        String errorName = ErrorMapper.getErrorName(throwable);
        String errorMessage = ErrorMapper.getErrorMessage(throwable);
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(errorName, "errorTitle");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter("", "requestId");
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        ErrorMapFiller.fill(errorType, params, "errorType", "errorTitle", errorName);
        // errorMessage and the empty requestId are handed to the helper with params, and the map
        // it returns is the nested params for buildMeta.
        params.put("_meta", analytics.buildMeta(1, MapBuilder.putPairAndNewMap(params, "errorMessage", errorMessage, "requestId", "")));
        analytics.sendEvent("Bookmarks.ErrorRaised", params);
    }
}
