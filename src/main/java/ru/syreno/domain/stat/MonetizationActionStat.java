/*
 * Maps a monetization model to an action event name and reports that name through the
 * EventReporter. The play-now, play-later and close methods share the same switch shape. Only EST
 * and TVOD produce an event; any other model falls to the default branch and nothing is reported.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;
import ru.syreno.data.model.MonetizationModel;

public final class MonetizationActionStat {
    public final EventReporter reporter;

    public MonetizationActionStat(EventReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * For example, TVOD yields "A:TVODPlayNow", while a model other than EST or TVOD leaves the
     * name null.
     */
    public final void reportPlayNow(MonetizationModel monetizationModel) {
        String eventName;
        // A null model throws NullPointerException here, because switching on an enum reads its
        // ordinal; the same holds in all three methods.
        switch (monetizationModel) {
            case EST:
                eventName = "A:ESTPlayNow";
                break;
            case TVOD:
                eventName = "A:TVODPlayNow";
                break;
            default:
                eventName = null;
                break;
        }
        // This check turns unsupported models into a no-op instead of a report with a null name.
        if (eventName != null) {
            this.reporter.reportEventWithPairs(eventName);
        }
    }

    public final void reportPlayLater(MonetizationModel monetizationModel) {
        String eventName;
        switch (monetizationModel) {
            case EST:
                eventName = "A:ESTPlayLater";
                break;
            case TVOD:
                eventName = "A:TVODPlayLater";
                break;
            default:
                eventName = null;
                break;
        }
        if (eventName != null) {
            this.reporter.reportEventWithPairs(eventName);
        }
    }

    public final void reportClose(MonetizationModel monetizationModel) {
        String eventName;
        switch (monetizationModel) {
            case EST:
                eventName = "A:ESTClose";
                break;
            case TVOD:
                eventName = "A:TVODClose";
                break;
            default:
                eventName = null;
                break;
        }
        if (eventName != null) {
            this.reporter.reportEventWithPairs(eventName);
        }
    }
}
