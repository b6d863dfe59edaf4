/*
 * Sends a purchase event under a name the caller supplies. The purchase id, film id, product type
 * and monetization model are attached as pairs.
 */
package ru.syreno.domain.stat;

import kotlin.Pair;

import app.reporting.EventReporter;
import ru.syreno.data.model.ProductType;
import ru.syreno.data.model.purchases.Purchase;

public final class PurchaseStat2 {
    public final EventReporter reporter;

    public PurchaseStat2(EventReporter reporter) {
        this.reporter = reporter;
    }

    public final void reportPurchase(String eventName, String filmId, Purchase purchase) {
        // A null product type is sent as a null film_quality value. film_license calls name() on
        // the monetization model directly, so that model must be non-null.
        ProductType productType = purchase.getProductType();
        reporter.reportEventWithPairs(eventName, new Pair[]{
                new Pair<>("purchase_id", purchase.getPurchaseId()),
                new Pair<>("film_id", filmId),
                new Pair<>("film_quality", (productType == null) ? null : productType.name()),
                new Pair<>("film_license", purchase.getMonetizationModel().name()),
        });
    }
}
