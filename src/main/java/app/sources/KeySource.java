/*
 * Supplies PromoId values as an RxJava Observable stream.
 */
package app.sources;

import analytics3.PromoId;
import io.reactivex.Observable;

public interface KeySource {
    Observable<PromoId> getPromoId();
}
