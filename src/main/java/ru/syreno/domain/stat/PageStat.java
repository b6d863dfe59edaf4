/*
 * Wraps a single EventReporter in a public final field and has no methods.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;

public final class PageStat {

    public final EventReporter reporter;

    public PageStat(EventReporter _reporter) {
        reporter = _reporter;
    }
}
