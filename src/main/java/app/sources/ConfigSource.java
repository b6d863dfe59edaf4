/*
 * Exposes subscription benefits, as lists keyed by string, through an RxJava Observable of
 * ValueHolder-wrapped maps.
 */
package app.sources;

import app.config.SubscriptionBenefit;
import app.error.ValueHolder;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ConfigSource {
    Observable<ValueHolder<Map<String, List<SubscriptionBenefit>>>> getSubscriptionBenefits();
}
