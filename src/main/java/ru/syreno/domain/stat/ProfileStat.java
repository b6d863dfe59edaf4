package ru.syreno.domain.stat;

import app.reporting.EventReporter;

/**
 * Holds the reporter only. This class sends no events itself.
 */
public final class ProfileStat {

    public final EventReporter reporter;

    public ProfileStat(EventReporter reporter) {
        this.reporter = reporter;
    }
}
