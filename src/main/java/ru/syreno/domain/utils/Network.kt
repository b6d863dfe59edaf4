package ru.syreno.domain.utils

object Network {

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
