/*
 * Wraps an integer volume and converts it to a fraction for the remote side. Equality and hashing
 * use the integer alone.
 */
package com.yandex.music.sdk.connect.model

class ConnectRemoteVolume(
    val volume: Int,
) {
    companion object {
        val EMPTY = ConnectRemoteVolume(volume = 0)
    }

    /**
     * Divides by 100, so 45 becomes 0.45.
     */
    val remoteValue by lazy(LazyThreadSafetyMode.NONE) { volume.toDouble() / 100 }

    override fun toString(): String = volume.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConnectRemoteVolume

        if (volume != other.volume) return false

        return true
    }

    override fun hashCode(): Int = volume
}
