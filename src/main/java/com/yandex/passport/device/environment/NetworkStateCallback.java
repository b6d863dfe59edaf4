/*
 * Forwards system network events to a live data object. On availability, loss or unavailability it
 * asks that object for the current connection state and posts the result. The network passed to
 * the event is not forwarded, so the posted value reflects the overall state at callback time
 * rather than the specific network.
 */
package com.yandex.passport.device.environment;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateLiveData.NetworkCallbackLiveData listener;

    public NetworkStateCallback(NetworkStateLiveData.NetworkCallbackLiveData networkCallbackLiveData) {
        super();
        this.listener = networkCallbackLiveData;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        NetworkStateLiveData.NetworkCallbackLiveData networkCallbackLiveData = this.listener;
        // The state is re-queried rather than assumed true, since another network may have changed
        // state as well.
        networkCallbackLiveData.postValue(networkCallbackLiveData.isNetworkConnected());
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        NetworkStateLiveData.NetworkCallbackLiveData networkCallbackLiveData = this.listener;
        // After a loss another network may still be connected, so the posted value can still be
        // true.
        networkCallbackLiveData.postValue(networkCallbackLiveData.isNetworkConnected());
    }

    @Override
    public void onUnavailable() {
        // The system calls this when a requested network cannot be provided; the state is
        // re-queried in the same way.
        super.onUnavailable();
        NetworkStateLiveData.NetworkCallbackLiveData networkCallbackLiveData = this.listener;
        networkCallbackLiveData.postValue(networkCallbackLiveData.isNetworkConnected());
    }
}
