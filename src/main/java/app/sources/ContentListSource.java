/*
 * Exposes a stream of ExpConfigEntry lists, each wrapped in a ValueHolder, through an RxJava
 * Observable.
 */
package app.sources;

import app.error.ValueHolder;
import app.experiments.ExpConfigEntry;
import io.reactivex.Observable;

import java.util.List;

public interface ContentListSource {
    Observable<ValueHolder<List<ExpConfigEntry>>> getExpConfigEntries();
}
