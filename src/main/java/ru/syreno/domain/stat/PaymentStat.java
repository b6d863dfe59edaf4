/*
 * Wraps a single EventReporter in a public final field and defines no methods.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;

public final class PaymentStat {

    public final EventReporter reporter;

    public PaymentStat(EventReporter reporter) {
        this.reporter = reporter;
    }
}
