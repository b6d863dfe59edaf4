/*
 * Streams maps from string to SubscriptionPoster lists, each wrapped in ValueHolder, via RxJava.
 */
package app.sources;

import app.config.SubscriptionPoster;
import app.error.ValueHolder;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HistorySource {
    Observable<ValueHolder<Map<String, List<SubscriptionPoster>>>> getSubscriptionPosters();
}
