/*
 * Decides, for each repeat mode, how a queue cursor moves when the user steps forward or back or a
 * track ends, and whether playback has run out. Each constant overrides the same abstract
 * operations. next and onCurrentFinished read the track at the cursor's position as they find it,
 * while previous first moves the cursor back with moveToPrevious. The mode is sent between
 * processes as a Parcelable, written by its constant name.
 */
package com.yandex.music.sdk.playback.conductor

import android.os.Parcel
import android.os.Parcelable
import app.div.MusicUtils.getCurrentOrNull
import app.div.MusicUtils.stepBackIfPossible
import app.playback.queue.QueueCursor
import playback2.BaseTrack

enum class RepeatMode : Parcelable {
    NONE {
        // Of the three modes, only this one can report that playback is over, once the cursor has
        // nothing after it.
        override fun isThatsAll(cursor: QueueCursor): Boolean = !hasNext(cursor)

        override fun hasNext(cursor: QueueCursor): Boolean = cursor.hasNext()

        override fun hasPrevious(cursor: QueueCursor): Boolean = cursor.hasPrevious()

        override fun next(cursor: QueueCursor): BaseTrack? {
            return getCurrentOrNull(cursor)
        }

        override fun previous(cursor: QueueCursor): BaseTrack? {
            // Returns null and leaves the cursor in place when fewer than two positions lie behind
            // it.
            return if (moveToPrevious(cursor)) getCurrentOrNull(cursor) else null
        }

        override fun onCurrentFinished(cursor: QueueCursor): BaseTrack? {
            return next(cursor)
        }
    },

    ONE {
        // Never reports the end of the queue.
        override fun isThatsAll(cursor: QueueCursor): Boolean = false

        override fun hasNext(cursor: QueueCursor): Boolean = cursor.hasNext()

        override fun hasPrevious(cursor: QueueCursor): Boolean = cursor.hasPrevious()

        override fun next(cursor: QueueCursor): BaseTrack? {
            return getCurrentOrNull(cursor)
        }

        override fun previous(cursor: QueueCursor): BaseTrack? {
            return if (moveToPrevious(cursor)) getCurrentOrNull(cursor) else null
        }

        override fun onCurrentFinished(cursor: QueueCursor): BaseTrack? {
            // When a track ends, the cursor goes through stepBackIfPossible and the track there is
            // returned; null when that call returns false.
            return if (stepBackIfPossible(cursor)) getCurrentOrNull(cursor) else null
        }
    },

    ALL {
        override fun isThatsAll(cursor: QueueCursor): Boolean = false

        override fun hasNext(cursor: QueueCursor): Boolean = true

        override fun hasPrevious(cursor: QueueCursor): Boolean = true

        override fun next(cursor: QueueCursor): BaseTrack? {
            // If no track is at the cursor, the cursor is reset to index 0 and the track there is
            // returned, wrapping to the start; the result is still null if nothing is there
            // either.
            return getCurrentOrNull(cursor) ?: run {
                cursor.setIndex(0)
                getCurrentOrNull(cursor)
            }
        }

        override fun previous(cursor: QueueCursor): BaseTrack? {
            return if (moveToPrevious(cursor)) {
                getCurrentOrNull(cursor)
            } else {
                // Near the start, the cursor wraps to the end instead: it is advanced until
                // hasNext is false, and the last track returned by next is kept, or null if it
                // could not advance at all.
                var track: BaseTrack? = null
                while (cursor.hasNext()) {
                    track = cursor.next()
                }

                track
            }
        }

        override fun onCurrentFinished(cursor: QueueCursor): BaseTrack? {
            return next(cursor)
        }
    };

    abstract fun isThatsAll(cursor: QueueCursor): Boolean

    abstract fun hasNext(cursor: QueueCursor): Boolean

    abstract fun hasPrevious(cursor: QueueCursor): Boolean

    abstract fun next(cursor: QueueCursor): BaseTrack?

    abstract fun previous(cursor: QueueCursor): BaseTrack?

    abstract fun onCurrentFinished(cursor: QueueCursor): BaseTrack?

    fun moveToPrevious(cursor: QueueCursor): Boolean {
        // Moves the cursor two positions back, if possible.
        val index = cursor.index - 2
        // Example: index 3 goes to 1; index 1 gives -1, so the cursor stays where it is and false
        // is returned.
        if (index >= 0) {
            cursor.setIndex(index)
            return true
        }
        return false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RepeatMode> {
        override fun createFromParcel(parcel: Parcel): RepeatMode {
            // valueOf throws for an unknown name and the !! throws for a null one, so writer and
            // reader must share the same set of constants.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RepeatMode?> = arrayOfNulls(size)
    }
}
