/*
 * Exposes an Observable stream of GiftModel values.
 */
package configsource;

import io.reactivex.Observable;

import gift.GiftModel;

public interface FlowSource {

    Observable<GiftModel> getFlow();
}
