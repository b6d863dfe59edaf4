package ru.syreno.domain.utils

object Network {
    /**
     * The transports a connection can go over; the name is what support chats are told.
     */
    enum class Transport {
        CELLULAR,
        WIFI,
        BLUETOOTH,
        ETHERNET,
        VPN,
        WIFI_AWARE,
        LO_WPAN,
        UNKNOWN
    }
}
