package auth.observers;

import app.network3.NetworkInfoListener;
import network.NetworkInfo2;
import compare.g_2;

public final class NetworkInfoForwarder implements NetworkInfoListener {
    public final NetworkObserver owner;

    public NetworkInfoForwarder(NetworkObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onNetworkInfo(NetworkInfo2 info) {
        NetworkObserver observer = this.owner;
        g_2.f(observer, "this$0");
        g_2.f(info, "info");
        observer.networkState.setValue(observer, NetworkObserver.properties[0], info);
    }
}
