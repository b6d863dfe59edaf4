/*
 * Checks that the analytics helpers for the channel list and the sport screens turn calls into
 * named events. Each event carries its own fields, a _meta block and the global params.
 * analytics() builds an EvgenAnalytics whose sink appends each event's name to names and its
 * parameters to events, using a fixed EvgenInfo. Each test calls one helper and reads the first
 * event recorded.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.analytics.ChannelListAnalytics;
import app.analytics.SportEvgenAnalytics;
import app.analytics.SportSelectionAnalytics;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ru.syreno.analytics.evgen.Auth;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.analytics.evgen.EvgenInfo;
import ru.syreno.analytics.evgen.PlatformName;
import ru.syreno.analytics.evgen.RegionSource;
import ru.syreno.data.model.sport.SportCollectionType;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.domain.evgen.SportWindow;

import session.AnalyticsSession;

/** A screen's events reach the sink with their own fields, their meta and the global params. */
public class EvgenAnalyticsTest {

    /**
     * Names and parameter maps are appended together, so index i in both lists refers to the same
     * event.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Map<String, ?>> events = new ArrayList<>();

    private EvgenAnalytics analytics() {
        // These are fixed global params. The first test expects "42" back as puid, and Auth.Yes as
        // the lowercase string yes.
        EvgenInfo info = new EvgenInfo(Collections.emptyMap(), "device-1", "42", "-1", PlatformName.ZeasnTv, "14",
                "-1", "NO_SUBSCRIPTION", Auth.Yes, false, "", "", RegionSource.DefaultRegion, "", "", "",
                Collections.emptyList());
        // The info supplier returns the same EvgenInfo every time. The session supplier makes a
        // new AnalyticsSession(1) on each call.
        return new EvgenAnalytics((name, params) -> {
            names.add(name);
            events.add(params);
        }, () -> info, () -> new AnalyticsSession(1));
    }

    @Test
    public void errorEventCarriesTypeMetaAndGlobalParams() {
        // A SocketTimeoutException is expected to map to errorType network_error, with its message
        // passed on as errorMessage.
        new ChannelListAnalytics(analytics()).trackErrorRaised(new SocketTimeoutException("slow"));

        assertEquals(List.of("ChannelList.ErrorRaised"), names);
        Map<String, ?> event = events.get(0);
        assertEquals("network_error", event.get("errorType"));
        assertEquals("slow", event.get("errorMessage"));
        assertEquals("42", event.get("puid"));
        assertEquals("yes", event.get("auth"));
        // _meta holds a nested event map whose version is the int 1.
        Map<?, ?> meta = (Map<?, ?>) event.get("_meta");
        assertEquals(1, ((Map<?, ?>) meta.get("event")).get("version"));
    }

    @Test
    public void competitionCollectionIsReportedByItsType() {
        // Opened from the COMPETITION window, the event name is expected to start with
        // SportCompetition, and entityType to be the collection type's name, HIGHLIGHTS.
        new SportEvgenAnalytics(analytics()).onCollectionOpened(SportWindow.COMPETITION, "c1", "Best goals",
                SportCollectionType.HIGHLIGHTS, 0, null, null, null);

        assertEquals(List.of("SportCompetition.Selection.Navigated"), names);
        assertEquals("HIGHLIGHTS", events.get(0).get("entityType"));
        assertEquals("Best goals", events.get(0).get("selectionName"));
    }

    @Test
    public void sportSelectionClickNamesItsTarget() {
        // A highlight editorial item, whose click is expected to lead to player_screen.
        SportItem.SportContent item = new SportItem.Editorial.HighlightEditorial(SportItemType.EDITORIAL, "h1",
                Collections.emptyList(), "Final", null, null, null, null, 90);
        new SportSelectionAnalytics(analytics()).onSportItemClicked("c1", "Best goals",
                SportCollectionType.HIGHLIGHTS, item, 0, true, null, null);

        assertEquals(List.of("SportSelection.SelectionItem.Navigated"), names);
        assertEquals("player_screen", events.get(0).get("to"));
    }
}
