package ru.yandex.video.ott.data.dto

/**
 * How the player gets the licenses of a protected stream.
 */
sealed class DrmConfig {

    /** Licenses come from the proxy at proxyUrl, which receives requestParams with each request. */
    data class DrmProxy(
        val proxyUrl: String,
        val provisioningUrl: String?,
        val requestParams: DrmRequestParams
    ) : DrmConfig()
}
