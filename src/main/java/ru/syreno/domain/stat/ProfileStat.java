/*
 * Reports person-card views, with the person's id as the only event parameter.
 */
package ru.syreno.domain.stat;

import app.reporting.EventReporter;
import ru.syreno.data.model.Person;

public final class ProfileStat {

    public final EventReporter reporter;

    public ProfileStat(EventReporter reporter) {
        this.reporter = reporter;
    }

    /** Reports that the person's card was shown. */
    public final void onPersonShown(Person person) {
        // singletonMap builds a one-entry map. A null person throws before anything is reported.
        reporter.reportEvent("S:PersonShown", java.util.Collections.singletonMap("person_id", person.getId()));
    }
}
