/*
 * Exposes the metrics library's identifier map as an Observable and holds the Context that
 * UuidProvider also reads.
 */
package purchase;

import android.content.Context;

import app.dispatch.ListenerAdapter;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Map;

public final class MetricaIdentifiersProvider {
    public final Context context;

    public MetricaIdentifiersProvider(Context context) {
        this.context = context;
    }

    public final Observable<Map<String, String>> getIdentifiers() {
        ListenerAdapter onSubscribe = new ListenerAdapter(this);
        // ObservableCreate runs ListenerAdapter again for each subscriber, so nothing is shared or
        // cached between subscriptions.
        return new ObservableCreate<>(onSubscribe);
    }
}
