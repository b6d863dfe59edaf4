package ru.yandex.video.ott.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The parameters of a stream's license session, as the stream's DRM config gives them; the DRM
 * proxy receives them with each license request. Times are in seconds.
 */
data class DrmRequestParams(
    @SerializedName("productId") val productId: String?,
    @SerializedName("sessionTimestamp") val sessionTimestamp: Long?,
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("serviceName") val serviceName: String?,
    @SerializedName("contentId") val contentId: String?,
    @SerializedName("contentTypeId") val contentTypeId: Int?,
    @SerializedName("expirationTimestamp") val expirationTimestamp: Long?,
    @SerializedName("monetizationModel") val monetizationModel: String?,
    @SerializedName("puid") val puid: String?,
    @SerializedName("signature") val signature: String?,
    @SerializedName("verificationRequired") val verificationRequired: Boolean?,
    @SerializedName("version") val version: String?,
    @SerializedName("watchSessionId") val watchSessionId: String?,
    @SerializedName("persistent") val persistent: Boolean?,
    @SerializedName("strictPlaybackTtl") val strictPlaybackTtl: Boolean?,
    @SerializedName("rentalTtl") val rentalTtl: Long?,
    @SerializedName("storageTtl") val storageTtl: Long?,
    @SerializedName("playbackTtl") val playbackTtl: Long?
)
