package auth.observers;

import app.analytics2.CallbackDispatcher;
import app.network3.NetworkInfoListener;
import com.yandex.music.sdk.network.MusicSdkNetworkManager;
import lifecycle.Releasable;
import network.NetworkInfo2;
import compare.g_2;
import tl.l_2;

/**
 * Watches connectivity and sends "network" to the callback when internet becomes available after
 * being unavailable.
 */
public final class NetworkObserver implements Releasable {
    public static final l_2[] properties;
    public final CallbackDispatcher callback;
    public final NetworkInfoListener listener;
    public final MusicSdkNetworkManager networkManager;
    public final pl.d_2 networkState;

    static {
        l_2[] propertiesAndFields = {l9.d_2.a(NetworkObserver.class, "networkState", "getNetworkState()Lcom/yandex/music/sdk/network/data/MusicSdkNetworkInfo;", 0)};
        properties = propertiesAndFields;
    }

    public NetworkObserver(MusicSdkNetworkManager networkManager, CallbackDispatcher callback) {
        g_2.f(networkManager, "networkManager");
        g_2.f(callback, "callback");
        this.networkManager = networkManager;
        this.callback = callback;
        // Starts from the current connectivity, so being online at construction does not count as
        // a change.
        NetworkInfo2 value = networkManager.getCurrentConnectivityInfo();
        this.networkState = new NetworkDelegate(value, this);
        this.listener = new NetworkInfoForwarder(this);
        // The listener stays registered until release removes it.
        networkManager.addListener(this.listener);
    }

    @Override
    public void release() {
        this.networkManager.removeListener(this.listener);
    }
}
