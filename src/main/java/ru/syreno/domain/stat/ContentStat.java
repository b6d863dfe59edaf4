/*
 * Wraps a single EventReporter in a public final field and defines no methods.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;

public final class ContentStat {
    public final EventReporter reporter;

    public ContentStat(EventReporter reporter) {
        this.reporter = reporter;
    }
}
