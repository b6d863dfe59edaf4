/*
 * A plain value for one Connect device; as a data class, equal fields mean equal instances.
 */
package com.yandex.music.sdk.connect.model

internal data class ConnectRemoteDevice(
    val deviceId: String,
    val deviceType: Type,
    val name: String,
    val volume: Double,
    val active: Boolean,
    val readOnly: Boolean,
    val online: Boolean
) {
    enum class Type {
        IOS,
        APPLE_TV,
        ANDROID,
        ANDROID_TV,
        WEB,
        WEB_TV,
        SMART_SPEAKER,
        UNKNOWN
    }
}
