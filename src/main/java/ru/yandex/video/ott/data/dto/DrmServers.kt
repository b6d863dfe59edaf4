package ru.yandex.video.ott.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Where a stream's licenses come from.
 */
data class DrmServers(@SerializedName("proxyUrl") val proxyUrl: String?)
