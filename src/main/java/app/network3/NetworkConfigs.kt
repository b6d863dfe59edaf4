package app.network3

import app.pair.StringPair
import com.yandex.music.sdk.network.interceptors.LogInterceptor

/**
 * The config under the names the SDK's setup passes. The base server url is the field the clients
 * read as their base url (language); clid and the three timeouts keep their defaults.
 */
fun NetworkConfig(
    deviceId: String,
    accountTypeSupplier: () -> String?,
    userAgent: String,
    applicationStoreProvider: () -> String,
    smartDeviceNameProvider: () -> StringPair?,
    baseServerUrl: String,
    screenDiagonal: String?,
    screenDensity: String?,
    logLevel: LogInterceptor.Level,
) = NetworkConfig(
    deviceId, accountTypeSupplier, userAgent, applicationStoreProvider, smartDeviceNameProvider, baseServerUrl,
    screenDiagonal, screenDensity, null, logLevel, null, null, null, 0x1d00
)
