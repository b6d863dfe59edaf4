package app.sources;

import app.config.SubscriptionPoster;
import app.error.ValueHolder;
import fk.j_2;

import java.util.List;
import java.util.Map;

/**
 * Posters are grouped in a map from a String key to a list, like benefits.
 */
public interface HistorySource {
    j_2<ValueHolder<Map<String, List<SubscriptionPoster>>>> getSubscriptionPosters();
}
