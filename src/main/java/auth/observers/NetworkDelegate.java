/*
 * Observable holder of the latest NetworkInfo2 for a NetworkObserver. A write that changes
 * internetAvailable from false to true asks the restore callback for a queue with reason
 * "network".
 */
package auth.observers;

import network.NetworkInfo2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class NetworkDelegate extends ObservableProperty<Object> {
    public final Object initial;
    public final NetworkObserver observer;

    public NetworkDelegate(Object obj, NetworkObserver observer) {
        super(obj);
        this.initial = obj;
        this.observer = observer;
    }

    @Override
    public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Only internetAvailable is compared, so other changes to the info object never trigger a
        // request.
        if (!((NetworkInfo2) oldValue).internetAvailable && ((NetworkInfo2) newValue).internetAvailable) {
            this.observer.callback.hasQueue("network");
        }
    }
}
