/*
 * Holds a snapshot of remote playback (playing flag, progress, duration, speed and update
 * signature) with an equality that tolerates small drift, so a progress or duration change of up
 * to 2000 ms does not count as a new state. The signature takes no part in equality or hashing.
 * hashCode uses only the playing flag and speed, the two fields that equals compares exactly, so
 * states that compare equal always hash alike.
 */
package app.connect

import com.yandex.music.sdk.connect.model.ConnectRemoteUpdateSignature
import kotlin.math.abs

internal data class RemotePlayingState(
    val playing: Boolean,
    val progressMs: Long,
    val durationMs: Long,
    val speedFactor: Double,
    val signature: ConnectRemoteUpdateSignature
) {
    /**
     * Example: progressMs 30000 with durationMs 120000 gives 0.25. A zero or negative duration
     * yields 0.0 instead of dividing.
     */
    val progressFraction: Double
        get() = if (durationMs <= 0L) 0.0 else progressMs.toDouble() / durationMs

    fun isProgressOutOfSync(otherProgressMs: Long): Boolean {
        // The comparison is strict, so a gap of exactly 2000 ms still counts as in sync, and 2001
        // ms does not.
        return abs(progressMs - otherProgressMs) > 2000L
    }


    // Progress and duration are compared with a 2000 ms tolerance.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val that = other as RemotePlayingState
        if (this.playing != that.playing) {
            return false
        }
        if (isProgressOutOfSync(that.progressMs)) {
            return false
        }
        val otherDuration = that.durationMs
        return Math.abs(this.durationMs - otherDuration) <= 2000L && this.speedFactor == that.speedFactor
    }

    override fun hashCode(): Int {
        // Progress and duration are left out because equals tolerates drift in them. For example,
        // states 1500 ms apart compare equal and must give the same hash.
        val hash = (if (playing) 1231 else 1237) * 31
        val doubleToLongBits = java.lang.Double.doubleToLongBits(speedFactor)
        return hash + (doubleToLongBits xor (doubleToLongBits ushr 32)).toInt()
    }

    override fun toString(): String {
        val result = StringBuilder().append("ConnectRemotePlayingState(playing=")
        result.append(playing).append(", progressMs=").append(progressMs)
        result.append(", durationMs=").append(durationMs).append(", speedFactor=")
        result.append(speedFactor).append(", signature=").append(signature).append(')')
        return result.toString()
    }
}
