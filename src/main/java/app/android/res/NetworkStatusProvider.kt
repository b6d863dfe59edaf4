/*
 * Reports current connectivity as a NetworkStatus: Connected, with the active network's transports
 * and a signal level, or Disconnected, with the airplane-mode flag. getNetworkStatus reads the
 * ConnectivityManager and WifiManager fields afresh on each call and keeps no state between calls.
 * On API 23 and above it inspects NetworkCapabilities. Below that it maps the legacy NetworkInfo
 * type.
 */
package app.android.res

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import app.utils.singleTransportList
import ru.syreno.domain.utils.Network.Transport

class NetworkStatusProvider(val context: Context) : NetworkStateProvider {

    /**
     * Both managers are taken from the application context once, at construction, and every later
     * call reuses them.
     */
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getNetworkStatus(): NetworkStatus {
        // Airplane mode is only read when there is no usable network
        fun statusDisconnected() = NetworkStatus.Disconnected(
            isAirplaneModeOn = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        )
        // activeNetwork and getNetworkCapabilities need API 23; a null network and null
        // capabilities both fall through to statusDisconnected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.let { nc ->
                    val transports = buildList {
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) add(Transport.CELLULAR)
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) add(Transport.WIFI)
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) add(Transport.BLUETOOTH)
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) add(Transport.ETHERNET)
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) add(Transport.VPN)
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) add(Transport.WIFI_AWARE)
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) add(Transport.LO_WPAN)
                    }.ifEmpty {
                        singleTransportList(Transport.UNKNOWN)
                    }
                    // On API 29 and above, the capabilities' own signalStrength is used. Older
                    // versions use the Wi-Fi RSSI for Wi-Fi-like transports and 0 otherwise, so
                    // cellular on API 28 reports 0.
                    val signalLevel: Int = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> nc.signalStrength
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                                nc.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> wifiManager.connectionInfo.rssi
                        else -> 0
                    }
                    NetworkStatus.Connected(transports, signalLevel)
                }
            } ?: statusDisconnected()
        } else {
            // The legacy path always reports a single transport with signal level 0. A type not
            // listed maps to a Connected UNKNOWN rather than to Disconnected.
            connectivityManager.activeNetworkInfo
                ?.let { networkInfo ->
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_MOBILE -> NetworkStatus.Connected(singleTransportList(Transport.CELLULAR), 0)
                        ConnectivityManager.TYPE_WIFI -> NetworkStatus.Connected(singleTransportList(Transport.WIFI), 0)
                        ConnectivityManager.TYPE_BLUETOOTH -> NetworkStatus.Connected(singleTransportList(Transport.BLUETOOTH), 0)
                        ConnectivityManager.TYPE_ETHERNET -> NetworkStatus.Connected(singleTransportList(Transport.ETHERNET), 0)
                        ConnectivityManager.TYPE_VPN -> NetworkStatus.Connected(singleTransportList(Transport.VPN), 0)

                        else -> NetworkStatus.Connected(singleTransportList(Transport.UNKNOWN), 0)
                    }
                } ?: statusDisconnected()
        }
    }
}
