/*
 * Checks the analytics stat classes against a reporter that records each event name and how many
 * attributes came with it. A plain report arrives with zero attributes. The monetization stat
 * reports play-now for EST and play-later for TVOD, and nothing for a close under SVOD.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import ru.syreno.data.model.MonetizationModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Analytics events of the domain stats reach the reporter under their names. */
public class EventStatTest {

    private static final class RecordingReporter implements EventReporter {
        final List<String> events = new ArrayList<>();
        final List<Integer> attributeCounts = new ArrayList<>();

        @Override
        public void reportEvent(String event, Map<String, ? extends Object> attributes) {
            events.add(event);
            // A null map is counted as zero attributes, so a call with no map and a call with an
            // empty map record the same.
            attributeCounts.add(attributes == null ? 0 : attributes.size());
        }

        @Override
        public void reportEventWithPairs(String event, Pair<String, ? extends Object>... attributes) {
            events.add(event);
            // The varargs array is counted as passed; an event sent with no pairs records 0.
            attributeCounts.add(attributes.length);
        }
    }

    @Test
    public void plainEventIsReportedWithoutAttributes() {
        RecordingReporter reporter = new RecordingReporter();
        new EventStat(reporter).report("A:Launch");
        assertEquals(List.of("A:Launch"), reporter.events);
        assertEquals(List.of(0), reporter.attributeCounts);
    }

    @Test
    public void purchaseActionsAreReportedOnlyForEstAndTvod() {
        RecordingReporter reporter = new RecordingReporter();
        MonetizationActionStat stat = new MonetizationActionStat(reporter);
        stat.reportPlayNow(MonetizationModel.EST);
        stat.reportPlayLater(MonetizationModel.TVOD);
        stat.reportClose(MonetizationModel.SVOD);
        // Only two names arrive, because the SVOD close produced no event.
        assertEquals(List.of("A:ESTPlayNow", "A:TVODPlayLater"), reporter.events);
    }
}
