/*
 * Callback contract through which a network info value is delivered to a listener.
 */
package app.network3;

import network.NetworkInfo2;

public interface NetworkInfoListener {
    void onNetworkInfo(NetworkInfo2 networkInfo);
}
