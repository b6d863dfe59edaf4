/*
 * Reports a click on a search result as an "A:Search" event. The event's single "result_click"
 * entry holds a nested map of five details.
 */
package ru.syreno.domain.stat;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.reporting.EventReporter;

public class SearchStat {

    public final EventReporter reporter;

    public SearchStat(EventReporter reporter) {
        this.reporter = reporter;
    }

    public final void reportSearchResult(String searchText, int position, String searchResultId, long startTime) {
        EventReporter eventReporter = this.reporter;
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("search_text", searchText);
        // A null searchText throws here when length() is called.
        pairs[1] = new Pair("searchtext_length", searchText.length());
        // Adds one to the position, so a position of 0 is sent as 1.
        pairs[2] = new Pair("searchresult_position", Integer.valueOf(position + 1));
        pairs[3] = new Pair("searchresult_id", searchResultId);
        // seconds elapsed since the search started
        pairs[4] = new Pair("search_timeinterval", (System.currentTimeMillis() - startTime) / 1000.0d);
        // The elapsed time is divided by 1000.0, so the fraction is kept; for example, 2500 ms is
        // sent as 2.5.
        eventReporter.reportEvent("A:Search", MapsKt.mapOf(new Pair("result_click", MapsKt.mapOf(pairs))));
    }
}
