/*
 * Identifies a remote state update by the local device id, the sending device id, a timestamp and
 * a random version number. Equality and hashing cover all four fields, so two updates match only
 * when every field agrees.
 */
package com.yandex.music.sdk.connect.model

class ConnectRemoteUpdateSignature(
    val selfDeviceId: String,
    val deviceId: String,
    val timestampMs: Long,
    val randomVersionLong: Long,
) {
    companion object {
        /**
         * The ids differ here ("0" and "-1"), so isSelf is false for this placeholder.
         */
        val EMPTY = ConnectRemoteUpdateSignature(
            selfDeviceId = "0",
            deviceId = "-1",
            timestampMs = 0L,
            randomVersionLong = 0L,
        )
    }

    /**
     * True when the update came from this device. It is computed once, on first read, with no
     * locking.
     */
    val isSelf: Boolean by lazy(LazyThreadSafetyMode.NONE) { deviceId == selfDeviceId }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectRemoteUpdateSignature) return false

        if (selfDeviceId != other.selfDeviceId) return false
        if (deviceId != other.deviceId) return false
        if (timestampMs != other.timestampMs) return false
        if (randomVersionLong != other.randomVersionLong) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selfDeviceId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + timestampMs.hashCode()
        result = 31 * result + randomVersionLong.hashCode()
        return result
    }

    override fun toString(): String =
        "ConnectRemoteUpdateSignature(selfDeviceId=$selfDeviceId, deviceId=$deviceId, " +
            "timestampMs=$timestampMs, randomVersionLong=$randomVersionLong)"
}
