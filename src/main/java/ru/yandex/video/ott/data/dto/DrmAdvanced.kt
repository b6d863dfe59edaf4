package ru.yandex.video.ott.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Per-system DRM settings of a stream.
 */
data class DrmAdvanced(@SerializedName("widevine") val widevine: DrmAdvancedWidevine?)

/**
 * Widevine settings: where a device without a certificate provisions one.
 */
data class DrmAdvancedWidevine(@SerializedName("provisioningUrl") val provisioningUrl: String?)
