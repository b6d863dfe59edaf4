/*
 * Extends ReferrerParams with the parameters for a subscription offer on a film, using the
 * inherited clid resolver.
 */
package ru.syreno.domain.stat;

import kotlin.Pair;

import app.reporting.EventReporter;
import clid.ClidResolver;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.clid.ClidType;

public final class SubscriptionParams extends ReferrerParams {

    public SubscriptionParams(EventReporter reporter, ClidResolver clidProvider) {
        super(reporter, clidProvider);
    }

    /**
     * Returns four pairs in a fixed order. The clid is resolved again on every call, always for
     * PURCHASE_SVOD. A null option throws before the array is returned.
     */
    public final Pair<String, String>[] subscriptionParams(String filmId, SubscriptionOption option) {
        return new Pair[] {
                new Pair("film_id", filmId),
                new Pair("subscription", option.getSubscription()),
                new Pair("promo_id", option.getPromoId()),
                new Pair("clid", this.clidProvider.resolveClid(ClidType.PURCHASE_SVOD))
        };
    }
}
