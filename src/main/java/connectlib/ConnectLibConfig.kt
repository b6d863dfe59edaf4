package connectlib

/**
 * Settings the host hands to the connect library: how much it logs, whether its channels go
 * through a proxy at [proxyHost], and whether this device takes over playback eagerly.
 */
class ConnectLibConfig(
    val verbose: Boolean,
    val logging: Boolean,
    val trace: Boolean,
    val proxy: Boolean,
    val proxyHost: String?,
    val interceptEagerly: Boolean = false,
)
