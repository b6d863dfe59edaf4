/*
 * Wraps a single EventReporter in a public final field and defines no methods.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;

public class SearchResultStat {

    public final EventReporter reporter;

    public SearchResultStat(EventReporter reporter) {
        this.reporter = reporter;
    }
}
