/*
 * Reports a price click on a film. The event name is chosen from the monetization model, and the
 * film id and product type are attached as pairs. SVOD, TVOD and EST each map to their own event;
 * any other model reports nothing.
 */
package ru.syreno.domain.stat;

import kotlin.Pair;

import app.reporting.EventReporter;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.ProductType;

public final class MonetizationPriceStat {

    public final EventReporter reporter;

    public MonetizationPriceStat(EventReporter reporter) {
        this.reporter = reporter;
    }

    public final void reportPriceClick(String filmId, ProductType productType, MonetizationModel monetizationModel) {
        String eventName;
        switch (monetizationModel) {
            case SVOD:
                eventName = "A:SVODPriceClick";
                break;
            case TVOD:
                eventName = "A:TVODPriceClick";
                break;
            case EST:
                eventName = "A:ESTPriceClick";
                break;
            default:
                eventName = null;
                break;
        }
        // The pairs are built only inside this branch, so productType.name() runs only for the
        // three known models. For example, an EST click sends "A:ESTPriceClick" with film_quality
        // set to the enum constant's name.
        if (eventName != null) {
            this.reporter.reportEventWithPairs(eventName, new Pair[]{
                    new Pair<>("film_id", filmId),
                    new Pair<>("film_quality", productType.name()),
            });
        }
    }
}
