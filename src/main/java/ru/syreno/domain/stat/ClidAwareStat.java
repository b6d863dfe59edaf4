/*
 * Holds an EventReporter and a ClidResolver in public final fields, both set once by the
 * constructor; it defines no methods.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;
import clid.ClidResolver;

public final class ClidAwareStat {

    public final EventReporter reporter;
    public final ClidResolver clidProvider;

    public ClidAwareStat(EventReporter reporter, ClidResolver clidProvider) {
        this.reporter = reporter;
        this.clidProvider = clidProvider;
    }
}
