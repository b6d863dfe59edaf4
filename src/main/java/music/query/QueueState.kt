package music.query

import com.yandex.music.sdk.engine.frontend.core.HostConnectConfig

/**
 * The Connect settings that the host gives the SDK: where the redirector is, how Connect logs and
 * what this device may do.
 */
class QueueState(
    val redirector: Redirector,
    val logging: HostConnectConfig.Logging,
    val capabilities: HostConnectConfig.Capabilities,
) {
    class Redirector(val serviceUrl: String)
}
