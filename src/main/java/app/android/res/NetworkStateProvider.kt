package app.android.res

/**
 * Tells whether the device is online and over which transports.
 */
interface NetworkStateProvider {
    fun getNetworkStatus(): NetworkStatus
}
