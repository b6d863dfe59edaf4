/*
 * Watches connectivity through a MusicSdkNetworkManager and requests a queue restore when internet
 * access appears. At construction it reads the current connectivity info as the starting value and
 * wraps it in a NetworkDelegate. It then registers a NetworkInfoForwarder that writes each later
 * update into that delegate. release unregisters the forwarder.
 */
package auth.observers;

import com.yandex.music.sdk.queues.QueueRestoreCallback;
import app.network3.NetworkInfoListener;
import com.yandex.music.sdk.network.MusicSdkNetworkManager;
import lifecycle.Releasable;
import network.NetworkInfo2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class NetworkObserver implements Releasable {
    public static final KProperty<?>[] properties;
    public final QueueRestoreCallback callback;
    public final NetworkInfoListener listener;
    public final MusicSdkNetworkManager networkManager;
    public final ReadWriteProperty<Object, Object> networkState;

    static {
        // Property reference used as the KProperty argument when the forwarder writes
        // networkState.
        KProperty<?>[] propertiesAndFields = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(NetworkObserver.class, "networkState", "getNetworkState()Lcom/yandex/music/sdk/network/data/MusicSdkNetworkInfo;", 0))};
        properties = propertiesAndFields;
    }

    public NetworkObserver(MusicSdkNetworkManager networkManager, QueueRestoreCallback callback) {
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.networkManager = networkManager;
        this.callback = callback;
        // Starting from the current info means a connection that is already up at construction
        // does not count as a transition.
        NetworkInfo2 value = networkManager.getCurrentConnectivityInfo();
        this.networkState = new NetworkDelegate(value, this);
        this.listener = new NetworkInfoForwarder(this);
        networkManager.addListener(this.listener);
    }

    @Override
    public void release() {
        this.networkManager.removeListener(this.listener);
    }
}
