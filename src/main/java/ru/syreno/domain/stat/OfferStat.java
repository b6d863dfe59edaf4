/*
 * Wraps a single EventReporter in a public final field and has no methods.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;

public final class OfferStat {

    public final EventReporter reporter;

    public OfferStat(EventReporter reporter) {
        this.reporter = reporter;
    }
}
