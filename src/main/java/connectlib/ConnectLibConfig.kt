package connectlib

/**
 * Settings the host hands to the connect library: how much it logs, and whether its channels go
 * through a proxy at [proxyHost].
 */
class ConnectLibConfig(
    val verbose: Boolean,
    val logging: Boolean,
    val trace: Boolean,
    val proxy: Boolean,
    val proxyHost: String?,
)
