/*
 * Adapter registered with the network manager. Each NetworkInfo2 it receives is written into its
 * NetworkObserver's networkState delegate, and the delegate decides whether to request a queue
 * restore.
 */
package auth.observers;

import app.network3.NetworkInfoListener;
import network.NetworkInfo2;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkInfoForwarder implements NetworkInfoListener {
    public final NetworkObserver owner;

    public NetworkInfoForwarder(NetworkObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onNetworkInfo(NetworkInfo2 info) {
        NetworkObserver observer = this.owner;
        Intrinsics.checkNotNullParameter(observer, "this$0");
        Intrinsics.checkNotNullParameter(info, "info");
        observer.networkState.setValue(observer, NetworkObserver.properties[0], info);
    }
}
