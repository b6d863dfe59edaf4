package app.sources;

import app.config.SubscriptionBenefit;
import app.error.ValueHolder;
import fk.j_2;

import java.util.List;
import java.util.Map;

/**
 * Benefits are grouped in a map from a String key to a list.
 */
public interface ConfigSource {
    j_2<ValueHolder<Map<String, List<SubscriptionBenefit>>>> getSubscriptionBenefits();
}
