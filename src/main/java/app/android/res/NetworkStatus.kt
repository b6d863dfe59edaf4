package app.android.res

import ru.syreno.domain.utils.Network

sealed class NetworkStatus {

    /**
     * The transports of the active network, at least one (UNKNOWN when none is reported).
     */
    data class Connected(val transports: List<Network.Transport>, val signalLevel: Int) : NetworkStatus()

    data class Disconnected(val isAirplaneModeOn: Boolean) : NetworkStatus()
}
