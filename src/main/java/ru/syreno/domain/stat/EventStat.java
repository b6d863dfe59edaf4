/*
 * Forwards plain event names to the EventReporter it holds.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;

public final class EventStat {

    public final EventReporter reporter;

    public EventStat(EventReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * Sends only the name, with no key-value pairs attached.
     */
    public final void report(String event) {
        reporter.reportEventWithPairs(event);
    }
}
