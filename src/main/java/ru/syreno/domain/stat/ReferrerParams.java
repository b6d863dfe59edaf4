/*
 * Turns a film referrer into the key-value pairs attached to statistics events. It translates the
 * referrer and path types through the ReferrerLabels tables. It also holds the reporter and clid
 * resolver that SubscriptionParams inherits.
 */
package ru.syreno.domain.stat;

import kotlin.Pair;

import app.reporting.EventReporter;
import clid.ClidResolver;
import ru.syreno.domain.model.FilmReferrer;

public class ReferrerParams {

    public final ClidResolver clidProvider;
    public final EventReporter reporter;

    public ReferrerParams(EventReporter reporter, ClidResolver clidResolver) {
        this.reporter = reporter;
        this.clidProvider = clidResolver;
    }

    public final String yesNo(boolean b) {
        return b ? "yes" : "no";
    }

    /**
     * A null referrer yields an empty array rather than null, so callers always get an array.
     * Otherwise six pairs come back in a fixed order, with a null label wherever a type has no
     * mapping.
     */
    public final Pair<String, Object>[] buildParams(FilmReferrer referrer) {
        Pair[] pairs = referrer == null ? null : new Pair[]{
                new Pair("referrer", ReferrerLabels.referrerLabels.get(referrer.getType())),
                new Pair("selection_type", referrer.getSelectionType()),
                new Pair("selection_id", referrer.getSelectionId()),
                new Pair("selection_title", referrer.getSelectionTitle()),
                new Pair("path", ReferrerLabels.pathLabels.get(referrer.getPathType())),
                new Pair("item_id", referrer.getPathItemId()),
        };
        if (pairs != null) return pairs;
        return new Pair[0];
    }
}
