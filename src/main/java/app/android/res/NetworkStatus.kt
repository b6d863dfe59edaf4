package app.android.res

import ru.syreno.domain.utils.Network

sealed class NetworkStatus {
    /**
     * transports is never empty: a network with no known transport reports UNKNOWN.
     */
    data class Connected(val transports: List<Network.Transport>, val signalLevel: Int) : NetworkStatus()

    data class Disconnected(val isAirplaneModeOn: Boolean) : NetworkStatus()
}
