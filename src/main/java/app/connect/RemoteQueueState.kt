/*
 * Describes the remote playback queue: content id, current index, playables, optional shuffle
 * order, repeat mode and update signature. The count, the shuffle flag and the current playable
 * are computed once, when the object is constructed. Equality and hashing ignore the signature and
 * depend on the kind of content id, so two radio states that differ only in shuffle order or
 * repeat mode compare equal. EMPTY is a placeholder with no playables and index -1.
 */
package app.connect

import app.model3.ListHashing
import com.yandex.music.sdk.connect.model.ConnectContentId
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable
import com.yandex.music.sdk.connect.model.ConnectRemoteUpdateSignature
import com.yandex.music.sdk.playback.conductor.RepeatMode

internal data class RemoteQueueState(
    val contentId: ConnectContentId,
    val currentPlayableIndex: Int,
    val playables: List<ConnectRemotePlayable>,
    val shuffleIndices: List<Int>?,
    val repeat: RepeatMode,
    val signature: ConnectRemoteUpdateSignature
) {

    val playablesCount: Int = playables.size

    /**
     * An empty shuffle list counts as not shuffled, the same as null.
     */
    val shuffled: Boolean = !shuffleIndices.isNullOrEmpty()

    /**
     * This is null when the index is out of range, for example -1 in EMPTY, or 5 with three
     * playables.
     */
    val currentPlayable: ConnectRemotePlayable? =
        playables.elementAtOrNull(currentPlayableIndex)

    // Which fields take part in the comparison depends on the kind of content id.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val that = other as RemoteQueueState
        if (this.contentId != that.contentId) {
            return false
        }
        // QueueId compares index, playables, shuffle order and repeat; RadioId compares only index and
        // playables; OtherId is equal once the content ids match.
        if (this.contentId is ConnectContentId.QueueId) {
            if (this.currentPlayableIndex != that.currentPlayableIndex) {
                return false
            }
            if (this.playables != that.playables) {
                return false
            }
            if (this.shuffleIndices != that.shuffleIndices) {
                return false
            }
            return this.repeat == that.repeat
        }
        if (this.contentId is ConnectContentId.RadioId) {
            if (this.currentPlayableIndex != that.currentPlayableIndex) {
                return false
            }
            if (this.playables != that.playables) {
                return false
            }
            return true
        }
        // A content id that is none of the three handled kinds throws here instead of comparing
        // equal.
        if (this.contentId !is ConnectContentId.OtherId) {
            throw NoWhenBranchMatchedException()
        }
        return true
    }

    override fun hashCode(): Int {
        // OtherId states hash by content id alone, which matches equals ignoring every other field
        // for them.
        if (this.contentId is ConnectContentId.OtherId) {
            return this.contentId.hashCode()
        }
        // Content id and index are folded in with multiplier 31, and the result seeds
        // ListHashing.combineHash over the playables.
        val hash = (this.contentId.hashCode() * 31 + this.currentPlayableIndex) * 31
        val playablesHash = ListHashing.combineHash(playables, hash, 31)
        // Radio states stop before shuffle and repeat, because equals does not compare those
        // fields for RadioId.
        if (this.contentId is ConnectContentId.RadioId) {
            return playablesHash
        }
        // Only the shuffled flag enters the hash, not the indices themselves. Two different
        // non-empty shuffle lists hash alike, which still agrees with equals.
        val listHash = playablesHash + (if (shuffled) 1231 else 1237)
        return listHash * 31 + this.repeat.hashCode()
    }

    override fun toString(): String {
        val result = StringBuilder().append("ConnectRemoteQueueState(contentId=")
        result.append(this.contentId).append(", currentPlayableIndex=")
        result.append(this.currentPlayableIndex).append(", playables=")
        result.append(this.playables).append(", shuffleIndices=")
        result.append(this.shuffleIndices).append(", repeat=")
        result.append(this.repeat).append(", signature=")
        result.append(this.signature).append(')')
        return result.toString()
    }

    companion object {
        /**
         * The index -1 makes currentPlayable null for this state.
         */
        val EMPTY = RemoteQueueState(
            contentId = ConnectContentId.UNKNOWN_ID,
            currentPlayableIndex = -1,
            playables = emptyList(),
            shuffleIndices = null,
            repeat = RepeatMode.NONE,
            signature = ConnectRemoteUpdateSignature.EMPTY
        )
    }

}
